package app.coupon;

import androidx.lifecycle.g1_2;

import java.util.List;

import app.cart.dao.CouponDao;
import app.db.LocalDatabase;
import app.repository.CouponViewModelSource;
import app.sqlite.CompiledStatement;
import app.statements.SharedStatement;

public final class DashboardViewModel extends g1_2 {
    public CouponViewModelSource source;
    public List items;
    public CouponViewModelSource store;

    // Executes the DAO's shared statement inside a database transaction.
    public final void runInTransaction() {
        CouponViewModelSource couponViewModelSource = this.store;
        // Without a store, the call does nothing.
        if (couponViewModelSource != null) {
            CouponDao couponDao = (CouponDao) couponViewModelSource.service;
            ((LocalDatabase) couponDao.database).assertNotSuspendingTransaction();
            CompiledStatement statement = ((SharedStatement) couponDao.statementPool).acquire();
            ((LocalDatabase) couponDao.database).beginTransaction();
            // The finally block always ends the transaction and returns the statement to the pool.
            // Success is marked only when the update does not throw.
            try {
                statement.executeUpdateDelete();
                ((LocalDatabase) couponDao.database).setTransactionSuccessful();
            } finally {
                ((LocalDatabase) couponDao.database).endTransaction();
                ((SharedStatement) couponDao.statementPool).release(statement);
            }
        }
    }
}
