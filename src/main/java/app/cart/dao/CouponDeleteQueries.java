package app.cart.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

/**
 * The queries take one uid, code or id as their parameter, except the two that clear whole
 * tables.
 */
public final class CouponDeleteQueries extends SharedSQLiteStatement {
    public final int kind;

    public CouponDeleteQueries(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM CouponDetails WHERE uid = ?";
            case 1:
                return "DELETE FROM CouponDetails WHERE couponCode = ?";
            case 2:
                return "DELETE FROM CouponDetails";
            case 4:
                return "DELETE FROM CouponDetails WHERE id = ?";
            // Any other kind (3) clears the Cart table, not CouponDetails.
            default:
                return "DELETE FROM Cart";
        }
    }
}
