package device;

/** Extracts a platform detail; the kind of the extractor says which. */
public interface CartItemActionListener {
}
