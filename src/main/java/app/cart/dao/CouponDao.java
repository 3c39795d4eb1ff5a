package app.cart.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import in.soltazo.partnerconnect.db.modals.CouponDetails;

/**
 * DAO of the CouponDetails table: the coupons scanned for one multi-coupon redemption. Every
 * statement is bound to the same database; writes run in a transaction.
 */
public final class CouponDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    public final SharedSQLiteStatement deleteByIdStatement;

    public CouponDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CartInsertAdapter(database, 1);
        this.updateAdapter = new CouponDetailsWriter(database, 1);
        this.deleteAllStatement = new CouponDeleteQueries(database, 2);
        this.deleteByIdStatement = new CouponDeleteQueries(database, 4);
    }

    /**
     * INSERT OR REPLACE: a uid of 0 gets a new row. Returns the row id.
     */
    public final long insertCoupon(CouponDetails couponDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long rowId = insertAdapter.insertAndReturnId(couponDetails);
            database.setTransactionSuccessful();
            return rowId;
        } finally {
            database.endTransaction();
        }
    }

    public final int updateCoupon(CouponDetails couponDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int count = updateAdapter.handle(couponDetails);
            database.setTransactionSuccessful();
            return count;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the coupons with this coupon id (CouponDetails.id, not the row uid).
     */
    public final void deleteById(int id) {
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        statement.bindLong(1, id);
        execute(deleteByIdStatement, statement);
    }

    // Runs an acquired statement in a transaction and always hands it back to its pool.
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    /**
     * The stored coupon with this code, or null when there is none (a null code matches none).
     * Reads synchronously, so call it off the main thread.
     */
    public final CouponDetails getCouponByCode(String couponCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CouponDetails WHERE couponCode = ? LIMIT 1", 1);
        if (couponCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, couponCode);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            CouponDetails coupon = new CouponDetails();
            coupon.setUid(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "uid")));
            coupon.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
            coupon.setTitle(stringOrNull(cursor, "title"));
            coupon.setCouponCode(stringOrNull(cursor, "couponCode"));
            coupon.setCouponType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "couponType")));
            coupon.setAmount(cursor.getDouble(CursorUtil.getColumnIndexOrThrow(cursor, "amount")));
            int skuIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
            coupon.setSkuId(cursor.isNull(skuIdCol) ? null : Integer.valueOf(cursor.getInt(skuIdCol)));
            coupon.setSkuFactoryId(stringOrNull(cursor, "skuFactoryId"));
            coupon.setDisplayName(stringOrNull(cursor, "displayName"));
            coupon.setExpiryDate(stringOrNull(cursor, "expiryDate"));
            coupon.setActive(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "active")));
            coupon.setAddedInCart(stringOrNull(cursor, "addedInCart"));
            return coupon;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private static String stringOrNull(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * Every stored coupon, re-read whenever the CouponDetails table changes.
     */
    public final LiveData getCouponList() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM CouponDetails", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"CouponDetails"}, false, new CouponQuery(this, query, 0));
    }

    /**
     * Sum of the amount coupons (couponType 2), or null when there are none.
     */
    public final LiveData getAmountSum() {
        return sumOfType(2);
    }

    /**
     * Sum of the points coupons (couponType 1), or null when there are none.
     */
    public final LiveData getPointsSum() {
        return sumOfType(1);
    }

    private LiveData sumOfType(int couponType) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(amount) FROM CouponDetails WHERE couponType = ?", 1);
        query.bindLong(1, couponType);
        return database.getInvalidationTracker().createLiveData(new String[]{"CouponDetails"}, false, new CouponQuery(this, query, 1));
    }
}
