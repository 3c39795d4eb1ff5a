package loaders;

/** A loader made by a LoaderFactory's build. */
public interface Loader extends DataLoader {
}
