package model;

/**
 * A device found on an interface's network.
 */
public class ScanResult {
	public final String title;
	public final String mac;
	public final String name;
	public final String detail;
	public final boolean isLocal;

	public ScanResult(String title, String mac, String name, String detail, boolean isLocal) {
		this.title = title;
		this.mac = mac;
		this.name = name;
		this.detail = detail;
		this.isLocal = isLocal;
	}
}
