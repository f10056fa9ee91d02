package com.google.android.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Stand-in for Material's RippleDrawableCompat, the ripple of APIs without RippleDrawable: draws
 * its shape, tinted with the ripple color, only while the view is pressed or focused.
 */
public final class RippleDrawableCompat extends Drawable implements Shapeable {
    private final RippleDrawableCompatState state;

    public RippleDrawableCompat(RippleDrawableCompatState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.shouldDrawDelegate) {
            state.delegate.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        state.delegate.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        boolean changed = state.delegate.setState(stateSet);
        boolean show = false;
        for (int s : stateSet) {
            show |= s == android.R.attr.state_pressed || s == android.R.attr.state_focused;
        }
        if (show != state.shouldDrawDelegate) {
            state.shouldDrawDelegate = show;
            changed = true;
        }
        return changed;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.delegate.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        state.delegate.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.delegate.setTintMode(tintMode);
    }

    @Override
    public void setAlpha(int alpha) {
        state.delegate.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.delegate.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return state.delegate.getOpacity();
    }
}
