/*
 * Binds Cart rows into Room delete or update statements, using one class for both. The type is
 * fixed in the constructor. createQuery returns the SQL, and bind passes each object to bindCart,
 * which fills the placeholders in the query's column order. Type 0 binds only the id for the
 * DELETE. Any other value binds all 21 columns, then the id again for the WHERE clause.
 */
package app.cart.dao;

import in.soltazo.partnerconnect.db.modals.Cart;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CartDeleteUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    // 0: delete, otherwise update
    public final int type;

    /**
     * i selects the statement for the adapter's whole life: 0 for delete, any other value for
     * update.
     */
    public CartDeleteUpdateAdapter(RoomDatabase database, int i) {
        super(database);
        this.type = i;
    }

    /**
     * Placeholder indexes must match the column order in createQuery's strings. Adding or moving a
     * Cart column means changing both together, or values land in the wrong columns.
     */
    public final void bindCart(SupportSQLiteStatement statement, Cart cart) {
        switch (this.type) {
            case 0:
                statement.bindLong(1, cart.getId());
                return;
            default:
                statement.bindLong(1, cart.getId());
                // Nullable text fields go through bindNull, because the SQLite binding API does
                // not accept a null string in bindString.
                if (cart.getSkuId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cart.getSkuId());
                }
                statement.bindLong(3, cart.getProductId());
                statement.bindDouble(4, cart.getQty());
                cart.getProductImage();
                statement.bindString(5, cart.getProductImage());
                if (cart.getProductName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cart.getProductName());
                }
                statement.bindDouble(7, cart.getGstRate());
                statement.bindLong(8, cart.getRewardPoints());
                statement.bindDouble(9, cart.getProductPrice());
                statement.bindDouble(10, cart.getOfferPrice());
                statement.bindDouble(11, cart.getQuotedPrice());
                statement.bindLong(12, cart.getIsCustom());
                cart.getOrderingUnit();
                statement.bindString(13, cart.getOrderingUnit());
                statement.bindLong(14, cart.getOrderQtyType());
                statement.bindDouble(15, cart.getOrderQtyMin());
                statement.bindDouble(16, cart.getOrderInitialQty());
                statement.bindDouble(17, cart.getOrderQtyMax());
                statement.bindLong(18, cart.getOrderQtyPrecision());
                statement.bindDouble(19, cart.getPerfValue());
                statement.bindLong(20, cart.getPerfValueUnitId());
                cart.getPerfUnitName();
                statement.bindString(21, cart.getPerfUnitName());
                // Slot 22 is the WHERE `id` = ? placeholder. It gets the same id as slot 1, so the
                // update targets the row it rewrites and keeps its key unchanged.
                statement.bindLong(22, cart.getId());
                return;
        }
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict abort this statement instead of replacing or
        // skipping rows.
        switch (this.type) {
            case 0:
                return "DELETE FROM `Cart` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `Cart` SET `id` = ?,`skuId` = ?,`productId` = ?,`qty` = ?,`productImage` = ?,`productName` = ?,`gstRate` = ?,`rewardPoints` = ?,`productPrice` = ?,`offerPrice` = ?,`quotedPrice` = ?,`isCustom` = ?,`orderingUnit` = ?,`orderQtyType` = ?,`orderQtyMin` = ?,`orderInitialQty` = ?,`orderQtyMax` = ?,`orderQtyPrecision` = ?,`perfValue` = ?,`perfValueUnitId` = ?,`perfUnitName` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                bindCart(statement, (Cart) obj);
                return;
            default:
                bindCart(statement, (Cart) obj);
                return;
        }
    }
}
