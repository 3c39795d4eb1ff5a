package app.promo;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * promotions is null until the first successful response, then replaced wholesale each time.
 */
public final class PromotionViewModel extends ViewModel {
   public ArrayList promotions;
}
