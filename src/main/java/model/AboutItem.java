package model;

/**
 * One entry of the about list.
 */
public class AboutItem {
	public final int icon;
	public final String title;
	public final String subtitle;

	public AboutItem(int icon, String title, String subtitle) {
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}
}
