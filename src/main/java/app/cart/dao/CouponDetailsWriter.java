/*
 * Binds a CouponDetails entity to a Room statement whose SQL is picked by kind: kind 0 deletes one
 * row by uid, and any other kind updates all twelve columns of the row that has the given uid.
 * Room calls createQuery to prepare the statement and bind once per entity, and bind hands every
 * entity to bindCoupon. bindCoupon switches on the same kind, so the placeholders it fills match
 * the query that createQuery returned.
 */
package app.cart.dao;

import in.soltazo.partnerconnect.db.modals.CouponDetails;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CouponDetailsWriter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public CouponDetailsWriter(RoomDatabase __db, int kind) {
        super(__db);
        this.kind = kind;
    }

    /**
     * Placeholder positions follow the column order in createQuery. Kind 0 fills only the single
     * WHERE placeholder. Other kinds fill 13 positions: the twelve SET values, then the uid again
     * for the WHERE clause.
     */
    public final void bindCoupon(SupportSQLiteStatement statement, CouponDetails couponDetails) {
        switch (kind) {
            case 0:
                statement.bindLong(1, couponDetails.getUid());
                break;
            default:
                statement.bindLong(1, couponDetails.getUid());
                statement.bindLong(2, couponDetails.getId());
                // Each nullable reference field gets bindNull when it is null, so SQL NULL is
                // stored rather than passing null to bindString.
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
                    // The boxed skuId is unboxed with intValue and widened to the long that
                    // bindLong takes.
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
                if (couponDetails.getAddedInCart() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, couponDetails.getAddedInCart());
                }
                // Position 13 is the WHERE key. Binding the same uid that went into position 1
                // rewrites the row in place under its existing key.
                statement.bindLong(13, couponDetails.getUid());
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `CouponDetails` WHERE `uid` = ?";
            default:
                // With OR ABORT, a constraint conflict aborts this statement and undoes its
                // changes.
                return "UPDATE OR ABORT `CouponDetails` SET `uid` = ?,`id` = ?,`title` = ?,`couponCode` = ?,`couponType` = ?,`amount` = ?,`skuId` = ?,`skuFactoryId` = ?,`displayName` = ?,`expiryDate` = ?,`active` = ?,`addedInCart` = ? WHERE `uid` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement sqlStatement, Object object) {
        switch (kind) {
            case 0:
                bindCoupon(sqlStatement, (CouponDetails) object);
                break;
            default:
                bindCoupon(sqlStatement, (CouponDetails) object);
                break;
        }
    }
}
