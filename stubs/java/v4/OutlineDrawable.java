package v4;

/**
 * Stand-in for Material's Shapeable: a drawable whose shape is given by a ShapeAppearanceModel.
 */
public interface OutlineDrawable {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
