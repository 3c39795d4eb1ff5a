package scaling;

/** The scale for a size. */
public interface ScaleProvider {
    float getScale(float width, float height);
}
