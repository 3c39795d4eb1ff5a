/*
 * Handles clicks for three controls on the reward product screen, chosen by the action code: 0
 * raises the quantity, 1 lowers it, and any other value opens the product's terms in a dialog. A
 * quantity change first checks the fragment's static limits. It then stores the new quantity on
 * the fragment, recomputes the static total as quantity times the product's points, and shows that
 * total. If reading the product throws, a toast is shown and the screen navigates up. The terms
 * path does nothing when the product, its terms text or the context is missing.
 */
package app.reward;

import app.util.AppUtils;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.product_detail.RewardProductItemFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class ProductQuantityClickListener implements View.OnClickListener {
   public final int action;
   public final RewardProductItemFragment fragment;

   public ProductQuantityClickListener(RewardProductItemFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      int fallbackPoints = 1;
      RewardProductItemFragment fragment = this.fragment;
      switch(action) {
         case 0: {
            // increase quantity
            int totalPoints = RewardProductItemFragment.totalPoints;
            int quantity = fragment.getQty();
            int maxQuantity = RewardProductItemFragment.maxQty;
            // A maxQty of 0 or less means no cap, so only the stock check applies. Example: maxQty
            // 5, availableStock 3 and quantity 3 passes the cap check but hits the stock check.
            if(maxQuantity > 0 && quantity >= maxQuantity) {
               AppUtils.showToast(fragment.getString(R.string.maximum_limit_reached_for_this_product));
            } else if(quantity >= RewardProductItemFragment.availableStock) {
               AppUtils.showToast(fragment.getString(R.string.no_more_quantity_available));
            } else {
               int newQuantity = quantity + 1;
               fragment.setQty(newQuantity);
               try {
                  RewardProductViewModel viewModel = fragment.viewModel;
                  // An unset view model throws here and is caught below, which shows the error
                  // toast and leaves the screen; the quantity was already changed by then.
                  if(viewModel == null) {
                     Intrinsics.throwUninitializedProperty("viewModel");
                     throw null;
                  }
                  RewardProductItem product = viewModel.product;
                  // The product's points are used when it is loaded, otherwise 1 per unit.
                  // Example: quantity 4 at 150 points stores and shows 600. The static total is
                  // assigned before it is displayed.
                  fragment.showTotalPoints(RewardProductItemFragment.totalPoints = newQuantity * (product != null ? product.getPoints() : fallbackPoints));
               } catch(Exception e) {
                  e.printStackTrace();
                  try {
                     AppUtils.showToast(fragment.getString(R.string.something_went_wrong_please_try_again));
                     // Navigating up can fail as well, so it has its own catch.
                     NavHostFragment.findNavController(fragment).navigateUp();
                  } catch(Exception e1) {
                     e1.printStackTrace();
                  }
               }
            }
            return;
         }
         case 1: {
            // decrease quantity
            int totalPoints = RewardProductItemFragment.totalPoints;
            int quantity = fragment.getQty();
            // The quantity never goes below minQty; at the minimum only a toast is shown.
            if(quantity <= RewardProductItemFragment.minQty) {
               AppUtils.showToast(fragment.getString(R.string.minimum_limit_reached_for_this_product));
            } else {
               quantity--;
               fragment.setQty(quantity);
               try {
                  RewardProductViewModel viewModel = fragment.viewModel;
                  if(viewModel == null) {
                     Intrinsics.throwUninitializedProperty("viewModel");
                     throw null;
                  }
                  RewardProductItem product = viewModel.product;
                  fragment.showTotalPoints(RewardProductItemFragment.totalPoints = quantity * (product != null ? product.getPoints() : fallbackPoints));
               } catch(Exception e) {
                  e.printStackTrace();
                  try {
                     AppUtils.showToast(fragment.getString(R.string.something_went_wrong_please_try_again));
                     NavHostFragment.findNavController(fragment).navigateUp();
                  } catch(Exception e1) {
                     e1.printStackTrace();
                  }
               }
            }
            return;
         }
         default: {
            // show the product's terms and conditions
            int totalPoints = RewardProductItemFragment.totalPoints;
            RewardProductViewModel viewModel = fragment.viewModel;
            if(viewModel == null) {
               // Unlike the two quantity paths, this throw is not caught in this method.
               Intrinsics.throwUninitializedProperty("viewModel");
               throw null;
            }
            RewardProductItem product = viewModel.product;
            if(product != null) {
               String tnc = product.getTnc();
               if(tnc != null) {
                  Context context = fragment.getContext();
                  if(context != null) {
                     Dialog dialog = new Dialog(context, R.style.ThemeOverlay_Material3_MaterialAlertDialog_Centered);
                     // 1 = no title bar
                     dialog.requestWindowFeature(1);
                     dialog.setCancelable(true);
                     dialog.setContentView(R.layout.dialog_tnc);
                     TextView description = (TextView)dialog.findViewById(R.id.tnc_desc);
                     description.setMovementMethod(new ScrollingMovementMethod());
                     // The terms are rendered from HTML, and the scrolling movement method lets
                     // long text scroll inside the view.
                     description.setText(AppUtils.fromHtml(tnc));
                     dialog.show();
                  }
               }
            }
            return;
         }
      }
   }
}
