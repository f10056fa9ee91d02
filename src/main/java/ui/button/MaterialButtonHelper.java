/*
 * Builds and maintains the background drawable of a MaterialButton from the style values kept in
 * its fields. updateInternalBackground creates a shape layer, a surface layer and a ripple mask
 * and installs them on the button; setShapeAppearance, updatePadding and updateStrokeColors either
 * rebuild the stack or edit its layers in place. getShapeDrawable and getMaskDrawable find those
 * layers by fixed indices, so they must match the order updateInternalBackground uses. Setting
 * updatesPaused stops the rebuilds that setShapeAppearance and updatePadding would start.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;

import util.MacUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.ripple.RippleDrawableCompatState;
import com.google.android.material.ripple.RippleDrawableCompat;

import net.xnano.android.changemymac.R;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeDrawableState;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MaterialButtonHelper {
    public static final boolean USE_RIPPLE;

    static {
        // With USE_RIPPLE true the background is a RippleDrawable; isLegacyApi holds on API 22 and
        // lower, where a shape change rebuilds the background instead of editing it.
        USE_RIPPLE = true;
        isLegacyApi = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public final MaterialButton button;
    /**
     * The four insets become the InsetDrawable margins on each rebuild, so changing them shows
     * nothing until updateInternalBackground runs.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public boolean isInitialized = false;
    public static final boolean isLegacyApi;
    /**
     * Holds the last built stack: the RippleDrawable itself when USE_RIPPLE is set, otherwise the
     * plain three-layer LayerDrawable; null until the first build.
     */
    public LayerDrawable layerDrawable;
    public Drawable rippleMask;
    public int strokeWidth;
    public boolean updatesPaused = false;
    public boolean drawableUpdatesEnabled = true;
    public ColorStateList backgroundTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public ShapeAppearanceModel shapeAppearance;
    public int cornerRadius;
    public int iconPadding;
    public boolean hasSurfaceFill;
    public boolean checkable = false;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * With three or more layers the mask is at index 2, with exactly two at index 1. Returns
     * null before the first build or with a single layer.
     */
    public final Shapeable getMaskDrawable() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.layerDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) this.layerDrawable.getDrawable(2);
            } else {
                return (Shapeable) this.layerDrawable.getDrawable(1);
            }
        }
        return null;
    }

    /**
     * With USE_RIPPLE the shapes sit one level deeper: layer 0 of the RippleDrawable is the
     * InsetDrawable, whose inner LayerDrawable holds the surface at 0 and the shape at 1. surface
     * true picks index 0, false picks index 1; null before the first build.
     */
    public final MaterialShapeDrawable getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (USE_RIPPLE) {
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(surface ? 0 : 1);
            }
            return (MaterialShapeDrawable) this.layerDrawable.getDrawable(surface ? 0 : 1);
        }
        return null;
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // On legacy API levels the whole background is rebuilt from the new model; the padding is
        // captured first and restored after, because installing a new background can change the
        // view's padding.
        if (isLegacyApi && !this.updatesPaused) {
            MaterialButton materialButton = this.button;
            int paddingStart = materialButton.getPaddingStart();
            int paddingTop = materialButton.getPaddingTop();
            int paddingEnd = materialButton.getPaddingEnd();
            int paddingBottom = materialButton.getPaddingBottom();
            updateInternalBackground();
            materialButton.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Otherwise the model is applied to each existing layer in place; layers that are absent,
        // for example before the first build, are skipped.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaskDrawable() != null) {
            getMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updatePadding(int insetTop, int insetBottom) {
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        // The new insets are stored before the rebuild so the new InsetDrawable uses them.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // Padding is shifted even while updates are paused: with top padding 10, old insetTop 4
        // and new insetTop 6, the top padding becomes 12.
        if (!this.updatesPaused) {
            updateInternalBackground();
        }
        // Shift the padding by the change of the insets
        materialButton.setPaddingRelative(paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }

    public final void updateInternalBackground() {
        // This layer draws the button's shape; below, its corner radius comes from cornerRadius
        // and its fill from strokeColor.
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        shapeDrawable.initializeElevationOverlay(materialButton.getContext());
        DrawableCompat.setTintList(shapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(shapeDrawable, mode);
        }
        float radius = this.cornerRadius;
        ColorStateList colorStateList = this.strokeColor;
        MaterialShapeDrawableState materialShapeState = shapeDrawable.shapeState;
        materialShapeState.cornerRadius = radius;
        shapeDrawable.invalidateSelf();
        // onStateChange is called only when a different ColorStateList object is set; the same
        // object is left as it is.
        if (materialShapeState.fillColor != colorStateList) {
            materialShapeState.fillColor = colorStateList;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }
        MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // The surface layer starts transparent. Its fill is colorSurface only when
        // hasSurfaceFill is set; otherwise it is transparent.
        surfaceDrawable.setTint(Color.TRANSPARENT);
        float surfaceRadius = this.cornerRadius;
        int resolveThemeColor = this.hasSurfaceFill ? MacUtils.resolveThemeColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT;
        MaterialShapeDrawableState materialShapeState2 = surfaceDrawable.shapeState;
        materialShapeState2.cornerRadius = surfaceRadius;
        surfaceDrawable.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(resolveThemeColor);
        if (materialShapeState2.fillColor != valueOf) {
            materialShapeState2.fillColor = valueOf;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        Drawable drawable;
        // The RippleDrawable takes the two shape layers, wrapped in the insets, as content and
        // rippleMask as its mask, giving two layers with the mask at index 1.
        if (USE_RIPPLE) {
            this.rippleMask = new MaterialShapeDrawable(this.shapeAppearance);
            // Tinted opaque white, because a ripple mask only supplies coverage through its
            // alpha.
            DrawableCompat.setTint(this.rippleMask, Color.WHITE);
            this.layerDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            drawable = this.layerDrawable;
        } else {
            // Without RippleDrawable the compat ripple is the third layer, after surface and
            // shape, and the insets wrap the whole stack instead.
            ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearance;
            MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
            RippleDrawableCompatState shapeWrapper = new RippleDrawableCompatState(maskDrawable);
            this.rippleMask = new RippleDrawableCompat(shapeWrapper);
            DrawableCompat.setTintList(this.rippleMask, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            this.layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, shapeDrawable, this.rippleMask});
            drawable = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(drawable);
        // The shape layer gets the icon padding and the button's current drawable state, so it
        // shows the pressed or checked colors at once rather than after the next state change.
        MaterialShapeDrawable backgroundShape = getShapeDrawable(false);
        if (backgroundShape != null) {
            backgroundShape.setPadding(this.iconPadding);
            backgroundShape.setState(materialButton.getDrawableState());
        }
    }

    public final void updateStrokeColors() {
        // Reapplies corner radius and fills to the existing layers without rebuilding the stack;
        // it does nothing before the first build, and the surface layer is updated only when the
        // shape layer exists.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float radius = this.cornerRadius;
            ColorStateList colorStateList = this.strokeColor;
            MaterialShapeDrawableState materialShapeState = shapeDrawable.shapeState;
            materialShapeState.cornerRadius = radius;
            shapeDrawable.invalidateSelf();
            if (materialShapeState.fillColor != colorStateList) {
                materialShapeState.fillColor = colorStateList;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                float surfaceRadius = this.cornerRadius;
                // The surface uses colorSurface from the theme only when hasSurfaceFill is set,
                // matching updateInternalBackground.
                int resolveThemeColor = this.hasSurfaceFill ? MacUtils.resolveThemeColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
                MaterialShapeDrawableState materialShapeState2 = shapeDrawable2.shapeState;
                materialShapeState2.cornerRadius = surfaceRadius;
                shapeDrawable2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(resolveThemeColor);
                if (materialShapeState2.fillColor != valueOf) {
                    materialShapeState2.fillColor = valueOf;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                    return;
                }
                return;
            }
            return;
        }
    }
}
