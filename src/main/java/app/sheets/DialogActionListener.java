/*
 * Handles dialog button clicks for several screens through a single listener. The int kind picks a
 * branch, and the target object is cast to the type that branch expects. Branches cover confirming
 * a cart-item removal, delegating to APIHandler, navigating up (exceptions swallowed), choosing a
 * referral type, applying a product-list sort, and placing a reward redemption order. Any kind not
 * matched by a case falls to the reward-order branch.
 */
package app.sheets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.cart.CartChangeListener;

import in.soltazo.partnerconnect.rest.APIHandler;
import in.soltazo.partnerconnect.rest.RewardService;
import in.soltazo.partnerconnect.rest.request.GetProductRequest;
import in.soltazo.partnerconnect.rest.request.reward.catalogue.CreatePartnerOrderRequest;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;
import in.soltazo.partnerconnect.ui.fragments.auth.signup.SignupFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.contactUs.ContactUsFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.partner_referral.PartnerReferralFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.product_list.ProductListFragment;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.product_detail.RewardProductItemFragment;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.Navigation;

import androidx.paging.PagingDataAdapter;

import app.productlist.ProductListViewModel;

import app.reward.PlaceOrderCallback;
import app.reward.RewardProductViewModel;

// Shared dialog button handler; kind selects the screen and action.
public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Must agree with target's runtime type; a mismatch throws ClassCastException at the branch's
     * cast. Values other than 0 to 6 all act as the reward branch.
     */
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int clickPosition) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ProductQtyDialog sheet = (ProductQtyDialog) target;
                // Kind 0 is the "Yes" of the remove prompt raised by QuantityClickListener kind 0.
                // The static callback is told first, then the sheet is dismissed even when no
                // callback is set.
                CartChangeListener cartChangeListener = ProductQtyDialog.qtyCallback;
                if (cartChangeListener != null) {
                    cartChangeListener.onRemove();
                }
                sheet.dismiss();
                return;
            case 1:
                // Passes the clicked position on, so APIHandler can tell which alert button was
                // pressed.
                APIHandler.onAlertButtonClick((APIHandler) target, dialogInterface, clickPosition);
                return;
            case 2:
                View view = (View) target;
                try {
                    // findNavController throws when the view has no NavController; the exception
                    // is printed and dropped so the click cannot crash.
                    Navigation.findNavController(view).navigateUp();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                SignupFragment signupFragment = (SignupFragment) target;
                try {
                    NavHostFragment.findNavController(signupFragment).navigateUp();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 4:
                ContactUsFragment contactUsFragment = (ContactUsFragment) target;
                try {
                    NavHostFragment.findNavController(contactUsFragment).navigateUp();
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 5:
                PartnerReferralFragment partnerReferralFragment = (PartnerReferralFragment) target;
                // clickPosition is the chosen item's index in the dialog's list.
                partnerReferralFragment.onReferralTypeSelected(clickPosition);
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 6:
                ProductListFragment productListFragment = (ProductListFragment) target;
                // Picking the current index skips the request update and reload. For example, with
                // index 2 already selected, tapping 2 only refreshes filter visibility and
                // dismisses.
                if (productListFragment.selectedSortIndex != clickPosition) {
                    productListFragment.selectedSortIndex = clickPosition;
                    ProductListViewModel productListViewModel = productListFragment.viewModel;
                    String sortBy = ProductListViewModel.getSortParam(clickPosition, true);
                    // The index was just stored, so both parameters come from the same position:
                    // true yields the sort field and false the sort direction.
                    String sortByType = ProductListViewModel.getSortParam(productListFragment.selectedSortIndex, false);
                    GetProductRequest request = productListViewModel.request;
                    request.setSortBy(sortBy);
                    request.setSortByType(sortByType);
                    // The shared request is mutated in place and handed to the data source;
                    // refresh() then makes the paging adapter reload with the new sort.
                    productListViewModel.dataSource.updateRequest(request);
                    PagingDataAdapter recyclerAdapterBase = productListFragment.adapter;
                    if (recyclerAdapterBase != null) {
                        recyclerAdapterBase.refresh();
                    }
                }
                productListFragment.updateFilterVisibility();
                // Unlike kind 5, this branch dismisses without a null check, so dialogInterface
                // must be non-null here.
                dialogInterface.dismiss();
                return;
            default:
                RewardProductItemFragment productItemFragment = (RewardProductItemFragment) target;
                RewardProductViewModel rewardProductViewModel = productItemFragment.viewModel;
                RewardProductItem rewardProductItem = rewardProductViewModel.product;
                // Nothing happens if the product has not been loaded or the fragment has no
                // context.
                if (rewardProductItem != null) {
                    CreatePartnerOrderRequest createPartnerOrderRequest = new CreatePartnerOrderRequest();
                    createPartnerOrderRequest.setType(rewardProductItem.getType());
                    createPartnerOrderRequest.setOrderDetails(rewardProductItem);
                    Context context = productItemFragment.getContext();
                    if (context != null) {
                        // PlaceOrderCallback gets both the fragment and the product to handle the
                        // redemption response.
                        RewardService.INSTANCE.placePartnerRedemptionRequest(context, createPartnerOrderRequest, new PlaceOrderCallback(productItemFragment, rewardProductItem));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
