package app.oblanor;

import static org.junit.Assert.*;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.HistoryEntry;
import model.InterfaceItem;
import model.ProfileData;

@RunWith(RobolectricTestRunner.class)
public class MacDatabaseHelperTest {

	MacDatabaseHelper db;

	@Before
	public void open() {
		// Each test gets a fresh helper, and the helper must report itself open before any query
		// runs.
		db = new MacDatabaseHelper(RuntimeEnvironment.getApplication());
		assertTrue(db.opened);
	}

	@Test
	public void interfacesUpsertByNameIgnoringCaseAndKeepTheirMac() {
		assertTrue(db.saveInterface(new InterfaceItem("wlan0", "00:11:22:33:44:55", "00:11:22:33:44:55", null, "10.0.0.2", null, null)));
		// Only the case of the name differs, so this updates the first row. The null mac keeps the
		// stored one, but the null ip is stored as an empty string and the name takes the new
		// casing.
		assertTrue(db.saveInterface(new InterfaceItem("WLAN0", null, "02:00:00:00:00:01", "02:00:00:00:00:01", null, null, null)));
		ArrayList all = db.getAllInterfaces();
		assertEquals(1, all.size());
		InterfaceItem item = db.getInterfaceByName("wlan0");
		assertEquals("00:11:22:33:44:55", item.mac);
		assertEquals("02:00:00:00:00:01", item.currentMac);
		assertEquals("", item.ip);
		assertEquals("WLAN0", db.getInterface(item.id).name);
	}

	@Test
	public void writesAfterCloseFailQuietly() {
		// After close, writes must not throw; they return false or -1, or do nothing.
		db.close();
		assertFalse(db.saveInterface(new InterfaceItem("wlan0", "00:11:22:33:44:55", "00:11:22:33:44:55", null, null, null, null)));
		db.insertHistory(new HistoryEntry(1, 1, "00:11:22:33:44:55", "02:00:00:00:00:01"));
		assertEquals(-1, db.saveProfile(new ProfileData("Home")));
		db.deleteProfile(1);
	}
}
