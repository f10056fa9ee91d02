package v4;

/**
 * Stand-in for Material's ShapeAppearanceModel: the description of a shape's corners and edges
 * that the shape drawables carry. The code here only hands it on; the corner radius the
 * drawables draw with is in their MaterialShapeState.
 */
public final class ShapeAppearanceModel {
}
