/*
 * Supplies the SQL for three shared SkuConfig delete statements, chosen by mode, which Room
 * compiles once per instance.
 */
package app.cart.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class SkuConfigDeleteQuery extends SharedSQLiteStatement {
    public final int mode;

    public SkuConfigDeleteQuery(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
    }

    @Override
    public final String createQuery() {
        // Mode 0 needs cartId and isEditCart bound, mode 1 only isEditCart, and any other mode
        // nothing.
        switch (this.mode) {
            case 0:
                return "DELETE FROM SkuConfig where cartId = ? and isEditCart = ?";
            case 1:
                return "DELETE FROM SkuConfig where isEditCart = ?";
            default:
                return "DELETE FROM SkuConfig";
        }
    }
}
