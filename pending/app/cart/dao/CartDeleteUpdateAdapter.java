package app.cart.dao;

import in.soltazo.partnerconnect.db.modals.Cart;

import r1.w_2;

/**
 * Delete or full-row update of a Cart, keyed by id; unlike CartInsertAdapter, type 0 here is the
 * delete.
 */
public final class CartDeleteUpdateAdapter extends r1.d_2 {
    // 0: delete, otherwise update
    public final int type;

    public CartDeleteUpdateAdapter(w_2 database, int i) {
        super(database, 0);
        this.type = i;
    }

    /**
     * Delete binds only the id. Update binds the 21 SET values in column order, then the id again
     * for the WHERE clause, 22 parameters in all.
     */
    public final void bindCart(v1.h_2 statement, Cart cart) {
        switch (this.type) {
            case 0:
                statement.O(1, cart.getId());
                return;
            default:
                statement.O(1, cart.getId());
                if (cart.getSkuId() == null) {
                    statement.w(2);
                } else {
                    statement.o(2, cart.getSkuId());
                }
                statement.O(3, cart.getProductId());
                statement.z(4, cart.getQty());
                cart.getProductImage();
                statement.o(5, cart.getProductImage());
                if (cart.getProductName() == null) {
                    statement.w(6);
                } else {
                    statement.o(6, cart.getProductName());
                }
                statement.z(7, cart.getGstRate());
                statement.O(8, cart.getRewardPoints());
                statement.z(9, cart.getProductPrice());
                statement.z(10, cart.getOfferPrice());
                statement.z(11, cart.getQuotedPrice());
                statement.O(12, cart.getIsCustom());
                cart.getOrderingUnit();
                statement.o(13, cart.getOrderingUnit());
                statement.O(14, cart.getOrderQtyType());
                statement.z(15, cart.getOrderQtyMin());
                statement.z(16, cart.getOrderInitialQty());
                statement.z(17, cart.getOrderQtyMax());
                statement.O(18, cart.getOrderQtyPrecision());
                statement.z(19, cart.getPerfValue());
                statement.O(20, cart.getPerfValueUnitId());
                cart.getPerfUnitName();
                statement.o(21, cart.getPerfUnitName());
                // Same id as parameter 1, so the matched row keeps its key; if no row has this id,
                // nothing changes.
                statement.O(22, cart.getId());
                return;
        }
    }

    @Override
    public final String o() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `Cart` WHERE `id` = ?";
            default:
                // OR ABORT: a constraint violation cancels this statement and undoes its changes,
                // leaving earlier statements in the transaction intact.
                return "UPDATE OR ABORT `Cart` SET `id` = ?,`skuId` = ?,`productId` = ?,`qty` = ?,`productImage` = ?,`productName` = ?,`gstRate` = ?,`rewardPoints` = ?,`productPrice` = ?,`offerPrice` = ?,`quotedPrice` = ?,`isCustom` = ?,`orderingUnit` = ?,`orderQtyType` = ?,`orderQtyMin` = ?,`orderInitialQty` = ?,`orderQtyMax` = ?,`orderQtyPrecision` = ?,`perfValue` = ?,`perfValueUnitId` = ?,`perfUnitName` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void z(v1.h_2 statement, Object obj) {
        // Both branches are the same; bindCart itself switches on type.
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
