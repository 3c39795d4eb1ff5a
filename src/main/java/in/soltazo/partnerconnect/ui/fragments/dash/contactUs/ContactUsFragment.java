/*
 * Builds the contact screen. onCreateView inflates the layout, finds each required child view and
 * wraps them in a ContactUsBinding that the rest of the method reads through getBinding. When the
 * fragment has a Context, it also fills the version label, sets up the terms text and starts a
 * contact detail request whose callback receives this fragment. getBinding throws while the
 * binding is still null, so the binding must be set before any other step uses it. A missing child
 * view stops inflation with a NullPointerException that names that view.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.contactUs;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ContactUsBinding;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dashboard.DashboardMenuFragment;

import contactus.ContactDetailCallback;
import contactus.ContactUsViewModel;

import in.soltazo.partnerconnect.rest.UtilService;
import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.jvm.internal.Intrinsics;

public final class ContactUsFragment extends DashboardMenuFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * Null until onCreateView has found every child view; getBinding is the checked way to read
     * it.
     */
    public ContactUsBinding binding;

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException naming
     * "binding" when onCreateView has not set it yet.
     */
    public final ContactUsBinding getBinding() {
        ContactUsBinding contactUsBinding = this.binding;
        if (contactUsBinding != null) {
            return contactUsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above always throws; it only lets the method end without
        // a return value.
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself, so the view must not already have a parent.
        View view = layoutInflater.inflate(R.layout.fragment_contactus, viewGroup, false);
        // id always holds the ID of the lookup in progress, so when a lookup returns null and
        // control falls out of the nested ifs, the exception at the end names that view; for
        // example, if cmpny_email is absent, id is still R.id.cmpny_email there.
        int id = R.id.cmp_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cmp_name);
        if (textView != null) {
            id = R.id.cmpny_address;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.cmpny_address);
            if (textView2 != null) {
                id = R.id.cmpny_email;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.cmpny_email);
                if (textView3 != null) {
                    id = R.id.cmpny_phoneOne;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.cmpny_phoneOne);
                    if (textView4 != null) {
                        id = R.id.cmpny_website;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.cmpny_website);
                        if (textView5 != null) {
                            id = R.id.profile_icon;
                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, R.id.profile_icon);
                            if (circleImageView != null) {
                                id = R.id.terms_conditions_label;
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.terms_conditions_label);
                                if (textView6 != null) {
                                    id = R.id.top_bg;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.top_bg);
                                    if (imageView != null) {
                                        id = R.id.topCuveContainer;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.topCuveContainer);
                                        if (imageView2 != null) {
                                            id = R.id.txt1;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.txt1);
                                            if (textView7 != null) {
                                                id = R.id.txt2;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.txt2);
                                                if (textView8 != null) {
                                                    id = R.id.txt3;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.txt3);
                                                    if (textView9 != null) {
                                                        id = R.id.txt4;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.txt4);
                                                        if (textView10 != null) {
                                                            id = R.id.txt5;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.txt5);
                                                            if (textView11 != null) {
                                                                id = R.id.version_label;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.version_label);
                                                                if (textView12 != null) {
                                                                    id = R.id.whiteBgContainer;
                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.whiteBgContainer);
                                                                    if (imageView3 != null) {
                                                                        // Reached only when every lookup above returned a
                                                                        // view; the inflated root is cast to
                                                                        // ConstraintLayout, so the layout's top element must
                                                                        // be one.
                                                                        this.binding = new ContactUsBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, imageView, imageView2, textView7, textView8, textView9, textView10, textView11, textView12, imageView3);
                                                                        ContactUsViewModel contactUsViewModel = (ContactUsViewModel) new ViewModelProvider(this).get(ContactUsViewModel.class);
                                                                        DashboardMenuFragment.updateDashboardMenu(this, false, false, false, false, false, 127);
                                                                        Context context = getContext();
                                                                        // getContext is null when the fragment is not
                                                                        // attached to a host; the version text, terms text
                                                                        // and contact request are then all skipped, but a
                                                                        // root view is still returned.
                                                                        if (context != null) {
                                                                            ContactUsBinding binding = getBinding();
                                                                            // Fills the format argument of the version string
                                                                            // resource with a fixed version text.
                                                                            String string = getResources().getString(R.string.version, "2.3.6");
                                                                            // The two statements after this give the terms label
                                                                            // LinkMovementMethod, so links in the text from
                                                                            // AppUtils.termsAndConditionsText respond to taps
                                                                            // instead of showing only as styled text.
                                                                            binding.versionLabel.setText(string);
                                                                            ((TextView) getBinding().termsLabel).setMovementMethod(LinkMovementMethod.getInstance());
                                                                            ((TextView) getBinding().termsLabel).setText(AppUtils.termsAndConditionsText(context));
                                                                            // The request gets a callback that holds this
                                                                            // fragment; its result is handled in
                                                                            // ContactDetailCallback, not in this method.
                                                                            UtilService.INSTANCE.getContactDetail(context, new ContactDetailCallback(this));
                                                                        }
                                                                        // The root is chosen from the binding on every path,
                                                                        // with or without a Context.
                                                                        ContactUsBinding rootBinding = getBinding();
                                                                        ConstraintLayout root;
                                                                        // pick the root view matching the binding's layout variant
                                                                        switch (rootBinding.variant) {
                                                                            // Variant 1 returns the binding's alternateRoot;
                                                                            // every other value falls through to root.
                                                                            case 1:
                                                                                root = (ConstraintLayout) rootBinding.alternateRoot;
                                                                                break;
                                                                            default:
                                                                                root = (ConstraintLayout) rootBinding.root;
                                                                                break;
                                                                        }
                                                                        // Throws a NullPointerException naming
                                                                        // "binding.root" if the chosen field is null, so the
                                                                        // framework never receives a null view.
                                                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup failed; getResourceName turns the ID left in id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
