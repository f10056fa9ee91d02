package model;

/**
 * One row of profile_interfaces: the MAC a profile sets on one interface.
 */
public class ProfileInterface {
	public long id;
	public long profileId;
	public long interfaceId;
	public String mac;
	public InterfaceItem interfaceItem;

	public ProfileInterface(long profileId, long interfaceId, String mac) {
		this.profileId = profileId;
		this.interfaceId = interfaceId;
		this.mac = mac;
	}
}
