/*
 * Keeps one process-wide static list whose reference is final but contents mutable.
 */
package app.oblanor;

import java.util.ArrayList;

public abstract class ListHolder {

	public static final ArrayList items = new ArrayList<>();

}
