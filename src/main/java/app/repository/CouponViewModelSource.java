package app.repository;

import androidx.lifecycle.LiveData;

import app.cart.dao.CouponDao;
import app.cart.dao.RecordHolder;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.CouponDetails;

import java.util.List;

/**
 * Repository that the view models read the local database through. service holds the DAO it
 * was built over: the cart DAO for the cart, order summary, product list and search screens, or
 * the coupon DAO for the dashboard and the multi-coupon redemption.
 */
public final class CouponViewModelSource {
    public final Object service;

    public CouponViewModelSource(RecordHolder cartDao) {
        this.service = cartDao;
    }

    public CouponViewModelSource(CouponDao couponDao) {
        this.service = couponDao;
    }

    /**
     * Every row of the cart, updated whenever the Cart table changes.
     */
    public final LiveData<List<Cart>> getCartItems() {
        return ((RecordHolder) service).getAllCarts();
    }

    public final LiveData<List<Cart>> cartItems() {
        return getCartItems();
    }

    public final LiveData<List<Cart>> getResults() {
        return getCartItems();
    }

    /**
     * The reward points total of the cart, updated whenever the Cart table changes.
     */
    public final LiveData<Double> getTotalAmount() {
        return ((RecordHolder) service).getTotalPoints();
    }

    public final LiveData<Double> totalAmount() {
        return getTotalAmount();
    }

    /**
     * The coupons added for a multi-coupon redemption, updated whenever the CouponDetails table
     * changes.
     */
    public final LiveData<List<CouponDetails>> getCouponList() {
        return ((CouponDao) service).getCouponList();
    }

    public final LiveData<List<CouponDetails>> getAll() {
        return getCouponList();
    }

    /**
     * The sum of the amounts of the coupons added (amount coupons).
     */
    public final LiveData<Double> getAmountSum() {
        return ((CouponDao) service).getAmountSum();
    }

    /**
     * The sum of the points of the coupons added (points coupons).
     */
    public final LiveData<Double> getPointsSum() {
        return ((CouponDao) service).getPointsSum();
    }

    /**
     * Removes the added coupon with this (server) coupon id. Runs on the calling thread, which must
     * not be the main thread.
     */
    public final void removeCoupon(int id) {
        ((CouponDao) service).deleteById(id);
    }
}
