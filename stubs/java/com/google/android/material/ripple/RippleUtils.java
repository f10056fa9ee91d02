package com.google.android.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Stand-in for Material's RippleUtils: a ripple color fit for a RippleDrawable, transparent
 * when none is given.
 */
public final class RippleUtils {

    private RippleUtils() {
    }

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
