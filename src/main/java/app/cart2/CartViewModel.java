/*
 * ViewModel for the cart screen; its repository field stays null until something assigns it.
 */
package app.cart2;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.repository.CouponViewModelSource;

public final class CartViewModel extends ViewModel {
    public CouponViewModelSource repository;

    public CartViewModel() {
        new ArrayList();
    }
}
