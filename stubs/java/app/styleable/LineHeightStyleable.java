package app.styleable;

import net.xnano.android.changemymac.R;

/**
 * Stand-in for Material's text view attribute groups (src/main/res/values/material_attrs.xml):
 * ATTRS is the view's (0 text appearance, 1 android:lineHeight, 2 lineHeight), STYLE_ATTRS a
 * text appearance's (1 android:lineHeight, 2 lineHeight).
 */
public final class LineHeightStyleable {
    public static final int[] ATTRS = R.styleable.LineHeightTextView;
    public static final int[] STYLE_ATTRS = R.styleable.LineHeightTextAppearance;

    private LineHeightStyleable() {
    }
}
