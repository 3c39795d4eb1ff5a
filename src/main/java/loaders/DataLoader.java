package loaders;

/** Loads data of one type for a model. */
public interface DataLoader {
}
