package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for Material's NavigationMenuItemView: a navigation menu row; checkable says
 * whether its menu item is checkable.
 */
public class NavigationMenuItemView extends LinearLayout {
    public boolean checkable;

    public NavigationMenuItemView(Context context) {
        super(context);
    }
}
