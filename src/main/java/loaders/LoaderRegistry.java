package loaders;

/** Builds the loader of dataClass data for modelClass models (create: the same, as a Loader). */
public interface LoaderRegistry {
    DataLoader build(Class modelClass, Class dataClass);

    Loader create(Class modelClass, Class dataClass);
}
