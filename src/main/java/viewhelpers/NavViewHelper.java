package viewhelpers;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture into a view: with(view).load(url) shows the image at url in that view.
 */
public final class NavViewHelper {
    private final ImageView view;

    private NavViewHelper(ImageView view) {
        this.view = view;
    }

    public static NavViewHelper with(ImageView view) {
        return new NavViewHelper(view);
    }

    public void load(String url) {
        Glide.with(view).load(url).into(view);
    }
}
