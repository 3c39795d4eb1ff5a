package app.cart2;

import androidx.lifecycle.g1_2;

import java.util.ArrayList;

import app.source.CouponViewModelSource;

public final class CartViewModel extends g1_2 {
    public CouponViewModelSource repository;

    /**
     * repository starts null, because the constructor sets no field.
     */
    public CartViewModel() {
        new ArrayList();
    }
}
