package model;

/**
 * A name and the text that goes with it, as a spinner row shows them.
 */
public class NetworkItem {
	public final String name;
	public final String value;

	public NetworkItem(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
