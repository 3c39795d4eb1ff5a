package diskcache;

import java.io.File;

import cache.CacheWriter;
import load.CacheKey;

/** A disk cache: the file of a key (null when absent), and a finished write. */
public interface DiskCacheStore {
    File getFile(CacheKey key);

    void onComplete(CacheKey key, CacheWriter writer);
}
