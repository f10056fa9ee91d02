package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Objects;

/**
 * Stand-in for Material's MaterialShapeDrawable: draws its bounds as a rounded rectangle with
 * shapeState's corner radius, in the fill color for its state (opaque black without one),
 * tinted by its tint list and mode (SRC_IN by default); reports its padding.
 */
public class MaterialShapeDrawable extends Drawable implements Shapeable {
    public final MaterialShapeDrawableState shapeState = new MaterialShapeDrawableState();
    private ShapeAppearanceModel shapeAppearanceModel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect padding = new Rect();
    private int fill = Color.BLACK;
    private int alpha = 255;
    private ColorStateList tint;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private ColorFilter tintFilter;
    private ColorFilter colorFilter;

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return shapeAppearanceModel;
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        invalidateSelf();
    }

    /**
     * Material lightens surfaces by elevation on dark themes; nothing here gives the drawable an
     * elevation, so this stand-in does nothing.
     */
    public void initializeElevationOverlay(Context context) {
    }

    /** The same padding on each side. */
    public void setPadding(int padding) {
        this.padding.set(padding, padding, padding, padding);
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(this.padding);
        return this.padding.left != 0;
    }

    @Override
    public boolean isStateful() {
        return (shapeState.fillColor != null && shapeState.fillColor.isStateful())
                || (tint != null && tint.isStateful());
    }

    /** Public so that the button helper can push a changed fill. */
    @Override
    public boolean onStateChange(int[] state) {
        ColorStateList fillColor = shapeState.fillColor;
        int newFill = fillColor == null ? fill : fillColor.getColorForState(state, fillColor.getDefaultColor());
        ColorFilter newTint = tint == null || tintMode == null ? null
                : new PorterDuffColorFilter(tint.getColorForState(state, tint.getDefaultColor()), tintMode);
        boolean changed = newFill != fill || !Objects.equals(newTint, tintFilter);
        fill = newFill;
        tintFilter = newTint;
        if (changed) {
            invalidateSelf();
        }
        return changed;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        this.tint = tint;
        onStateChange(getState());
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        onStateChange(getState());
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(fill);
        paint.setAlpha(Color.alpha(fill) * alpha / 255);
        paint.setColorFilter(colorFilter != null ? colorFilter : tintFilter);
        // Corners come from shapeState, not the appearance model; Material's drawable builds its
        // outline from the ShapeAppearanceModel.
        float radius = shapeState.cornerRadius;
        canvas.drawRoundRect(new RectF(getBounds()), radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
