/*
 * ViewModel holding only a public coupon repository reference, never assigned here.
 */
package app.ordersummary;

import androidx.lifecycle.ViewModel;

import app.repository.CouponViewModelSource;

public final class OrderSummaryViewModel extends ViewModel {
    public CouponViewModelSource repository;
}
