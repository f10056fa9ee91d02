package mac;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * MAC address rules: six hex pairs separated by colons, unicast and not all zero, as the kernel
 * takes them.
 */
public final class MacAddresses {

	public static final Pattern FORMAT = Pattern.compile("^[0-9A-Fa-f]{2}(:[0-9A-Fa-f]{2}){5}$");

	private static final SecureRandom RANDOM = new SecureRandom();

	private MacAddresses() {
	}

	public static boolean isValid(String mac) {
		if (mac == null || !FORMAT.matcher(mac).matches()) return false;
		// The lowest bit of the first octet marks a multicast address.
		if ((Integer.parseInt(mac.substring(0, 2), 16) & 1) != 0) return false;
		return !mac.replace(":", "").matches("0+");
	}

	/**
	 * A random unicast, locally administered address.
	 */
	public static String random() {
		byte[] bytes = new byte[6];
		RANDOM.nextBytes(bytes);
		bytes[0] = (byte) ((bytes[0] & 0xFC) | 0x02);
		StringBuilder mac = new StringBuilder();
		for (byte b : bytes) {
			if (mac.length() > 0) mac.append(':');
			mac.append(String.format(Locale.US, "%02x", b & 0xFF));
		}
		return mac.toString();
	}
}
