/*
 * Routes list callbacks and network replies for several screens through one class. The kind fixed
 * at construction decides what owner and arg are cast to and which branch runs. onQuantityChanged
 * handles list events: it toggles a filter, refreshes a row, opens a category's products, loads a
 * sku or updates the cart in the background. onResponse hands server replies to handleResponse.
 * The same kind number means different things in the two paths: kind 0 expects a list and an
 * adapter in onQuantityChanged, but an OTP dialog and a String in handleResponse. So a handler
 * only fits the callback it was built for.
 */
package app.cart;

import app.util.AppUtils;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BaseBottomSheetFragment;
import app.callback.PaymentListener;
import app.callback.QuantityListener;
import app.callback.ResponseCallback;
import app.obdezo.OtpVerificationHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import app.product.CartUpdateTask;
import app.profile.ProfileViewModel;
import app.sheets.AddPaymentSheet;
import app.sheets.OtpVerificationDialog;
import app.strings.StringConcatHelper;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.models.category.CategoryModel;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.rest.response.category.CategoryResponse;
import in.soltazo.partnerconnect.rest.response.filter.FilterAttributes;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.catalogue.CatalogueFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment;

import java.util.ArrayList;

public final class CallbackHandler implements QuantityListener, ResponseCallback {
    /**
     * Second object, cast per branch: a ChoiceAdapter, CartViewHolder2, RecyclerView,
     * ProductResponse, ProductDescriptionFragment, String, AddPaymentSheet or
     * PartnerPaymentDetails, depending on kind and callback.
     */
    public final Object arg;
    /**
     * Selects the branch in both callbacks. Values 0 to 3 have their own cases in
     * onQuantityChanged and any other value takes the default branch; in handleResponse every
     * value above 1 takes the default branch.
     */
    public final int kind;
    /**
     * Main object the branch acts on, cast to the type its kind expects; a kind paired with the
     * wrong owner ends in a ClassCastException only when the callback fires.
     */
    public final Object owner;

