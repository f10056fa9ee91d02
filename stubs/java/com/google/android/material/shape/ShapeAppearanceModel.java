package com.google.android.material.shape;

/**
 * Stand-in for Material's ShapeAppearanceModel: the description of a shape's corners and edges
 * that the shape drawables carry. The code here only hands it on; the corner radius the
 * drawables draw with is in their MaterialShapeDrawableState.
 */
public final class ShapeAppearanceModel {
}
