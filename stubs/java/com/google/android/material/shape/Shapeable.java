package com.google.android.material.shape;

/**
 * Stand-in for Material's Shapeable: a drawable whose shape is given by a ShapeAppearanceModel.
 */
public interface Shapeable {
    /**
     * Only the setter here; Material's Shapeable also declares getShapeAppearanceModel.
     */
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
