/*
 * Shows a loaded animated image once. When the load delivers its resource, it is cast to
 * AnimatedDrawable, limited to a single loop, put into the holder's ImageView and started.
 * Clearing does nothing.
 */
package app.callbacks3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.imageload.ResourceTarget;

import app.gif.AnimatedDrawable;

import app.cart.dao.CouponDao;

public final class ImageTarget extends ResourceTarget {
    public final CouponDao imageHolder;

    public ImageTarget(CouponDao couponDao) {
        this.imageHolder = couponDao;
    }

    @Override
    public final void onCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        AnimatedDrawable animatable = (AnimatedDrawable) obj;
        animatable.loopCount = 1;
        ((ImageView) imageHolder.imageView).setImageDrawable(animatable);
        animatable.start();
    }
}
