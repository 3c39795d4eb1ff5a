package load;

/** Identifies an entry of a disk cache. */
public interface CacheKey {
}
