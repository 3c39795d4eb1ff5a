/*
 * Drives the loading state of the in-app web screen. When a page starts, a progress indicator is
 * shown and the scroll container is hidden. When it finishes, the indicator goes away, the
 * container reappears, and its scroll listener and floating button click are attached. Link taps
 * inside the page never load in the WebView: each is handed to the system as a view intent through
 * a chooser.
 */
package app.callbacks3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;

import app.comments.PagingConfig;

import kotlin.jvm.internal.Intrinsics;

import app.web.OtpBinding;

public final class CustomWebViewClient extends android.webkit.WebViewClient {
    /**
     * Zero constant, read by WebViewClickListener.
     */
    public static final int STATE_IDLE = 0;
    public final in.soltazo.partnerconnect.ui.activity.WebViewActivity activity;

    public CustomWebViewClient(in.soltazo.partnerconnect.ui.activity.WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String link, Bitmap favicon) {
        super.onPageStarted(view, link, favicon);
        in.soltazo.partnerconnect.ui.activity.WebViewActivity activity = this.activity;
        // Every read of activity.binding throws UninitializedPropertyAccessException while the
        // binding is unset, so these callbacks rely on the activity having inflated its layout
        // before the first page loads.
        String string = activity.getString(R.string.loading___);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loading___)");
        PagingConfig.showProgress(activity, string);

        OtpBinding otpBinding = activity.binding;
        if (otpBinding != null) {
            NestedScrollView nestedScrollView = (NestedScrollView) otpBinding.ns;
            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.ns");
            // 8 is View.GONE, so the half-loaded page stays hidden under the progress indicator.
            nestedScrollView.setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PagingConfig.hideProgress();
        in.soltazo.partnerconnect.ui.activity.WebViewActivity activity = this.activity;

        OtpBinding otpBinding = activity.binding;
        if (otpBinding != null) {
            NestedScrollView nestedScrollView = (NestedScrollView) otpBinding.ns;
            Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.ns");
            // 0 is View.VISIBLE.
            nestedScrollView.setVisibility(0);
            OtpBinding otpBinding2 = activity.binding;
            if (otpBinding2 != null) {
                ((NestedScrollView) otpBinding2.ns).setOnScrollChangeListener(new NestedScrollListener(activity));
                OtpBinding otpBinding3 = activity.binding;
                if (otpBinding3 != null) {
                    ((FloatingActionButton) otpBinding3.fab).setOnClickListener(new WebViewClickListener(activity, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request is still reported as handled, so nothing loads.
        if (request != null) {
            String link = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(link, "it.url.toString()");
            int i = WebViewActivity.INIT_MARKER;
            WebViewActivity activity = this.activity;
            activity.getClass();
            Intent browse = new Intent(Intent.ACTION_VIEW);
            browse.setData(Uri.parse(link));
            try {
                // createChooser with a null title lets the user pick an app each time. If no app
                // can take the link, the exception is caught and a toast is shown.
                activity.startActivity(Intent.createChooser(browse, null));
            } catch (Exception e) {
                Toast.makeText(activity, "No application found to handle this request.", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true cancels the WebView's own navigation for every request.
        return true;
    }
}
