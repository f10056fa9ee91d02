package mac;

import static org.junit.Assert.*;

import org.junit.Test;

public class MacAddressesTest {

	@Test
	public void validMacsAreSixHexPairsUnicastAndNotZero() {
		assertTrue(MacAddresses.isValid("02:1A:2b:3c:4d:5e"));
		assertFalse(MacAddresses.isValid("zz:11"));
		assertFalse(MacAddresses.isValid(""));
		assertFalse(MacAddresses.isValid(null));
		assertFalse(MacAddresses.isValid("02-1a-2b-3c-4d-5e"));
		assertFalse(MacAddresses.isValid("02:1a:2b:3c:4d:5e:6f"));
		assertFalse("multicast", MacAddresses.isValid("01:00:5e:00:00:01"));
		assertFalse("all zero", MacAddresses.isValid("00:00:00:00:00:00"));
	}

	@Test
	public void randomMacsAreValidAndLocallyAdministered() {
		for (int i = 0; i < 50; i++) {
			String mac = MacAddresses.random();
			assertTrue(mac, MacAddresses.isValid(mac));
			assertEquals(2, Integer.parseInt(mac.substring(0, 2), 16) & 3);
		}
	}
}
