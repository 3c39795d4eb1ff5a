package app.zoom;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the zoom image screen: the image's path or link, and whether it is a local file.
 * The keys are the ones ZoomImageDirection and the other zoom directions put in the bundle.
 */
public final class ZoomImageViewModel implements NavArgs {
    public final String path;
    public final boolean isLocal;

    public ZoomImageViewModel(String path, boolean isLocal) {
        this.path = path;
        this.isLocal = isLocal;
    }

    public static ZoomImageViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(ZoomImageViewModel.class.getClassLoader());
        if (!bundle.containsKey("image_link")) {
            throw new IllegalArgumentException("Required argument \"image_link\" is missing and does not have an android:defaultValue");
        }
        String path = bundle.getString("image_link");
        if (path == null) {
            throw new IllegalArgumentException("Argument \"image_link\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("internal_image")) {
            throw new IllegalArgumentException("Required argument \"internal_image\" is missing and does not have an android:defaultValue");
        }
        return new ZoomImageViewModel(path, bundle.getBoolean("internal_image"));
    }
}
