package app.web;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binds activity_web_view.xml, the web view screen (WebViewActivity): toolbar, the scroll view ns
 * with the page and the accept box, and the scroll fab. Its callers (app.callbacks3) know it under
 * this shared binding name.
 */
public final class OtpBinding {
    public final CoordinatorLayout root;
    public final View toolbar;
    public final View ns;
    public final View webView;
    public final View checkBox;
    public final View fab;

    public OtpBinding(CoordinatorLayout root, Toolbar toolbar, NestedScrollView ns, WebView webView, CheckBox checkBox, FloatingActionButton fab) {
        this.root = root;
        this.toolbar = toolbar;
        this.ns = ns;
        this.webView = webView;
        this.checkBox = checkBox;
        this.fab = fab;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static OtpBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_web_view, null, false);
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.web_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.ns;
            NestedScrollView ns = ViewBindings.findChildViewById(view, id);
            if (ns != null) {
                id = R.id.web_view;
                WebView webView = ViewBindings.findChildViewById(view, id);
                if (webView != null) {
                    id = R.id.tnc_check_box;
                    CheckBox checkBox = ViewBindings.findChildViewById(view, id);
                    if (checkBox != null) {
                        id = R.id.fab;
                        FloatingActionButton fab = ViewBindings.findChildViewById(view, id);
                        if (fab != null) {
                            return new OtpBinding((CoordinatorLayout) view, toolbar, ns, webView, checkBox, fab);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
