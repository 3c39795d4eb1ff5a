/*
 * A ViewModel with no fields or methods of its own, so it keeps no screen state beyond what
 * androidx ViewModel provides.
 */
package app.coupon2;

import androidx.lifecycle.ViewModel;

public final class CouponDetailViewModel extends ViewModel {
}
