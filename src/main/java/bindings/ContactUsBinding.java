/*
 * Holds the contact screen's views as final fields set once in the constructor. There is no lookup
 * here, so the caller passes views it has already found. The constructor has no parameters for
 * alternateRoot or variant and sets them itself.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds fragment_contactus.xml: the company's name, address, e-mail, phone and website, the
 * terms link and the version. variant tells which root the screen shows; this layout has one
 * (variant 0, root), so alternateRoot stays null.
 */
public final class ContactUsBinding {
    public final ConstraintLayout root;
    public final View alternateRoot;
    public final int variant;
    public final TextView companyName;
    public final TextView companyAddress;
    public final TextView companyEmail;
    public final TextView companyPhone;
    public final TextView companyWebsite;
    /**
     * Declared as View although the constructor takes a TextView, so code that sets its text must
     * cast it back.
     */
    public final View termsLabel;
    public final ImageView topBackground;
    public final ImageView topCurve;
    public final TextView addressTitle;
    public final TextView emailTitle;
    public final TextView phoneTitle;
    public final TextView websiteTitle;
    public final TextView headerTitle;
    public final TextView versionLabel;
    public final ImageView whiteBackground;

    /**
     * headerTitle comes before addressTitle in the parameters but after the other titles in the
     * fields. Callers must follow the parameter order, since every title is a TextView and a swap
     * still compiles.
     */
    public ContactUsBinding(ConstraintLayout root, TextView companyName, TextView companyAddress, TextView companyEmail,
            TextView companyPhone, TextView companyWebsite, TextView termsLabel, ImageView topBackground, ImageView topCurve,
            TextView headerTitle, TextView addressTitle, TextView emailTitle, TextView phoneTitle, TextView websiteTitle,
            TextView versionLabel, ImageView whiteBackground) {
        this.root = root;
        this.alternateRoot = null;
        this.variant = 0;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.companyEmail = companyEmail;
        this.companyPhone = companyPhone;
        this.companyWebsite = companyWebsite;
        this.termsLabel = termsLabel;
        this.topBackground = topBackground;
        this.topCurve = topCurve;
        this.headerTitle = headerTitle;
        this.addressTitle = addressTitle;
        this.emailTitle = emailTitle;
        this.phoneTitle = phoneTitle;
        this.websiteTitle = websiteTitle;
        this.versionLabel = versionLabel;
        this.whiteBackground = whiteBackground;
    }

    /**
     * Returns the ConstraintLayout root, never alternateRoot.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
