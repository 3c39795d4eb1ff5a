package app.cart.dao;

import database.RoomDatabase;

import statement.SharedSqlQuery;

/**
 * The queries take one uid or one code as their parameter, except the last two, which clear whole
 * tables.
 */
public final class CouponDeleteQueries extends SharedSqlQuery {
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
            // Any kind above 2 clears the Cart table, not CouponDetails.
            default:
                return "DELETE FROM Cart";
        }
    }
}
