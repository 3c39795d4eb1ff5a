package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import app.imageload.DataSource;

import kotlin.jvm.internal.Intrinsics;

import app.imagetarget.ImageViewTarget;
import app.imagetarget.Target;

public final class SvgImageViewHelper {
    /**
     * The model, target and dataSource must all be non-null. The target must be an ImageViewTarget
     * wrapping an ImageView.
     */
    public static void onSvgReady(Object resource, Object model, Target target, DataSource dataSource) {
        // The resource must be a PictureDrawable, otherwise this cast throws before any null check
        // runs.
        PictureDrawable pictureDrawable = (PictureDrawable) resource;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Pictures are drawn in software
        ((ImageView) ((ImageViewTarget) target).view).setLayerType(1, null);
    }
}
