/*
 * Mutable settings for writing a bitmap: file name and folder, pixel size, compression format and
 * quality.
 */
package app.image;

import android.graphics.Bitmap;

public final class ExportOptions {
    public String fileName;
    public int height;
    public Bitmap.CompressFormat format;
    public String folderPath;
    public int width;
    public int quality;
}
