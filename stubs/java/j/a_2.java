package j;

import android.content.Context;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * Stand-in for appcompat's ActionMenuItem under the name the code uses: a menu item made in code.
 */
public class a_2 extends ActionMenuItem {

	public a_2(Context context, int group, int id, int ordering, CharSequence title) {
		super(context, group, id, 0, ordering, title);
	}
}
