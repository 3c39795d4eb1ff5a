package mediastore;

import android.content.Context;

import loaders.DataLoader;
import loaders.Loader;

/** Loads a content Uri: through the file loader when it names a file, else the Uri loader. */
public final class ContentUriLoader implements Loader {
    public final Context context;
    public final DataLoader fileLoader;
    public final DataLoader uriLoader;
    public final Class dataClass;

    public ContentUriLoader(Context context, DataLoader fileLoader, DataLoader uriLoader, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }
}
