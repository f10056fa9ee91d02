/*
 * TextView that takes its line height from XML attributes or from its text appearance, provided
 * the textAppearanceLineHeightEnabled check passes. At construction it first looks for a line
 * height on the view itself, and only when none is found does it read the textAppearance resource
 * and apply that resource's line height. Later setTextAppearance calls apply the new appearance's
 * line height in the same way. readLineHeight tries the given attribute indices in order, resolves
 * theme-attribute references, and returns the first size found or -1.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import util.MacUtils;

import app.shell.ShellExec;

import net.xnano.android.changemymac.R;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The context passed to super comes from MacUtils.wrap, so the code below reads styles
        // through getContext rather than the raw argument.
        super(MacUtils.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        // When this check returns false, the constructor applies no line height at all.
        if (!ShellExec.getBooleanAttribute(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            return;
        }
        Resources.Theme theme = themedContext.getTheme();
        TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.LineHeightTextView, android.R.attr.textViewStyle, 0);
        // The framework's line height is tried before the app's; -1 means neither gave a size.
        boolean hasLineHeight = readLineHeight(themedContext, attributes, R.styleable.LineHeightTextView_android_lineHeight, R.styleable.LineHeightTextView_lineHeight) != -1;
        attributes.recycle();
        if (!hasLineHeight) {
            // The same styleable is obtained a second time to read the textAppearance reference.
            TypedArray appearanceAttributes = theme.obtainStyledAttributes(attrs, R.styleable.LineHeightTextView, android.R.attr.textViewStyle, 0);
            // -1 means no text appearance is set.
            final int resourceId = appearanceAttributes.getResourceId(R.styleable.LineHeightTextView_android_textAppearance, -1);
            appearanceAttributes.recycle();
            if (resourceId != -1) {
                applyLineHeight(resourceId, theme);
            }
        }
    }

    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray attributes = theme.obtainStyledAttributes(resId, R.styleable.LineHeightTextAppearance);
        int lineHeight = readLineHeight(getContext(), attributes, R.styleable.LineHeightTextAppearance_android_lineHeight, R.styleable.LineHeightTextAppearance_lineHeight);
        attributes.recycle();
        // A negative value means neither index gave a size, so the current line height stays as it
        // is.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    public static int readLineHeight(Context context, TypedArray typedArray, int... indices) {
        int dimensionPixelSize = -1;
        // The loop stops at the first non-negative size; for indices {a, b} where a is unset, a
        // yields -1 and the size from b is returned.
        for (int i = 0; i < indices.length && dimensionPixelSize < 0; i++) {
            int index = indices[i];
            TypedValue typedValue = new TypedValue();
            // TYPE_ATTRIBUTE marks a theme-attribute reference whose data is the attribute id, so
            // the dimension is resolved against the context's theme.
            if (typedArray.getValue(index, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = themeAttributes.getDimensionPixelSize(0, -1);
                themeAttributes.recycle();
            } else {
                // getDimensionPixelSize returns the -1 default when the index has no value, which
                // lets the loop go on to the next index.
                dimensionPixelSize = typedArray.getDimensionPixelSize(index, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        // super applies the base appearance first, so the line height set afterwards is the one
        // that takes effect.
        super.setTextAppearance(context, resId);
        // This check uses the context argument of this call, not the view's own context.
        if (ShellExec.getBooleanAttribute(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }
}
