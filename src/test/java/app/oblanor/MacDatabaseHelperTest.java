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
import model.ProfileInterface;

@RunWith(RobolectricTestRunner.class)
public class MacDatabaseHelperTest {

	MacDatabaseHelper db;

	@Before
	public void open() {
		db = new MacDatabaseHelper(RuntimeEnvironment.getApplication());
		assertTrue(db.opened);
	}

	@Test
	public void interfacesUpsertByNameIgnoringCaseAndKeepTheirMac() {
		assertTrue(db.saveInterface(new InterfaceItem("wlan0", "00:11:22:33:44:55", "00:11:22:33:44:55", null, "10.0.0.2", null, null)));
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
	public void profileReadsBackWithItsInterfacesSortedAndIsDeletedWithThem() {
		db.saveInterface(new InterfaceItem("wlan0", "00:00:00:00:00:01", null, null, null, null, null));
		db.saveInterface(new InterfaceItem("eth0", "00:00:00:00:00:02", null, null, null, null, null));
		ProfileData home = new ProfileData("Home");
		home.interfaces.add(new ProfileInterface(0, db.getInterfaceByName("wlan0").id, "02:00:00:00:00:0a"));
		home.interfaces.add(new ProfileInterface(0, db.getInterfaceByName("eth0").id, "02:00:00:00:00:0b"));
		long id = db.saveProfile(home);
		assertTrue(id > 0);
		assertTrue(db.profileNameExists("home"));

		ProfileData read = (ProfileData) db.getAllProfiles().get(0);
		assertEquals(2, read.interfaces.size());
		assertEquals("eth0", read.interfaces.get(0).interfaceItem.name);
		assertEquals("02:00:00:00:00:0b", read.interfaces.get(0).mac);
		assertEquals("wlan0", read.interfaces.get(1).interfaceItem.name);

		read.interfaces.get(1).mac = "02:00:00:00:00:0c";
		db.saveProfile(read);
		assertEquals("02:00:00:00:00:0c", db.getProfileByName("Home").interfaces.get(1).mac);
		assertEquals(1, db.getAllProfiles().size());

		db.deleteProfile(id);
		assertTrue(db.getAllProfiles().isEmpty());
		assertNull(db.getProfileInterface(read.interfaces.get(0).id));
	}

	@Test
	public void historyComesNewestFirstAndIsDeletedOneThenAll() {
		db.saveInterface(new InterfaceItem("wlan0", "00:00:00:00:00:01", null, null, null, null, null));
		long ifaceId = db.getInterfaceByName("wlan0").id;
		db.insertHistory(new HistoryEntry(ifaceId, 1000, "a", "b"));
		db.insertHistory(new HistoryEntry(ifaceId, 3000, "b", "c"));
		db.insertHistory(new HistoryEntry(ifaceId, 2000, "c", "d"));
		ArrayList<HistoryEntry> history = db.getHistory();
		assertEquals(3000, history.get(0).dateTime);
		assertEquals(1000, history.get(2).dateTime);
		assertEquals("wlan0", history.get(0).interfaceItem.name);

		db.deleteHistory(history.get(0).id);
		assertEquals(2, db.getHistory().size());
		db.deleteAllHistory();
		assertTrue(db.getHistory().isEmpty());
	}

	@Test
	public void missingRowsReadAsNull() {
		assertNull(db.getInterface(42));
		assertNull(db.getInterfaceByName("nope"));
		assertNull(db.getProfileByName("nope"));
		assertNull(db.getProfileInterface(7));
		assertTrue(db.getProfileInterfaces(7).isEmpty());
	}
}
