/*
 * Click handler for the web screen, chosen by index. 0 goes back through the back dispatcher; any
 * other index (CustomWebViewClient passes 1 for the floating button) jumps the scroll container to
 * the bottom or the top. The button's rotation is the shared state: NestedScrollListener sets it
 * from the scroll direction, and this listener reads and flips it.
 */
package app.callbacks3;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltazo.partnerconnect.ui.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import app.web.OtpBinding;

public final class WebViewClickListener implements android.view.View.OnClickListener {
    public final in.soltazo.partnerconnect.ui.activity.WebViewActivity activity;
    public final int index;

    public WebViewClickListener(in.soltazo.partnerconnect.ui.activity.WebViewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        in.soltazo.partnerconnect.ui.activity.WebViewActivity activity = this.activity;
        switch (index) {
            case 0: {
                int i = WebViewActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                int i3 = CustomWebViewClient.STATE_IDLE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OtpBinding binding = activity.binding;
                // Every binding read throws UninitializedPropertyAccessException while the
                // activity has not set its binding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // An exact float compare works because the listeners here and in
                // NestedScrollListener only set 0 or 180. Example: after scrolling up the rotation
                // is 0, so a tap jumps to the bottom and turns the button to 180.
                if (((FloatingActionButton) binding.fab).getRotation() == 0.0f) {
                    OtpBinding otpBinding = activity.binding;
                    if (otpBinding != null) {
                        ((NestedScrollView) otpBinding.ns).fullScroll(130);
                        OtpBinding otpBinding2 = activity.binding;
                        if (otpBinding2 != null) {
                            ((FloatingActionButton) otpBinding2.fab).setRotation(180.0f);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                OtpBinding otpBinding3 = activity.binding;
                if (otpBinding3 != null) {
                    ((NestedScrollView) otpBinding3.ns).fullScroll(33);
                    OtpBinding otpBinding4 = activity.binding;
                    if (otpBinding4 != null) {
                        ((FloatingActionButton) otpBinding4.fab).setRotation(0.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
