/*
 * Runs one prepared Room query against the DAO's database when called. It either maps every row to
 * a CouponDetails list or reads a single nullable Double from the first column of the first row,
 * with the mode chosen at construction picking the branch. The cursor is closed after each run,
 * but the query is released only in finalize, so the same instance can be called more than once.
 */
package app.cart.dao;

import android.database.Cursor;

import in.soltazo.partnerconnect.db.modals.CouponDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

// Mode 0 reads the coupon list; any other mode reads a single nullable number from the first column.
public final class CouponQuery implements Callable {
    /**
     * 0 selects the list mapping; 1 and every other value select queryTotal.
     */
    public final int mode;
    /**
     * Only its database field is used, cast to RoomDatabase on each run.
     */
    public final CouponDao holder;
    /**
     * Held by this object for its whole life: call never releases it, only finalize does.
     */
    public final RoomSQLiteQuery query;

    public CouponQuery(CouponDao dao, RoomSQLiteQuery sql, int mode) {
        this.mode = mode;
        this.holder = dao;
        this.query = sql;
    }

    /**
     * Reads only the first row; any further rows are ignored.
     */
    public final Double queryTotal() {
        Cursor cursor = DBUtil.query((RoomDatabase) this.holder.database, this.query, false);
        try {
            // No rows, or SQL NULL in column 0, gives null rather than 0.0; a stored 12.5 comes
            // back as Double 12.5.
            return cursor.moveToFirst() && !cursor.isNull(0) ? Double.valueOf(cursor.getDouble(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs the query synchronously and returns an ArrayList of CouponDetails in mode 0, or a
     * Double or null otherwise.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                Cursor cursor = DBUtil.query((RoomDatabase) this.holder.database, this.query, false);
                try {
                    // Column positions are looked up by name once, before the loop, so a missing
                    // column throws instead of reading a wrong index.
                    int uidCol = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int idCol = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleCol = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int couponCodeCol = CursorUtil.getColumnIndexOrThrow(cursor, "couponCode");
                    int couponTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "couponType");
                    int amountCol = CursorUtil.getColumnIndexOrThrow(cursor, "amount");
                    int skuIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
                    int skuFactoryIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "skuFactoryId");
                    int displayNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "displayName");
                    int expiryDateCol = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
                    int activeCol = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                    int addedInCartCol = CursorUtil.getColumnIndexOrThrow(cursor, "addedInCart");
                    // Sized to the row count; an empty result gives an empty list, never null.
                    ArrayList coupons = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        CouponDetails coupon = new CouponDetails();
                        coupon.setUid(cursor.getLong(uidCol));
                        coupon.setId(cursor.getInt(idCol));
                        coupon.setTitle(cursor.isNull(titleCol) ? null : cursor.getString(titleCol));
                        coupon.setCouponCode(cursor.isNull(couponCodeCol) ? null : cursor.getString(couponCodeCol));
                        coupon.setCouponType(cursor.getInt(couponTypeCol));
                        coupon.setAmount(cursor.getDouble(amountCol));
                        // skuId is boxed so a NULL column stays null instead of becoming 0.
                        coupon.setSkuId(cursor.isNull(skuIdCol) ? null : Integer.valueOf(cursor.getInt(skuIdCol)));
                        coupon.setSkuFactoryId(cursor.isNull(skuFactoryIdCol) ? null : cursor.getString(skuFactoryIdCol));
                        coupon.setDisplayName(cursor.isNull(displayNameCol) ? null : cursor.getString(displayNameCol));
                        coupon.setExpiryDate(cursor.isNull(expiryDateCol) ? null : cursor.getString(expiryDateCol));
                        coupon.setActive(cursor.getInt(activeCol));
                        coupon.setAddedInCart(cursor.isNull(addedInCartCol) ? null : cursor.getString(addedInCartCol));
                        coupons.add(coupon);
                    }
                    return coupons;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or setter
                    // throws.
                    cursor.close();
                }
            case 1:
                return queryTotal();
            default:
                return queryTotal();
        }
    }

    /**
     * Every mode releases the query here, when the object is collected, so the query stays bound
     * and can be run again until then.
     */
    @Override
    public final void finalize() {
        switch (this.mode) {
            case 0:
                this.query.release();
                return;
            case 1:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
