/*
 * Points the web screen's floating button by scroll direction: rotation 180 while scrolling down,
 * 0 while scrolling up. WebViewClickListener reads that rotation to choose whether a tap jumps to
 * the bottom or the top.
 */
package app.callbacks3;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltazo.partnerconnect.ui.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.scroll.ScrollChangeListener;

import app.web.OtpBinding;

public final class NestedScrollListener implements ScrollChangeListener {
    public final WebViewActivity activity;

    public NestedScrollListener(in.soltazo.partnerconnect.ui.activity.WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollY, int oldScrollY) {
        Intrinsics.checkNotNullParameter(nestedScrollView, "v");
        in.soltazo.partnerconnect.ui.activity.WebViewActivity activity = this.activity;
        // Example: scrollY 400 after 250 means the user moved down, so the button turns to 180.
        // Equal values change nothing.
        if (scrollY > oldScrollY) {
            OtpBinding otpBinding = activity.binding;
            if (otpBinding != null) {
                ((FloatingActionButton) otpBinding.fab).setRotation(180.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (scrollY < oldScrollY) {
            // A missing binding throws here too, as in the other web callbacks.
            OtpBinding otpBinding2 = activity.binding;
            if (otpBinding2 != null) {
                ((FloatingActionButton) otpBinding2.fab).setRotation(0.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
