package cache;

import java.io.File;

/** Writes an entry into a disk cache file; false when nothing was written. */
public interface CacheWriter {
    boolean write(File file);
}
