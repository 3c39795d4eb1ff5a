package loaders;

/** Makes a loader from the loaders the registry knows (createLoader, or build under its other name). */
public interface LoaderFactory {
    DataLoader createLoader(LoaderRegistry registry);

    default Loader build(LoaderRegistry registry) {
        return (Loader) createLoader(registry);
    }
}
