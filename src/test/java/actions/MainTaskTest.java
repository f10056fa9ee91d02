package actions;

import static org.junit.Assert.*;

import app.oblanor.MacDatabaseHelper;

import model.InterfaceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTaskTest {

	/**
	 * A "\\" joins the parts of one record, as "ip -o" prints them. lo has only link/loopback, so
	 * only wlan0 and rmnet0 are expected.
	 */
	static final String LINKS = "1: lo: <LOOPBACK,UP> mtu 65536\\    link/loopback 00:00:00:00:00:00 brd 00:00:00:00:00:00\n"
			+ "3: wlan0: <BROADCAST,UP> mtu 1500\\    link/ether 00:11:22:33:44:55 brd ff:ff:ff:ff:ff:ff\n"
			+ "4: rmnet0@if2: <UP> mtu 1500\\    link/ether 00:66:77:88:99:aa brd ff:ff:ff:ff:ff:ff";
	/**
	 * Only wlan0 has an address line.
	 */
	static final String ADDRESSES = "3: wlan0    inet 192.168.1.23/24 brd 192.168.1.255 scope global wlan0\\       valid_lft forever";

	@Test
	public void anInterfaceKeepsTheMacItWasFirstSeenWithAsOriginal() {
		MacDatabaseHelper database = new MacDatabaseHelper(RuntimeEnvironment.getApplication());
		MainTask.saveInterfaces(database, LINKS, ADDRESSES);
		assertEquals(2, database.getAllInterfaces().size());
		InterfaceItem wlan0 = database.getInterfaceByName("wlan0");
		assertEquals("192.168.1.23", wlan0.ip);
		// rmnet0@if2 is stored under the name rmnet0. With no address line its ip is empty.
		assertEquals("", database.getInterfaceByName("rmnet0").ip);

		// In a second scan with a new wlan0 MAC and no addresses, mac keeps the first-seen value
		// and currentMac takes the new one.
		MainTask.saveInterfaces(database, LINKS.replace("00:11:22:33:44:55", "02:00:00:00:00:01"), "");
		wlan0 = database.getInterfaceByName("wlan0");
		assertEquals("00:11:22:33:44:55", wlan0.mac);
		assertEquals("02:00:00:00:00:01", wlan0.currentMac);
	}
}
