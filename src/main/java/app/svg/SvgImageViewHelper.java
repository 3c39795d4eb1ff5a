/*
 * Glide request listener for PictureDrawable loads. On success, it switches the target ImageView
 * to software layer rendering. On both success and failure it returns false, so Glide's default
 * handling carries on.
 */
package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

public final class SvgImageViewHelper implements RequestListener<PictureDrawable> {
    /**
     * The target must be an ImageViewTarget. A null model, target or data source throws before the
     * view is touched.
     */
    public static void onSvgReady(Object resource, Object model, Target target, DataSource dataSource) {
        PictureDrawable pictureDrawable = (PictureDrawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Pictures are drawn in software
        ((ImageView) ((ImageViewTarget) target).getView()).setLayerType(1, null);
    }

    /** An SVG picture is ready: it is drawn in software (see onSvgReady); Glide then shows it. */
    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        onSvgReady(resource, model, target, dataSource);
        return false;
    }

    /**
     * Returning false lets Glide run its usual failure handling, such as showing an error
     * placeholder.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        return false;
    }
}
