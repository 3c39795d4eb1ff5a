/*
 * Handles the promotions API result for a PromotionFragment. On success with a payload, it fills
 * the view model's promotions with a new list and asks the fragment to show them. A missing
 * promotion list gives an empty list. If the response or payload is null, or errorResponse is set,
 * it hides the pager and shows a one-button alert. The alert text is the server message, a generic
 * fallback, or the error's second element, and its button listener is PopBackClickListener. Both
 * failure paths need binding to be set, or they throw.
 */
package app.promo;

import android.content.Context;
import android.util.Pair;

import app.helpers.AppHelper;

import com.asksira.loopingviewpager.LoopingViewPager;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.PromotionItem;
import in.soltazo.partnerconnect.rest.response.PromotionResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.promo.PromotionFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import v8.LanguageItemBinding;
import app.invoice3.PopBackClickListener;
import app.callback.ResponseCallback;

public final class PromotionResponseCallback implements ResponseCallback {
   public final PromotionFragment fragment;

   public PromotionResponseCallback(PromotionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onResponse(Pair errorResponse, Object result) {
      GenericResponse response = (GenericResponse)result;
      PromotionFragment promotionFragment = this.fragment;
      if (errorResponse == null) {
         PromotionResponse data;
         Unit handled;
         // handled stays null when the response or its payload is null, which routes control into
         // the failure block below.
         if (response != null && (data = (PromotionResponse)response.getT()) != null) {
            PromotionViewModel viewModel = promotionFragment.viewModel;
            if (viewModel != null) {
               List<PromotionItem> promotionList = data.getPromotionList();
               // A new ArrayList is assigned, and the returned elements are copied into it; the
               // view model does not keep the response's own list object.
               ArrayList items = new ArrayList();
               viewModel.promotions = items;
               items.addAll(promotionList != null ? (Collection)promotionList : new ArrayList());
            }

            // This runs even when viewModel is null, in which case no list is stored.
            promotionFragment.showPromotions();
            handled = Unit.INSTANCE;
         } else {
            handled = null;
         }

         if (handled == null) {
            LanguageItemBinding binding = promotionFragment.binding;
            if (binding == null) {
               // Throws instead of skipping, so binding must already exist when a failed response
               // arrives.
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((LoopingViewPager)binding.viewPager).setVisibility(8);
            String message;
            if (response != null) {
               message = response.getMessage();
            } else {
               message = null;
            }

            // Fallback order: the server's message first, then the localized generic-error string
            // from the binding's context.
            if (message == null) {
               message = binding.getRoot().getContext().getString(R.string.something_went_wrong_please_try_again);
               Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.somet…t_wrong_please_try_again)");
            }

            Context context = promotionFragment.getContext();
            // If the fragment is detached, the alert is skipped but the pager stays hidden.
            if (context != null) {
               AppHelper.showAlertDialog(context, message, promotionFragment.getString(R.string.okay), null, new PopBackClickListener(true, promotionFragment, 2), null);
            }
         }

      } else {
         LanguageItemBinding binding = promotionFragment.binding;
         if (binding != null) {
            ((LoopingViewPager)binding.viewPager).setVisibility(8);
            Object second = errorResponse.second;
            Intrinsics.checkNotNullExpressionValue(second, "errorResponse.second");
            // The cast assumes the error's second element is a String; any other type throws
            // ClassCastException.
            String message = (String)second;
            Context context = promotionFragment.getContext();
            if (context != null) {
               AppHelper.showAlertDialog(context, message, promotionFragment.getString(R.string.okay), null, new PopBackClickListener(true, promotionFragment, 2), null);
            }

         } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
      }
   }
}
