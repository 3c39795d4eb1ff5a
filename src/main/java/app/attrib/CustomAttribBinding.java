/*
 * Holds the views of the scanner screen's layout and builds that holder from a layout inflater or
 * from a root that is already inflated. Both inflate overloads end in bind, which looks up the
 * four required children in a fixed order and stops at the first one that is missing. The root
 * must be a ConstraintLayout for the final cast to succeed.
 */
package app.attrib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Binding of activity_scanner.xml: the camera view, the back and close icons and the button that
 * opens manual coupon entry.
 */
public final class CustomAttribBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final TextView enterCodeButton;
    public final ZXingScannerView scannerView;

    public CustomAttribBinding(ConstraintLayout rootLayout, ImageView backButton, ImageView closeButton, TextView enterCodeButton, ZXingScannerView scannerView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.enterCodeButton = enterCodeButton;
        this.scannerView = scannerView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and attaches nothing.
     */
    public static CustomAttribBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomAttribBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that inflate returns the layout's own root, which bind casts,
        // rather than the parent; attaching is done by addView below, and a true flag with a null
        // parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomAttribBinding bind(View rootView) {
        // Id is set before each lookup and kept when that lookup fails, so the exception names the
        // missing view. For example, if close_button is absent, id still holds R.id.close_button
        // when the throw runs.
        int id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.enter_code_button;
                TextView enterCodeButton = ViewBindings.findChildViewById(rootView, id);
                if (enterCodeButton != null) {
                    id = R.id.scanner_view;
                    ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
                    if (scannerView != null) {
                        // All four children were found; a root that is not a ConstraintLayout
                        // throws ClassCastException here.
                        return new CustomAttribBinding((ConstraintLayout) rootView, backButton, closeButton, enterCodeButton, scannerView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
