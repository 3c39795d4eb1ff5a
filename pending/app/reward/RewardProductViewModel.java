package app.reward;

import androidx.lifecycle.g1_2;

import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;

/**
 * Holds the product on screen. While it is null, quantity changes count 1 point per unit.
 */
public final class RewardProductViewModel extends g1_2 {
   public RewardProductItem product;
}
