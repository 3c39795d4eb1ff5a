/*
 * Gives the dashboard access to coupon storage. Each method reaches a CouponDao through the store
 * field for lookup, insert, update, or to run the statement held in the DAO's deleteAllStatement
 * inside a transaction. runInTransaction does nothing when store is null.
 */
package app.coupon;

import androidx.lifecycle.ViewModel;

import java.util.List;

import in.soltazo.partnerconnect.db.modals.CouponDetails;

import app.cart.dao.CouponDao;
import app.repository.CouponViewModelSource;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DashboardViewModel extends ViewModel {
    public CouponViewModelSource service;
    public List items;
    /**
     * Its service field holds the CouponDao that each method casts to.
     */
    public CouponViewModelSource store;

    // Executes the DAO's shared statement inside a database transaction.
    public final void runInTransaction() {
        CouponViewModelSource couponViewModelSource = this.store;
        if (couponViewModelSource != null) {
            CouponDao couponDao = (CouponDao) couponViewModelSource.service;
            couponDao.database.assertNotSuspendingTransaction();
            // Acquired before the transaction begins and released in the finally block, so the
            // shared statement goes back to the DAO even if the update throws.
            SupportSQLiteStatement statement = couponDao.deleteAllStatement.acquire();
            couponDao.database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // change back.
                statement.executeUpdateDelete();
                couponDao.database.setTransactionSuccessful();
            } finally {
                // Ends the transaction first, committing only if it was marked successful, and
                // then releases the statement.
                couponDao.database.endTransaction();
                couponDao.deleteAllStatement.release(statement);
            }
        }
    }

    /** The stored coupon with this code, or null; runs on the caller's (background) thread. */
    public final CouponDetails getCoupon(String couponCode) {
        // This is a blocking DAO call; like the insert and update methods, it needs store to be
        // set.
        return ((CouponDao) this.store.service).getCouponByCode(couponCode);
    }

    public final void updateCoupon(CouponDetails coupon) {
        ((CouponDao) this.store.service).updateCoupon(coupon);
    }

    public final void addCoupon(CouponDetails coupon) {
        ((CouponDao) this.store.service).insertCoupon(coupon);
    }
}
