/*
 * Shows and edits the signed-in partner's profile on a dashboard screen, with a basic-details tab
 * and, when the client settings enable it, a payment tab. onCreateView looks up every view of the
 * layout and builds the binding by hand, then onViewCreated requests the profile from
 * ProfileService with a LoginProfileCallback. bindProfileData fills the form from
 * ProfileViewModel.profileData and wires the buttons to listener objects that are given this
 * fragment. ProfileViewModel holds the shared state (profile, selected tab, payment details, UPI
 * handles, image file), while result handlers are stored on the host BaseActivity before each
 * launcher call. A picked image is cropped square, and its uploaded link is then saved to the
 * profile.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.profile;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

import app.strings.StringConcatHelper;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k1_2;

import app.cart.PaymentDetailsAdapter;
import app.callbacks3.BaseActivity;
import common.ActionClickListener;
import androidx.core.content.ContextCompat;
import util.SettingsStore;
import com.yalantis.ucrop.UCrop;
import app.dashboard.DashboardMenuFragment;
import app.binding.ProfileBinding;
import app.invoice3.PopBackClickListener;
import app.history.order.FilterCheckedListener;
import app.helpers.AppHelper;
import app.helpers.UpiHandleSelector;
import androidx.activity.result.ActivityResultLauncher;
import app.profile.LoginProfileCallback;
import app.profile.PaymentDetailsAdapterListener;
import app.profile.PaymentDetailsLoadCallback;
import app.profile.PaymentListCallback;
import app.profile.ProfileActionClickListener;
import app.profile.ProfileImagePickerListener;
import app.profile.ProfileDialogClickListener;
import app.profile.ProfileImageUploadCallback;
import app.sheets.AddPaymentSheet;
import file.resolve.FileUtils;
import in.soltazo.partnerconnect.rest.request.ImageUploadRequest;
import app.profile.ProfileViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.models.ColorHexModel;
import in.soltazo.partnerconnect.models.UpiHandle;
import in.soltazo.partnerconnect.models.kyc.KYCActionConfig;
import in.soltazo.partnerconnect.rest.PaymentService;
import in.soltazo.partnerconnect.rest.ProfileService;
import in.soltazo.partnerconnect.rest.response.ClientSettingsData;
import in.soltazo.partnerconnect.rest.response.PartnerProfileData;
import in.soltazo.partnerconnect.rest.response.kyc.KYCDetails;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * binding is assigned only in onCreateView, so every method here that reads binding must run after
 * the view exists.
 */
public final class ProfileFragment extends DashboardMenuFragment {
    public static final int DEFAULT_TAB;
    public static final int CLASS_INIT = 0;
    public static final int STABLE = 0;
    public ProfileBinding binding;
    public ProfileViewModel viewModel;
    /**
     * One adapter lasts for the fragment's whole life; bindProfileData gives it its listener and
     * attaches it to recyclerPayment each time the form is bound.
     */
    public final PaymentDetailsAdapter paymentAdapter = new PaymentDetailsAdapter(true, false);
    public String placeholderText = "";
    public String emptyText = "";

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Crop output is written to destination, and the intent is sent through the host activity's
     * launcher. Nothing happens while the fragment has no context, and a host that is not a
     * BaseActivity gets a toast and no crop.
     */
    public static final void startImageCrop(ProfileFragment fragment, Uri source, Uri destination) {
        final Context context = fragment.getContext();
        if (context != null) {
            // square crop without free-style resizing
            final Bundle bundle = new Bundle();
            // These are UCrop's own option-bundle keys, copied into the Options bundle below.
            bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", false);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            final UCrop cropRequest = UCrop.of(source, destination);
            final UCrop.Options cropOptions = new UCrop.Options();
            cropOptions.getOptionBundle().putAll(bundle);
            cropRequest.withOptions(cropOptions);
            // UCrop scales the result down so that neither side exceeds 500 px; with the 1:1 ratio
            // the saved image is at most 500 by 500.
            cropRequest.withMaxResultSize(500, 500);
            final Intent intent = cropRequest.getIntent(context);
            BaseActivity baseActivity;
            final Context context2 = fragment.getContext();
            if (context2 instanceof BaseActivity)
                baseActivity = (BaseActivity) context2;
            else
                baseActivity = null;
            if (baseActivity != null) {
                // The handler is put on the activity before launching, replacing any handler that
                // was stored there, so it is already in place when the crop result comes back.
                baseActivity.locationCallback = new ProfileImagePickerListener(fragment, 1);
                baseActivity.intentLauncher.launch(intent);
            } else {
                AppUtils.showToast("Activity reference not found...");
            }
        }
    }

