package ripple;

import v4.MaterialShapeDrawable;

/**
 * Stand-in for Material's RippleDrawableCompat state: the shape that the compat ripple shows,
 * and whether it is showing it now.
 */
public final class ShapeWrapper {
    public final MaterialShapeDrawable delegate;
    public boolean shouldDrawDelegate;

    public ShapeWrapper(MaterialShapeDrawable delegate) {
        this.delegate = delegate;
    }
}
