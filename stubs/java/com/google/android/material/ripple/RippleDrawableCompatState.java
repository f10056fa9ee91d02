package com.google.android.material.ripple;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for Material's RippleDrawableCompat state: the shape that the compat ripple shows,
 * and whether it is showing it now.
 */
public final class RippleDrawableCompatState {
    public final MaterialShapeDrawable delegate;
    public boolean shouldDrawDelegate;

    public RippleDrawableCompatState(MaterialShapeDrawable delegate) {
        this.delegate = delegate;
    }
}
