/*
 * Supplies Room insert statements for three tables, chosen by the type given at construction: 0
 * for Cart, 1 for CouponDetails, any other value for SkuConfig. createQuery returns the INSERT OR
 * REPLACE SQL, and bind writes the object's fields into its placeholders in column order. The two
 * methods must agree on type, count and order. Each query wraps the first value in nullif(?, 0),
 * so a key of 0 is inserted as NULL, the usual way of asking SQLite to generate the key. A nonzero
 * key replaces any existing row with it.
 */
package app.cart.dao;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.CouponDetails;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.comments.PagingConfig;

public final class CartInsertAdapter extends androidx.room.EntityInsertionAdapter {
    // 0: Cart, 1: CouponDetails, otherwise SkuConfig
    public final int type;

    /**
     * i is fixed here. Any value other than 0 or 1 selects the SkuConfig branch in both
     * createQuery and bind, and bind casts the object to match.
     */
    public CartInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.type = i;
    }

    @Override
    public final String createQuery() {
        // The default label sits between the cases but only runs for values that case 0 and case 1
        // do not match, so the label order does not change which query is returned.
        switch (this.type) {
            case 1:
                // INSERT OR REPLACE deletes a row that clashes on a key or unique column and
                // inserts the new one, instead of failing.
                return "INSERT OR REPLACE INTO `CouponDetails` (`uid`,`id`,`title`,`couponCode`,`couponType`,`amount`,`skuId`,`skuFactoryId`,`displayName`,`expiryDate`,`active`,`addedInCart`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `SkuConfig` (`id`,`cartId`,`isEditCart`,`skuId`,`qty`,`orderingUnit`,`orderQtyType`,`orderQtyMin`,`orderInitialQty`,`orderQtyMax`,`orderQtyPrecision`,`selectHash`,`skuConfigAttribs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 0:
                return "INSERT OR REPLACE INTO `Cart` (`id`,`skuId`,`productId`,`qty`,`productImage`,`productName`,`gstRate`,`rewardPoints`,`productPrice`,`offerPrice`,`quotedPrice`,`isCustom`,`orderingUnit`,`orderQtyType`,`orderQtyMin`,`orderInitialQty`,`orderQtyMax`,`orderQtyPrecision`,`perfValue`,`perfValueUnitId`,`perfUnitName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 1:
                CouponDetails couponDetails = (CouponDetails) obj;
                // uid fills slot 1, the nullif slot, so a uid of 0 becomes NULL. id is a separate,
                // plain column in slot 2.
                statement.bindLong(1, couponDetails.getUid());
                statement.bindLong(2, couponDetails.getId());
                if (couponDetails.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, couponDetails.getTitle());
                }
                if (couponDetails.getCouponCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, couponDetails.getCouponCode());
                }
                statement.bindLong(5, couponDetails.getCouponType());
                statement.bindDouble(6, couponDetails.getAmount());
                if (couponDetails.getSkuId() == null) {
                    statement.bindNull(7);
                } else {
                    // skuId is a boxed number. null becomes SQL NULL; otherwise its int value is
                    // widened to long for bindLong.
                    statement.bindLong(7, couponDetails.getSkuId().intValue());
                }
                if (couponDetails.getSkuFactoryId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, couponDetails.getSkuFactoryId());
                }
                if (couponDetails.getDisplayName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, couponDetails.getDisplayName());
                }
                if (couponDetails.getExpiryDate() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, couponDetails.getExpiryDate());
                }
                statement.bindLong(11, couponDetails.getActive());
                // Each branch of this last column returns, ending case 1 before control could fall
                // through into the SkuConfig code below.
                if (couponDetails.getAddedInCart() == null) {
                    statement.bindNull(12);
                    return;
                } else {
                    statement.bindString(12, couponDetails.getAddedInCart());
                    return;
                }
            default:
                SkuConfig skuConfig = (SkuConfig) obj;
                statement.bindLong(1, skuConfig.getId());
                statement.bindLong(2, skuConfig.getCartId());
                // SQLite has no boolean type, so isEditCart is stored as 1 or 0.
                statement.bindLong(3, skuConfig.isEditCart() ? 1L : 0L);
                if (skuConfig.getSkuId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, skuConfig.getSkuId());
                }
                statement.bindDouble(5, skuConfig.getQty());
                skuConfig.getOrderingUnit();
                statement.bindString(6, skuConfig.getOrderingUnit());
                statement.bindLong(7, skuConfig.getOrderQtyType());
                statement.bindDouble(8, skuConfig.getOrderQtyMin());
                statement.bindDouble(9, skuConfig.getOrderInitialQty());
                statement.bindDouble(10, skuConfig.getOrderQtyMax());
                statement.bindLong(11, skuConfig.getOrderQtyPrecision());
                if (skuConfig.getSelectHash() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, skuConfig.getSelectHash());
                }
                // The attribute list is serialized to JSON with the Gson from
                // PagingConfig.getGson() and stored as text in skuConfigAttribs, so reading it
                // back needs the same parse. A null list becomes the text "null" from Gson, so
                // bindString is not handed null.
                ArrayList attribList = skuConfig.getSkuConfigAttribs();
                String jsone = PagingConfig.getGson().toJson(attribList);
                statement.bindString(13, jsone);
                // This return is required. case 0 follows the default label in source, so without
                // it control would fall through and cast a SkuConfig to Cart.
                return;
            case 0:
                Cart cart = (Cart) obj;
                // Same 21 columns, in the same order, as the Cart update statement, minus its
                // trailing WHERE id. Slot 1 passes through nullif.
                statement.bindLong(1, cart.getId());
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
                return;
        }
    }
}