    /**
     * Stores the arguments as given in the order kind, owner, arg, with no checks.
     */
    public CallbackHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.arg = obj2;
    }

    @Override // app.callback.QuantityListener
    public final void onQuantityChanged(int index) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) this.owner;
                ChoiceAdapter choiceAdapter = (ChoiceAdapter) this.arg;
                // Toggles the filter at index and rebinds only that row; an empty list or an index
                // at or past the end does nothing. Example: with three filters, an unselected one
                // at index 1 becomes selected and row 1 is redrawn.
                if (arrayList.size() > 0 && index < arrayList.size()) {
                    ((FilterAttributes) arrayList.get(index)).setSelected(!((FilterAttributes) arrayList.get(index)).isSelected());
                    choiceAdapter.notifyItemChanged(index);
                    break;
                }
                break;
            case 1:
                // Rebinds the holder's current binding position in the product list when the value
                // is 1; any other value is ignored.
                if (index == 1) {
                    ProductListAdapter productListAdapter = (ProductListAdapter) this.owner;
                    productListAdapter.notifyItemChanged(((CartViewHolder2) this.arg).getBindingAdapterPosition());
                    break;
                }
                break;
            case 2:
                ChoiceAdapter choiceAdapter2 = ((CatalogueFragment) this.owner).adapter;
                CategoryModel categoryModel;
                // An index outside the adapter's items gives no model, so nothing is opened.
                if (index < 0 || index >= choiceAdapter2.items.size()) {
                    choiceAdapter2.getClass();
                    categoryModel = null;
                } else {
                    categoryModel = (CategoryModel) choiceAdapter2.items.get(index);
                }
                if (categoryModel != null) {
                    CategoryResponse parentCategory = categoryModel.getParentCategory();
                    // Any exception while finding the NavController from the list view or
                    // navigating, including one from a null parent category, is printed and
                    // swallowed, so the tap simply has no effect.
                    try {
                        RecyclerView recyclerView = (RecyclerView) this.arg;
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "this@apply");
                        NavController navController = Navigation.findNavController(recyclerView);
                        int id2 = parentCategory.getId();
                        String categoryName = parentCategory.getCategoryName();
                        Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
                        // The bundle carries the parent category's id and name, not the tapped
                        // model's own.
                        Bundle bundle = new Bundle();
                        bundle.putInt("category_id", id2);
                        bundle.putString("category_name", categoryName);
                        navController.navigate(R.id.toProductListFragment, bundle, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;
            case 3:
                ProductDescriptionFragment productDescriptionFragment = (ProductDescriptionFragment) this.owner;
                ProductResponse productResponse = (ProductResponse) this.arg;
                String skuId = productResponse.getSkuId();
                int i2 = ProductDescriptionFragment.INDEX;
                // Loads the product's own sku into the description screen.
                productDescriptionFragment.loadSku(skuId);
                break;
            default:
                // The cart update runs on a background thread through AsyncTask.execute, and only
                // for the value 1.
                if (index == 1) {
                    Cart cart = (Cart) this.owner;
                    ProductDescriptionFragment productDescriptionFragment2 = (ProductDescriptionFragment) this.arg;
                    AsyncTask.execute(new CartUpdateTask(cart, productDescriptionFragment2, 1));
                    break;
                }
                break;
        }
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair error, Object data) {
        switch (this.kind) {
            case 0:
                handleResponse(error, (GenericResponse) data);
                break;
            case 1:
                handleResponse(error, (GenericResponse) data);
                break;
            default:
                handleResponse(error, (GenericResponse) data);
                break;
        }
    }

    /**
     * Shows a request's outcome on the screen chosen by kind; a non-null error pair means the call
     * failed, and kind 0 shows its second element as text.
     */
    public final void handleResponse(Pair error, GenericResponse response) {
        int i = this.kind;
        String message = null;
        Object obj = this.owner;
        Object obj2 = null;
        switch (i) {
            case 0:
                // Kind 0, OTP dialog: an error shows its message, otherwise the payload decides
                // between a failure toast and success.
                if (error != null) {
                    AppUtils.showToast((String) error.second);
                    break;
                } else {
                    if (response != null) {
                        obj2 = response.getT();
                    }
                    // With no payload, the server message is shown, or the generic retry text when
                    // there is no response or no message.
                    if (obj2 == null) {
                        if (response == null || (message = response.getMessage()) == null) {
                            message = ((OtpVerificationDialog) obj).getString(R.string.something_went_wrong_please_try_again);
                            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.somet…t_wrong_please_try_again)");
                        }
                        AppUtils.showToast(message);
                        break;
                    } else {
                        // A String payload is shown as is; any other payload shows the server
                        // message with a period added, so Verified becomes Verified.
                        if (obj2 instanceof String) {
                            message = (String) obj2;
                        } else {
                            message = StringConcatHelper.concat(response.getMessage(), ".");
                        }
                        AppUtils.showToast(message);
                        // Passes arg and an empty string to the static handler only when one is
                        // registered; the dialog is dismissed either way.
                        OtpVerificationHandler otpVerificationHandler = OtpVerificationDialog.instance;
                        if (otpVerificationHandler != null) {
                            otpVerificationHandler.applyOtpResult((String) this.arg, "", true);
                        }
                        ((OtpVerificationDialog) obj).dismiss();
                        break;
                    }
                }
            case 1:
                // Kind 1, payment sheet: an error, a missing response or a missing payload leaves
                // the sheet open with no message.
                if (error == null && response != null) {
                    PartnerPaymentDetails partnerPaymentDetails = (PartnerPaymentDetails) response.getT();
                    if (partnerPaymentDetails != null) {
                        PartnerPaymentDetails partnerPaymentDetails2 = (PartnerPaymentDetails) obj;
                        BaseBottomSheetFragment addPaymentSheet = (AddPaymentSheet) this.arg;
                        // Only the payment type is copied from owner's details onto the returned
                        // details, which then go to the sheet's static listener if one is set
                        // before the sheet closes.
                        partnerPaymentDetails.setPaymentType(partnerPaymentDetails2.getPaymentType());
                        PaymentListener paymentListener = AddPaymentSheet.callback;
                        if (paymentListener != null) {
                            paymentListener.onPaymentFailed(partnerPaymentDetails);
                        }
                        addPaymentSheet.dismiss();
                        break;
                    }
                }
                break;
            default:
                // Default kind, profile screen: acts only on a success with a non-null String
                // payload; otherwise nothing changes.
                if (error == null && response != null && ((String) response.getT()) != null) {
                    ProfileFragment profileFragment = (ProfileFragment) obj;
                    PartnerPaymentDetails partnerPaymentDetails3 = (PartnerPaymentDetails) this.arg;
                    ProfileViewModel profileViewModel = profileFragment.viewModel;
                    // An uninitialized viewModel ends in Kotlin's uninitialized-property
                    // exception.
                    if (profileViewModel == null) {
                        Intrinsics.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    // The old list is kept in iterable, then the view model gets a fresh ArrayList
                    // that is refilled from it, so afterwards it holds a new list object.
                    Iterable iterable = profileViewModel.paymentDetails;
                    if (iterable != null) {
                        profileViewModel.paymentDetails = new ArrayList();
                        ProfileViewModel profileViewModel2 = profileFragment.viewModel;
                        if (profileViewModel2 == null) {
                            Intrinsics.throwUninitializedProperty("viewModel");
                            throw null;
                        }
                        ArrayList arrayList = profileViewModel2.paymentDetails;
                        if (arrayList != null) {
                            // keep every entry except the one matching these payment details
                            ArrayList remaining = new ArrayList();
                            for (Object item : iterable) {
                                PartnerPaymentDetails details = (PartnerPaymentDetails) item;
                                // An entry matches only when both payment type and id equal arg's.
                                // Example: with entries (type 1, id 7) and (type 2, id 7) and arg
                                // (type 1, id 7), only the second stays.
                                if (details.getPaymentType() == partnerPaymentDetails3.getPaymentType()
                                        && details.getId() == partnerPaymentDetails3.getId()) {
                                    continue;
                                }
                                remaining.add(item);
                            }
                            arrayList.addAll(remaining);
                        }
                        // Redraws the profile list after the entry is dropped.
                        profileFragment.refreshList();
                        break;
                    }
                }
                break;
        }
    }
}
