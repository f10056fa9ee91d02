/*
 * Adds checked-state details to accessibility events and nodes for one of three kinds of view,
 * chosen by type: 0 for a button inside a MaterialButtonToggleGroup, 1 for a CheckableImageButton,
 * any other value for a NavigationMenuItemView. The stored view is cast to the matching class, so
 * type and view must agree or a ClassCastException follows.
 */
package ui.button;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.core.view.AccessibilityDelegateCompat;

public final class CheckableAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final int type;
    public final View view;

    public CheckableAccessibilityDelegate(View tview, int type) {
        this.type = type;
        this.view = tview;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // Only type 1 adds to events, copying the stored button's checked state; the others keep
        // the default event.
        switch (this.type) {
            case 1:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setChecked(((CheckableImageButton) this.view).isChecked());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // The platform node is used by case 1 and the default case, which set checkable and
        // checked on it directly.
        AccessibilityNodeInfo node = accessibilityNodeInfoCompat.unwrap();
        switch (this.type) {
            case 0:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                // Here the stored view is the group, while the view argument is the button being
                // described.
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.view;
                // Index of the button among the visible buttons of the group, or -1
                int selectionIndexForView = -1;
                if (view instanceof MaterialButton) {
                    // Counts only earlier MaterialButton children for which group.isChildVisible(i) holds,
                    // stopping at the view itself. Two such buttons before it give index 2.
                    int index = 0;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        if (group.getChildAt(i) == view) {
                            selectionIndexForView = index;
                            break;
                        }
                        if (group.getChildAt(i) instanceof MaterialButton && group.isChildVisible(i)) {
                            index++;
                        }
                    }
                }
                // Reports the button as row 0, column at its visible index, one cell wide, not a
                // heading, selected when checked; a checked second visible button gives column 1,
                // selected true.
                accessibilityNodeInfoCompat.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, selectionIndexForView, 1, false, ((MaterialButton) view).isChecked()));
                return;
            case 1:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                CheckableImageButton checkableImageButton = (CheckableImageButton) this.view;
                node.setCheckable(checkableImageButton.isCheckable());
                node.setChecked(checkableImageButton.isChecked());
                return;
            default:
                super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
                // Menu items report only whether they are checkable, not their checked state.
                node.setCheckable(((NavigationMenuItemView) this.view).checkable);
                return;
        }
    }
}
