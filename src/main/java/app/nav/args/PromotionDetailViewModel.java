/*
 * ViewModel with one public PromotionItem field, null until assigned and kept for as long as the
 * ViewModel lives.
 */
package app.nav.args;

import androidx.lifecycle.ViewModel;

import in.soltazo.partnerconnect.rest.response.PromotionItem;

public final class PromotionDetailViewModel extends ViewModel {
  public PromotionItem promotionItem;
}
