/*
 * Caches the Roboto-Medium typeface from the app's assets in a process-wide map, so every caller
 * after the first gets the same Typeface object.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

public abstract class TypefaceCache {
    public static final SimpleArrayMap typefaces = new SimpleArrayMap();

    public static Typeface getTypeface(Context context) {
        SimpleArrayMap typefaces = TypefaceCache.typefaces;
        Typeface typeface;
        // Loads the font asset once and reuses the cached instance afterwards
        synchronized (typefaces) {
            // The check and the fill happen under a single lock, so two threads cannot both load
            // and store the font.
            if (typefaces.containsKey("Roboto-Medium")) {
                return (Typeface) typefaces.getOrDefault("Roboto-Medium", null);
            } else {
                // This builds the path fonts/Roboto-Medium.ttf; if createFromAsset throws, nothing
                // is stored and the next call tries again.
                typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s.ttf", "Roboto-Medium"));
                typefaces.put("Roboto-Medium", typeface);
            }
        }
        return typeface;
    }
}
