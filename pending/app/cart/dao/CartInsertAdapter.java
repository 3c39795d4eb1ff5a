package app.cart.dao;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.CouponDetails;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

import java.util.ArrayList;

import r1.w_2;

import app.comments.PagingConfig;

/**
 * Builds the insert statement and binds values for one of three entity types, chosen once by type
 * at construction.
 */
public final class CartInsertAdapter extends r1.d_2 {
    // 0: Cart, 1: CouponDetails, otherwise SkuConfig
    public final int type;

    public CartInsertAdapter(w_2 database, int i) {
        super(database, 1);
        this.type = i;
    }

    @Override
    public final String o() {
        // default sits between the cases only in text; since every branch returns, any type other
        // than 0 or 1 maps to SkuConfig.
        switch (this.type) {
            case 1:
                // nullif(?, 0) writes NULL in the first column whenever the bound key is 0; if
                // that column is an integer primary key, SQLite then picks a new key. With OR
                // REPLACE, a nonzero key that already exists overwrites that row.
                return "INSERT OR REPLACE INTO `CouponDetails` (`uid`,`id`,`title`,`couponCode`,`couponType`,`amount`,`skuId`,`skuFactoryId`,`displayName`,`expiryDate`,`active`,`addedInCart`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `SkuConfig` (`id`,`cartId`,`isEditCart`,`skuId`,`qty`,`orderingUnit`,`orderQtyType`,`orderQtyMin`,`orderInitialQty`,`orderQtyMax`,`orderQtyPrecision`,`selectHash`,`skuConfigAttribs`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            case 0:
                // Parameter positions in z must match this column list one for one;
                // CartDeleteUpdateAdapter binds the same 21 Cart columns in the same order.
                return "INSERT OR REPLACE INTO `Cart` (`id`,`skuId`,`productId`,`qty`,`productImage`,`productName`,`gstRate`,`rewardPoints`,`productPrice`,`offerPrice`,`quotedPrice`,`isCustom`,`orderingUnit`,`orderQtyType`,`orderQtyMin`,`orderInitialQty`,`orderQtyMax`,`orderQtyPrecision`,`perfValue`,`perfValueUnitId`,`perfUnitName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void z(v1.h_2 statement, Object obj) {
        // Positions start at 1 and follow the column order in o(); each nullable value takes its
        // own branch when null.
        switch (this.type) {
            case 1:
                CouponDetails couponDetails = (CouponDetails) obj;
                statement.O(1, couponDetails.getUid());
                statement.O(2, couponDetails.getId());
                if (couponDetails.getTitle() == null) {
                    statement.w(3);
                } else {
                    statement.o(3, couponDetails.getTitle());
                }
                if (couponDetails.getCouponCode() == null) {
                    statement.w(4);
                } else {
                    statement.o(4, couponDetails.getCouponCode());
                }
                statement.O(5, couponDetails.getCouponType());
                statement.z(6, couponDetails.getAmount());
                if (couponDetails.getSkuId() == null) {
                    statement.w(7);
                } else {
                    // skuId is boxed, so it is unboxed only after the null check; calling intValue
                    // on null would throw NullPointerException.
                    statement.O(7, couponDetails.getSkuId().intValue());
                }
                if (couponDetails.getSkuFactoryId() == null) {
                    statement.w(8);
                } else {
                    statement.o(8, couponDetails.getSkuFactoryId());
                }
                if (couponDetails.getDisplayName() == null) {
                    statement.w(9);
                } else {
                    statement.o(9, couponDetails.getDisplayName());
                }
                if (couponDetails.getExpiryDate() == null) {
                    statement.w(10);
                } else {
                    statement.o(10, couponDetails.getExpiryDate());
                }
                statement.O(11, couponDetails.getActive());
                if (couponDetails.getAddedInCart() == null) {
                    statement.w(12);
                    return;
                } else {
                    statement.o(12, couponDetails.getAddedInCart());
                    return;
                }
            default:
                SkuConfig skuConfig = (SkuConfig) obj;
                statement.O(1, skuConfig.getId());
                statement.O(2, skuConfig.getCartId());
                // The boolean is stored as 1 or 0.
                statement.O(3, skuConfig.isEditCart() ? 1L : 0L);
                if (skuConfig.getSkuId() == null) {
                    statement.w(4);
                } else {
                    statement.o(4, skuConfig.getSkuId());
                }
                statement.z(5, skuConfig.getQty());
                skuConfig.getOrderingUnit();
                statement.o(6, skuConfig.getOrderingUnit());
                statement.O(7, skuConfig.getOrderQtyType());
                statement.z(8, skuConfig.getOrderQtyMin());
                statement.z(9, skuConfig.getOrderInitialQty());
                statement.z(10, skuConfig.getOrderQtyMax());
                statement.O(11, skuConfig.getOrderQtyPrecision());
                if (skuConfig.getSelectHash() == null) {
                    statement.w(12);
                } else {
                    statement.o(12, skuConfig.getSelectHash());
                }
                // The attribute list goes into one text column as Gson JSON, so the stored text
                // depends on how Gson serializes its elements.
                ArrayList attribList = skuConfig.getSkuConfigAttribs();
                String jsone = PagingConfig.getGson().toJson(attribList);
                statement.o(13, jsone);
                return;
            case 0:
                Cart cart = (Cart) obj;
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
                return;
        }
    }
}
