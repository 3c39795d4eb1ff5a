/*
 * Holds the reward product currently shown, null until something assigns it.
 */
package app.reward;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;

public final class RewardProductViewModel extends ViewModel {
   public RewardProductItem product;
}
