/*
 * Handles the server reply to a reward order validation for one product. If the reply carries no
 * error pair, it checks whether any item was flagged invalid. If one was, that item's error is
 * shown in an alert. Otherwise it formats a success message with the order's total points and
 * navigates to the order-complete screen. A missing body or missing validation payload leads to a
 * generic retry alert instead. If the error pair is non-null, nothing is done here.
 */
package app.reward;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;
import in.soltazo.partnerconnect.rest.response.reward.validation.RewardOrderItemValidity;
import in.soltazo.partnerconnect.rest.response.reward.validation.RewardOrderValidationResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.reward.product_detail.RewardProductItemFragment;

import androidx.navigation.NavController;

import java.util.Iterator;

import kotlin.Unit;

import androidx.navigation.fragment.NavHostFragment;

import app.comments.PagingConfig;

import app.invoice3.PopBackClickListener;

import app.callback.ResponseCallback;

public final class PlaceOrderCallback implements ResponseCallback {
   public final RewardProductItemFragment fragment;
   public final RewardProductItem item;

   public PlaceOrderCallback(RewardProductItemFragment fragment, RewardProductItem item) {
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final void onResponse(Pair error, Object body) {
      GenericResponse response = (GenericResponse)body;
      // Only a call without an error pair is processed; otherwise the method returns without any
      // alert.
      if(error == null) {
         // result stays null unless a validation payload was read, and that null later selects the
         // generic failure alert.
         Unit result = null;
         RewardProductItemFragment fragment = this.fragment;
         if(response != null) {
            RewardOrderValidationResponse validation = (RewardOrderValidationResponse)response.getT();
            if(validation != null) {
               int totalPoints = RewardProductItemFragment.totalPoints;
               // Breaking out of orderHandled skips the success path after an invalid item's
               // alert; leaving itemsChecked runs the success path.
               orderHandled: {
                  itemsChecked: {
                     // The items are scanned only when the whole response is marked invalid. Only
                     // the first invalid item's error is shown. If no item turns out invalid, the
                     // success path still runs.
                     if(validation.isInValid()) {
                        Iterator<RewardOrderItemValidity> iterator = validation.getRewardItemValidity().iterator();

                        while(true) {
                           if(!iterator.hasNext()) {
                              break itemsChecked;
                           }

                           RewardOrderItemValidity validity = iterator.next();
                           if(validity.isInvalid()) {
                              String message = validity.getError();
                              Context context = fragment.getContext();
                              if(context != null) {
                                 String okay = fragment.getString(R.string.okay);
                                 // The alert appears only while the fragment still has a context,
                                 // but in either case the success path is skipped.
                                 AppHelper.showAlertDialog(context, message, okay, null, new PopBackClickListener(true, fragment, 5), null);
                              }
                              break orderHandled;
                           }
                        }
                     }
                  }

                  // no invalid item: report the placed order
                  RewardProductItem item = this.item;
                  int points = item.getPoints();
                  // Example: a quantity of 3 at 250 points each puts 750 into the message.
                  Object[] formatArgs = new Object[]{Integer.valueOf(item.getQty() * points)};
                  String message = fragment.getString(R.string.gift_order_for_points_reward_points_has_been_placed_successfully, formatArgs);

                  try {
                     NavController navController = NavHostFragment.findNavController(fragment);
                     PagingConfig defaults = RewardDefaults.defaultConfig;
                     Bundle args = new Bundle();
                     // The order id passed on is always 0.
                     args.putInt("order_id", 0);
                     args.putString("message", message);
                     navController.navigate(R.id.toOrderCompleteFragment, args, null);
                  } catch (Exception e) {
                     // Any exception from finding the controller or navigating is printed and
                     // swallowed, which leaves the user on this screen.
                     e.printStackTrace();
                  }
               }
               // Reached after either the invalid-item alert or the success path, so neither falls
               // through to the generic alert.
               result = Unit.INSTANCE;
            }
         }

         if(result == null) {
            String message = fragment.getString(R.string.something_went_wrong_please_try_again);
            int totalPoints = RewardProductItemFragment.totalPoints;
            Context context = fragment.getContext();
            if(context != null) {
               String okay = fragment.getString(R.string.okay);
               AppHelper.showAlertDialog(context, message, okay, null, new PopBackClickListener(false, fragment, 5), null);
            }
         }
      }

   }
}
