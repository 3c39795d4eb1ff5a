package app.nav.args;

import androidx.lifecycle.g1_2;

import in.soltazo.partnerconnect.rest.response.PromotionItem;

/**
 * Holds the promotion shown on the detail screen. It stays null until a caller assigns it.
 */
public final class PromotionDetailViewModel extends g1_2 {
  public PromotionItem promotionItem;
}
