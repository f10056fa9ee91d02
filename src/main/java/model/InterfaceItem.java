package model;

/**
 * One network interface as the interface table stores it: mac is the original MAC, seen the
 * first time the interface was read.
 */
public class InterfaceItem extends InterfaceBase {
	public String mac;
	public String currentMac;
	public String lastInputtedMac;
	public String ip;
	public String ssid;
	public String gatewayIp;

	public InterfaceItem(String name, String mac, String currentMac, String lastInputtedMac, String ip, String ssid, String gatewayIp) {
		this.name = name;
		this.mac = mac;
		this.currentMac = currentMac;
		this.lastInputtedMac = lastInputtedMac;
		this.ip = ip;
		this.ssid = ssid;
		this.gatewayIp = gatewayIp;
	}
}