    /**
     * Fills the form from the view model's profile. A null profile gives the placeholder image and
     * AppUtils.safeString(null) for each text field.
     */
    public static final void bindProfileData(ProfileFragment fragment) {
        final CircleImageView profileImage = fragment.binding.profileImage;
        final PartnerProfileData imageData = fragment.viewModel.profileData;
        AppUtils.loadImage(R.drawable.no_image_placeholder, profileImage,
                imageData != null ? imageData.getProfileImage() : null);
        final PartnerProfileData nameData = fragment.viewModel.profileData;
        fragment.binding.nameET.setText(AppUtils.safeString(nameData != null ? nameData.getName() : null));
        final PartnerProfileData mobileData = fragment.viewModel.profileData;
        fragment.binding.mobileET.setText(AppUtils.safeString(mobileData != null ? mobileData.getMobile() : null));
        final PartnerProfileData emailData = fragment.viewModel.profileData;
        fragment.binding.emailET.setText(AppUtils.safeString(emailData != null ? emailData.getEmail() : null));
        // Cleared first so that text from an earlier profile does not stay when this profile has
        // no address data.
        fragment.binding.addressET.setText("");
        final PartnerProfileData addressProfile = fragment.viewModel.profileData;
        if (addressProfile != null) {
            final AddressData addressData = addressProfile.getAddressData();
            if (addressData != null) {
                final String address = addressData.getAddress();
                final String city = addressData.getCity();
                final String state = addressData.getState();
                final String pinCode = addressData.getPinCode();
                // The builder gives, for example, "12 Main St\nPune | MH", which goes with " | "
                // and the pin code to StringConcatHelper.concat; a null part is appended by
                // StringBuilder as the text "null".
                final String fullAddress = StringConcatHelper.concat(new StringBuilder().append(address).append("\n")
                        .append(city).append(" | ").append(state), " | ", pinCode);
                fragment.binding.addressET.setText(fullAddress);
            }
        }
        // Only the KYC display, the payment-tab visibility and the tab selection need a context
        // (for resources). The click listeners further down are wired either way.
        final Context context = fragment.getContext();
        if (context != null) {
            fragment.binding.kycET.setOnClickListener(new ProfileActionClickListener(fragment, 0));
            final PartnerProfileData kycProfile = fragment.viewModel.profileData;
            KYCDetails kycDetails;
            // Detailed KYC data takes priority: its name, message and colour drive the field. Only
            // when the profile or its KYC details are missing does the integer kycStatus fallback
            // below apply.
            if (kycProfile != null && (kycDetails = kycProfile.getKycDetails()) != null) {
                fragment.binding.kycET.setText(kycDetails.getName());
                final ColorHexModel colorHex = kycDetails.getColorHex();
                if (colorHex != null) {
                    // The helper text colour is only changed when a colour is given, so otherwise
                    // the colour set earlier stays.
                    final ColorStateList bgColorState = colorHex.getBGColorState();
                    if (bgColorState != null) {
                        fragment.binding.tilKyc.setHelperTextColor(bgColorState);
                    }
                }
                fragment.binding.tilKyc.setHelperText(kycDetails.getKycMessage());
                final KYCActionConfig kycActionConfig = kycDetails.getKycActionConfig();
                // A KYC-based action shows the green verified icon; a missing config or a false
                // flag shows the grey edit icon.
                if (kycActionConfig != null && kycActionConfig.getKycBasedAction()) {
                    final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_verified_24);
                    fragment.binding.tilKyc.setEndIconDrawable(drawable);
                    final ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dark_green));
                    fragment.binding.tilKyc.setEndIconTintList(tint);
                } else {
                    final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_baseline_edit_24);
                    fragment.binding.tilKyc.setEndIconDrawable(drawable);
                    final ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.border_grey));
                    fragment.binding.tilKyc.setEndIconTintList(tint);
                }
            } else {
                final PartnerProfileData statusProfile = fragment.viewModel.profileData;
                Integer kycStatus;
                if (statusProfile != null) {
                    kycStatus = statusProfile.getKycStatus();
                } else {
                    kycStatus = null;
                }
                // Mapping traced: status 1 gives pending, status 0 gives rejected, and any other
                // value, null included, gives approved. A null profile therefore shows approved.
                if (kycStatus == null || kycStatus.intValue() != 1) {
                    if (kycStatus == null || kycStatus.intValue() != 0) {
                        fragment.binding.kycET.setText(fragment.getString(R.string.approved_uppercase));
                    } else {
                        fragment.binding.kycET.setText(fragment.getString(R.string.rejected_uppercase));
                    }
                } else {
                    fragment.binding.kycET.setText(fragment.getString(R.string.pending_uppercase));
                }
            }
            final MyApplication application = MyApplication.instance;
            final SettingsStore settingsStore = AppHelper.getSettingsManager();
            ClientSettingsData data;
            // 0 is View.VISIBLE and 8 is View.GONE. The payment controls appear only when a
            // settings store exists, it has client settings and their payment module equals 1.
            if (settingsStore != null && (data = settingsStore.getClientSettings()) != null && data.getPaymentModule() == 1) {
                final View radioPayment = fragment.binding.radioPayment;
                radioPayment.setVisibility(0);
                final View segmentGroup = fragment.binding.segmentGroup;
                segmentGroup.setVisibility(0);
            } else {
                final View radioPayment = fragment.binding.radioPayment;
                radioPayment.setVisibility(8);
                final View segmentGroup = fragment.binding.segmentGroup;
                segmentGroup.setVisibility(8);
            }
            // onCreateView resets selectedTab to null, so a new view falls back to the basic tab,
            // which selectTab then applies. A tab that is already set reaches selectTab unchanged
            // and returns at its equality check, leaving the visibility as it is.
            String selectedTab = fragment.viewModel.selectedTab;
            if (selectedTab == null) {
                selectedTab = fragment.getString(R.string.basic_small_case);
            }
            fragment.selectTab(selectedTab, true);
        }
        // tac_txt is an optional view in onCreateView, so it can be null here.
        final View tacText = fragment.binding.tacTxt;
        if (tacText != null) {
            tacText.setOnClickListener(new ProfileActionClickListener(fragment, 1));
        }
        fragment.binding.btnLogout.setOnClickListener(new ActionClickListener(5, fragment));
        fragment.binding.addPayment.setOnClickListener(new ProfileActionClickListener(fragment, 2));
        fragment.binding.changeProfile.setOnClickListener(new ProfileActionClickListener(fragment, 3));
        fragment.binding.btnUpdate.setOnClickListener(new ProfileActionClickListener(fragment, 4));
        fragment.binding.segmentGroup.addOnButtonCheckedListener(new FilterCheckedListener(fragment, 1));
        final PaymentDetailsAdapterListener adapterListener = new PaymentDetailsAdapterListener(fragment, 0);
        final PaymentDetailsAdapter paymentAdapter = fragment.paymentAdapter;
        // The listener is set on the adapter before the adapter is attached to the list.
        paymentAdapter.listener = adapterListener;
        fragment.binding.recyclerPayment.setAdapter(paymentAdapter);
    }

    /**
     * Shows the message with a single okay button and no negative button. Nothing is shown while
     * the fragment has no context.
     */
    public static final void showMessageDialog(ProfileFragment fragment, String message) {
        final Context context = fragment.getContext();
        if (context != null) {
            AppHelper.showAlertDialog(context, message, fragment.getString(R.string.okay), null,
                    new PopBackClickListener(true, fragment, 1), null);
        }
    }

    public final void openImagePicker() {
        final FragmentActivity activity = getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity)
            baseActivity = (BaseActivity) activity;
        else
            baseActivity = null;
        if (baseActivity != null) {
            baseActivity.resultCallback = new k1_2(6, this);
            final ActivityResultLauncher imagePickerLauncher = baseActivity.permissionLauncher;
            if (imagePickerLauncher != null) {
                imagePickerLauncher.launch("image/*");
            }
        }
    }

    /**
     * Handles that are already loaded open the picker at once; otherwise the provider list is
     * fetched and PaymentListCallback gets the result. onCreateView sets the list to a new empty
     * ArrayList, so each new view fetches again.
     */
    public final void onAddPaymentClicked() {
        if (!((Collection) this.viewModel.upiHandles).isEmpty()) {
            this.openUpiPicker();
            return;
        }
        final Context context = getContext();
        if (context != null) {
            PaymentService.INSTANCE.fetchUpiProvider(context, new PaymentListCallback(this));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DashboardMenuFragment.updateDashboardMenu(this, false, true, false, true, true, 27);
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives the view;
        // that is why the view state is reset below.
        this.viewModel = (ProfileViewModel) new ViewModelProvider(this).get(ProfileViewModel.class);
        final View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // Before each required lookup, missingId is set to that view's id. The first lookup that
        // returns null falls out of the nesting to the throw at the end, which names that id.
        // Lookups that do not set missingId (barriers, guideline, tac_txt) are optional.
        int missingId = R.id.add_payment;
        final Button addPayment = (Button) ViewBindings.findChildViewById(view, R.id.add_payment);
        if (addPayment != null) {
            missingId = R.id.addressET;
            final TextInputEditText addressET = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.addressET);
            if (addressET != null) {
                final Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_bottom);
                final Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_top);
                missingId = R.id.basic_details;
                final ConstraintLayout basicDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.basic_details);
                if (basicDetails != null) {
                    missingId = R.id.btn_logout;
                    final Button btnLogout = (Button) ViewBindings.findChildViewById(view, R.id.btn_logout);
                    if (btnLogout != null) {
                        missingId = R.id.btn_update;
                        final Button btnUpdate = (Button) ViewBindings.findChildViewById(view, R.id.btn_update);
                        if (btnUpdate != null) {
                            missingId = R.id.change_profile;
                            final ImageView changeProfile = (ImageView) ViewBindings.findChildViewById(view, R.id.change_profile);
                            if (changeProfile != null) {
                                missingId = R.id.emailET;
                                final TextInputEditText emailET = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.emailET);
                                if (emailET != null) {
                                    final Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_center);
                                    missingId = R.id.kycET;
                                    final TextInputEditText kycET = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.kycET);
                                    if (kycET != null) {
                                        missingId = R.id.mobileET;
                                        final TextInputEditText mobileET = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.mobileET);
                                        if (mobileET != null) {
                                            missingId = R.id.nameET;
                                            final TextInputEditText nameET = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.nameET);
                                            if (nameET != null) {
                                                missingId = R.id.payment_details;
                                                final ConstraintLayout paymentDetails = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                        R.id.payment_details);
                                                if (paymentDetails != null) {
                                                    missingId = R.id.payment_error_msg;
                                                    final TextView paymentErrorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.payment_error_msg);
                                                    if (paymentErrorMsg != null) {
                                                        missingId = R.id.profile_image;
                                                        final CircleImageView profileImage = (CircleImageView) ViewBindings.findChildViewById(view,
                                                                R.id.profile_image);
                                                        if (profileImage != null) {
                                                            missingId = R.id.radio_basic;
                                                            final MaterialButton radioBasic = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                    R.id.radio_basic);
                                                            if (radioBasic != null) {
                                                                missingId = R.id.radio_payment;
                                                                final MaterialButton radioPayment = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                        R.id.radio_payment);
                                                                if (radioPayment != null) {
                                                                    missingId = R.id.recycler_payment;
                                                                    final RecyclerView recyclerPayment = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                            R.id.recycler_payment);
                                                                    if (recyclerPayment != null) {
                                                                        missingId = R.id.segment_group;
                                                                        final MaterialButtonToggleGroup segmentGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view,
                                                                                R.id.segment_group);
                                                                        if (segmentGroup != null) {
                                                                            final TextView tacTxt = (TextView) ViewBindings.findChildViewById(view, R.id.tac_txt);
                                                                            missingId = R.id.til_address;
                                                                            // The til_address, til_email, til_mobile and
                                                                            // til_name layouts must exist, though the binding
                                                                            // does not keep them.
                                                                            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_address) != null) {
                                                                                missingId = R.id.til_email;
                                                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_email) != null) {
                                                                                    missingId = R.id.til_kyc;
                                                                                    final TextInputLayout tilKyc = (TextInputLayout) ViewBindings.findChildViewById(view,
                                                                                            R.id.til_kyc);
                                                                                    if (tilKyc != null) {
                                                                                        missingId = R.id.til_mobile;
                                                                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_mobile) != null) {
                                                                                            missingId = R.id.til_name;
                                                                                            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_name) != null) {
                                                                                                // The layout's root view must be a ConstraintLayout
                                                                                                // for this cast to work.
                                                                                                this.binding = new ProfileBinding((ConstraintLayout) view,
                                                                                                        addPayment, addressET, basicDetails, btnLogout, btnUpdate,
                                                                                                        changeProfile, emailET, kycET, mobileET, nameET,
                                                                                                        paymentDetails, paymentErrorMsg, profileImage, radioBasic, radioPayment,
                                                                                                        recyclerPayment, segmentGroup, tacTxt, tilKyc);
                                                                                                final ProfileViewModel profileViewModel = this.viewModel;
                                                                                                // The view model outlives the view, so each new view
                                                                                                // starts with no cached payment details, an empty
                                                                                                // UPI handle list and no tab. Payment details are
                                                                                                // then fetched again when the payment tab is chosen.
                                                                                                profileViewModel.paymentDetails = null;
                                                                                                profileViewModel.upiHandles = new ArrayList<>();
                                                                                                this.viewModel.selectedTab = null;
                                                                                                return this.binding.root;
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns "package:type/entry", so a layout with no btn_update throws
        // "Missing required view with ID: <package>:id/btn_update".
        final String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The profile is requested again each time the view is created; the request only starts
        // while a context exists.
        final Context context = getContext();
        if (context != null) {
            ProfileService.INSTANCE.fetchPartnerProfile(context, new LoginProfileCallback(this));
        }
    }

    /**
     * Turns the cached UpiHandle objects into their handle strings, keeping their order. The
     * picker gets the payment status, and the choice goes to PaymentDetailsAdapterListener(this,
     * 1).
     */
    public final void openUpiPicker() {
        final Context context = getContext();
        if (context != null) {
            final ArrayList list = new ArrayList<>();
            for (UpiHandle handle : (List<UpiHandle>) this.viewModel.upiHandles) {
                list.add(handle.getUpiHandle());
            }
            final PaymentDetailsAdapterListener selectionListener = new PaymentDetailsAdapterListener(this, 1);
            UpiHandleSelector.show(context, list, selectionListener, this.viewModel.getPaymentStatus());
        }
    }

    /**
     * Shows the cached payment details: a null or empty list hides the recycler and shows the "not
     * found" message with a full stop added, while a non-empty list shows the recycler and hands
     * the list to the adapter.
     */
    public final void updatePaymentDetails() {
        final ProfileViewModel profileViewModel = this.viewModel;
        final ArrayList paymentDetails = profileViewModel.paymentDetails;
        final int hidden = 8;
        if (paymentDetails == null) {
            final View recyclerPayment = this.binding.recyclerPayment;
            recyclerPayment.setVisibility(8);
            final View paymentErrorMsg = this.binding.paymentErrorMsg;
            paymentErrorMsg.setVisibility(0);
            final String message = getString(R.string.payment_details_not_found) + ".";
            this.binding.paymentErrorMsg.setText(message);
        } else {
            if (paymentDetails != null) {
                if (paymentDetails.size() > 0) {
                    final View recyclerPayment = this.binding.recyclerPayment;
                    recyclerPayment.setVisibility(0);
                    final View paymentErrorMsg = this.binding.paymentErrorMsg;
                    paymentErrorMsg.setVisibility(8);
                    this.paymentAdapter.setItems(paymentDetails);
                } else {
                    final View recyclerPayment = this.binding.recyclerPayment;
                    recyclerPayment.setVisibility(8);
                    final View paymentErrorMsg = this.binding.paymentErrorMsg;
                    paymentErrorMsg.setVisibility(0);
                    final String message = getString(R.string.payment_details_not_found) + ".";
                    this.binding.paymentErrorMsg.setText(message);
                }
            }
        }
        final int paymentStatus = this.viewModel.getPaymentStatus();
        // Only a status of exactly 100 hides the add button: status 2 gives 0 (VISIBLE), status
        // 100 gives 8 (GONE).
        final int visibility = paymentStatus == 0 || paymentStatus != 100 ? 0 : hidden;
        this.binding.addPayment.setVisibility(visibility);
    }

    /**
     * Shows one tab by comparing tab with the localised strings basic_small_case and payment. A
     * value equal to the current selectedTab does nothing. Any other string is stored but changes
     * no visibility. With updateToggle false the toggle buttons are left as they are.
     */
    public final void selectTab(String tab, boolean updateToggle) {
        if (Objects.equals(this.viewModel.selectedTab, tab)) {
            return;
        }
        this.viewModel.selectedTab = tab;
        if (Objects.equals(tab, getString(R.string.basic_small_case))) {
            this.binding.basicDetails.setVisibility(0);
            this.binding.paymentDetails.setVisibility(8);
            this.binding.btnUpdate.setVisibility(0);
            // The basic tab always hides the add-payment button. On the payment tab only
            // updatePaymentDetails sets it, so before the fetch returns it keeps the basic tab's
            // hidden state.
            this.binding.addPayment.setVisibility(8);
            if (updateToggle) {
                this.binding.radioBasic.setChecked(true);
            }
        } else if (Objects.equals(tab, getString(R.string.payment))) {
            // Cached details are shown at once; otherwise they are fetched, and
            // PaymentDetailsLoadCallback gets the result while the panel is already visible.
            if (this.viewModel.paymentDetails != null) {
                updatePaymentDetails();
            } else {
                final Context context = getContext();
                if (context != null) {
                    PaymentService.INSTANCE.fetchPartnerPaymentDetail(context, new PaymentDetailsLoadCallback(this));
                }
            }
            this.binding.paymentDetails.setVisibility(0);
            this.binding.basicDetails.setVisibility(8);
            this.binding.btnUpdate.setVisibility(8);
            if (updateToggle) {
                this.binding.radioPayment.setChecked(true);
            }
        }
    }

    /**
     * Asks the partner to confirm logging out; ProfileDialogClickListener's default action logs out.
     */
    public final void confirmLogout() {
        // Nothing is shown while the fragment has no context. The positive button is logout, the
        // negative button is cancel, and ProfileDialogClickListener with code 3 handles the click.
        final Context context = getContext();
        if (context != null) {
            AppHelper.showAlertDialog(context, getString(R.string.are_you_sure_you_want_to_logout),
                    getString(R.string.logout), getString(R.string.cancel), new ProfileDialogClickListener(this, 3), null);
        }
    }

    /**
     * Asks for the camera permission first; once granted, the pending k1_2(6, this) opens the photo
     * source chooser (see PermissionResultHandler).
     */
    public final void showImagePicker() {
        // The pending handler is stored in the activity's progressDialog field before the
        // permission request starts. A host that is not a BaseActivity makes the call do nothing.
        final FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            final BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.progressDialog = new k1_2(6, this);
            baseActivity.notificationLauncher.launch(new String[]{Manifest.permission.CAMERA});
        }
    }

    /**
     * Lets the partner take a photo (item 0) or pick one from the gallery (item 1).
     */
    public final void showImageSourceDialog() {
        // The order of the array fixes the index that ProfileDialogClickListener(this, 0) gets, so
        // reordering the items swaps the two actions.
        final Context context = getContext();
        if (context != null) {
            new AlertDialog.Builder(context)
                    .setItems(new String[]{getString(R.string.profile_take_photo), getString(R.string.profile_choose_from_gallery)},
                            new ProfileDialogClickListener(this, 0))
                    .show();
        }
    }

    /**
     * A gallery image was picked: it is cropped into a new image file, which the crop result then
     * uploads.
     */
    public final void onImagePicked(Uri uri) {
        // A null uri or a detached fragment ends the call with no message.
        final Context context = getContext();
        if (uri == null || context == null) {
            return;
        }
        final File imageFile = FileUtils.createImageFile(context);
        if (imageFile == null) {
            AppUtils.showToast(getString(R.string.something_went_wrong_please_try_again));
            return;
        }
        // The file and its Uri stay in the view model while the crop runs; the crop writes into
        // that same file, since destination is built from it.
        viewModel.imageFile = imageFile;
        viewModel.imageUri = Uri.fromFile(imageFile);
        startImageCrop(this, uri, Uri.fromFile(imageFile));
    }

    /**
     * The picked image is uploaded and response is its link: the profile is updated with it.
     */
    public final void onPresignedUrlSuccess(Pair pair, Object response) {
        // Only goes ahead when pair is null and response is a String link, and the fragment has a
        // context; in any other case nothing happens. ProfileImageUploadCallback gets the same
        // link as the request.
        final Context context = getContext();
        if (pair == null && response instanceof String && context != null) {
            final String imageUrl = (String) response;
            final ImageUploadRequest request = new ImageUploadRequest();
            request.setImageUrl(imageUrl);
            ProfileService.INSTANCE.uploadProfileImage(context, request, new ProfileImageUploadCallback(this, imageUrl));
        }
    }

    /**
     * UPI can be added: the UPI handle list is fetched first unless it is already loaded.
     */
    public final void showUpiForm() {
        // This checks paymentList, not the upiHandles list that onAddPaymentClicked checks. An
        // empty list starts the fetch and returns without opening the form.
        if (viewModel.paymentList.isEmpty()) {
            final Context context = getContext();
            if (context != null) {
                PaymentService.INSTANCE.fetchUpiProvider(context, new PaymentListCallback(this));
            }
            return;
        }
        showBankForm();
    }

    /**
     * Opens the add-payment sheet for what can still be added (0 both, 1 bank account only, 2 UPI
     * only, as ProfileViewModel.getPaymentStatus gives it); an added entry comes back to
     * PaymentDetailsAdapterListener(this, 1).
     */
    public final void showBankForm() {
        // Each UpiHandle becomes its handle string. Any other entry becomes String.valueOf of that
        // entry, which gives "null" for a null entry.
        final ArrayList<String> handles = new ArrayList<>();
        for (Object handle : viewModel.paymentList) {
            handles.add(handle instanceof UpiHandle ? ((UpiHandle) handle).getUpiHandle() : String.valueOf(handle));
        }
        final Bundle args = new Bundle();
        args.putStringArrayList("upi_handle_list", handles);
        args.putInt("data_to_add", viewModel.getPaymentStatus());
        // callback is a static field, so the sheet shown last sets the listener any sheet will
        // use. It is set before the sheet is shown.
        AddPaymentSheet.callback = new PaymentDetailsAdapterListener(this, 1);
        final AddPaymentSheet sheet = new AddPaymentSheet();
        sheet.setArguments(args);
        sheet.show(getChildFragmentManager(), "AddPaymentSheet");
    }

    /** Shows the view model's payment details again, after one was removed. */
    public final void refreshList() {
        // Hands the list to the adapter first, so an empty list clears the adapter.
        // updatePaymentDetails then shows the not-found message and sets the add button for the
        // new status.
        if (viewModel != null && viewModel.paymentDetails != null) {
            paymentAdapter.setItems(viewModel.paymentDetails);
            updatePaymentDetails();
        }
    }
}
