package com.google.android.material.shape;

import android.content.res.ColorStateList;

/**
 * Stand-in for Material's MaterialShapeDrawableState: the corner radius and fill colors that a
 * MaterialShapeDrawable draws with. A changed fill takes effect at the drawable's next
 * onStateChange.
 */
public final class MaterialShapeDrawableState {
    public float cornerRadius;
    public ColorStateList fillColor;
}
