package model;

/**
 * One MAC change; dateTime is in seconds.
 */
public class HistoryEntry {
	public long id;
	public long interfaceId;
	public long dateTime;
	public String fromMac;
	public String toMac;
	public InterfaceItem interfaceItem;

	public HistoryEntry(long interfaceId, long dateTime, String fromMac, String toMac) {
		this.interfaceId = interfaceId;
		this.dateTime = dateTime;
		this.fromMac = fromMac;
		this.toMac = toMac;
	}
}
