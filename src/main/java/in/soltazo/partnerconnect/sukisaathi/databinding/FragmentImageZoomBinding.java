/*
 * Holds the two image views of the zoom screen: inflate creates fragment_image_zoom and passes it
 * to bind, which looks up close_zoom_image then image_zoom and builds the binding only when both
 * exist. The root is exposed as a ConstraintLayout through root and getRoot.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of fragment_image_zoom: the zoomed image and its close button.
 */
public final class FragmentImageZoomBinding {
    public final ConstraintLayout root;
    public final ImageView closeZoomImage;
    public final ImageView imageZoom;

    public FragmentImageZoomBinding(ConstraintLayout root, ImageView closeZoomImage, ImageView imageZoom) {
        this.root = root;
        this.closeZoomImage = closeZoomImage;
        this.imageZoom = imageZoom;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentImageZoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view itself when attachToParent is true, so parent
        // must not be null in that case.
        View view = inflater.inflate(R.layout.fragment_image_zoom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentImageZoomBinding bind(View view) {
        // Lookup order decides the error: if both images are absent, the exception names
        // close_zoom_image.
        int missingId = R.id.close_zoom_image;
        ImageView closeZoomImage = ViewBindings.findChildViewById(view, missingId);
        if (closeZoomImage != null) {
            missingId = R.id.image_zoom;
            ImageView imageZoom = ViewBindings.findChildViewById(view, missingId);
            if (imageZoom != null) {
                // The root is cast to ConstraintLayout only after both images are found; another
                // root class fails with ClassCastException.
                return new FragmentImageZoomBinding((ConstraintLayout) view, closeZoomImage, imageZoom);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
