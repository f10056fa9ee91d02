package model;

import java.util.ArrayList;

/**
 * A named profile and the MAC it sets on each of its interfaces.
 */
public class ProfileData {
	public long id;
	public String name;
	public ArrayList<ProfileInterface> interfaces = new ArrayList<>();

	public ProfileData(String name) {
		this.name = name;
	}
}
