package ui.button;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

import androidx.core.view.ViewCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

@RunWith(RobolectricTestRunner.class)
public class MaterialButtonTest {
    final Context context = RuntimeEnvironment.getApplication();
    final MaterialButton button = new MaterialButton(context);

    @Test
    public void helperBuildsTheRippleBackgroundShiftsPaddingAndUpdatesLayersInPlace() {
        MaterialButtonHelper helper = new MaterialButtonHelper(button, new ShapeAppearanceModel());
        helper.cornerRadius = 8;
        helper.iconPadding = 3;
        helper.insetTop = 4;
        helper.strokeColor = ColorStateList.valueOf(Color.BLUE);
        button.setPaddingRelative(1, 10, 1, 10);
        // Both vertical paddings go from 10 to 12 after updatePadding(6, 2) with insetTop 4.
        helper.updatePadding(6, 2);
        assertEquals(12, button.getPaddingTop());
        assertEquals(12, button.getPaddingBottom());

        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        // The helper installs the ripple as the button's background and keeps it as layerDrawable.
        assertSame(helper.layerDrawable, ripple);
        assertSame(helper.rippleMask, helper.getMaskDrawable());
        InsetDrawable inset = (InsetDrawable) ripple.getDrawable(0);
        LayerDrawable layers = (LayerDrawable) inset.getDrawable();
        MaterialShapeDrawable shape = helper.getShapeDrawable(false);
        MaterialShapeDrawable surface = helper.getShapeDrawable(true);
        // The surface layer comes first, under the shape that takes the stroke color as its fill.
        assertSame(surface, layers.getDrawable(0));
        assertSame(shape, layers.getDrawable(1));
        assertEquals(8f, shape.shapeState.cornerRadius, 0f);
        assertEquals(Color.BLUE, shape.shapeState.fillColor.getDefaultColor());
        assertEquals(0, surface.shapeState.fillColor.getDefaultColor());
        Rect padding = new Rect();
        inset.getPadding(padding);
        // Inset padding (3, 9, 3, 5): the 3 on each side is iconPadding, and top minus bottom is
        // insetTop, 9 - 5 = 4.
        assertEquals(new Rect(3, 9, 3, 5), padding);

        ShapeAppearanceModel rounder = new ShapeAppearanceModel();
        // A new shape appearance must reach the existing drawables, the ripple mask included, not
        // replace them.
        helper.setShapeAppearance(rounder);
        helper.strokeColor = ColorStateList.valueOf(Color.RED);
        helper.updateStrokeColors();
        assertSame(shape, helper.getShapeDrawable(false));
        assertSame(rounder, shape.getShapeAppearanceModel());
        assertSame(rounder, surface.getShapeAppearanceModel());
        assertSame(rounder, ((MaterialShapeDrawable) helper.rippleMask).getShapeAppearanceModel());
        assertEquals(Color.RED, shape.shapeState.fillColor.getDefaultColor());
    }

    @Test
    public void savedStateRoundTripsThroughAParcel() {
        Parcel in = Parcel.obtain();
        Bundle superState = new Bundle();
        superState.putString("text", "Save");
        in.writeParcelable(superState, 0);
        // The checked flag follows the superstate as an int, where 1 means true.
        in.writeInt(1);
        in.setDataPosition(0);
        ButtonSavedState state = ButtonSavedState.CREATOR.createFromParcel(in);
        assertTrue(state.checked);

        Parcel out = Parcel.obtain();
        out.writeParcelable(state, 0);
        out.setDataPosition(0);
        ButtonSavedState copy = out.readParcelable(ButtonSavedState.class.getClassLoader());
        assertTrue(copy.checked);
        assertEquals("Save", ((Bundle) copy.getSuperState()).getString("text"));
    }

    @Test
    public void delegateFillsEventsAndNodesOfTheThreeViewKinds() {
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        MaterialButton hidden = new MaterialButton(context);
        hidden.setVisibility(View.GONE);
        group.addView(new MaterialButton(context));
        group.addView(hidden);
        group.addView(button);
        button.setChecked(true);
        ViewCompat.setAccessibilityDelegate(button, new CheckableAccessibilityDelegate(group, 0));
        AccessibilityNodeInfo.CollectionItemInfo item = button.createAccessibilityNodeInfo().getCollectionItemInfo();
        // Column index 1 although the button is the third child, because the gone button is not
        // counted.
        assertEquals(1, item.getColumnIndex());
        // The checked state is reported as selected in the collection item.
        assertTrue(item.isSelected());

        CheckableImageButton image = new CheckableImageButton(context);
        image.setChecked(true);
        ViewCompat.setAccessibilityDelegate(image, new CheckableAccessibilityDelegate(image, 1));
        AccessibilityNodeInfo node = image.createAccessibilityNodeInfo();
        assertTrue(node.isCheckable() && node.isChecked());
        AccessibilityEvent event = AccessibilityEvent.obtain();
        image.onInitializeAccessibilityEvent(event);
        assertTrue(event.isChecked());

        NavigationMenuItemView menuItem = new NavigationMenuItemView(context);
        // The menu item is made checkable first, so that its node can report it.
        menuItem.checkable = true;
        ViewCompat.setAccessibilityDelegate(menuItem, new CheckableAccessibilityDelegate(menuItem, 2));
        assertTrue(menuItem.createAccessibilityNodeInfo().isCheckable());
    }
}
