/*
 * Binds a SkuConfig to one of two statements that Room runs per entity: a delete keyed by id, or
 * an update that rewrites all thirteen columns. createQuery gives the SQL for the mode. bind
 * passes each entity to bindSkuConfig, which fills the placeholders in the order that SQL lists
 * them.
 */
package app.cart.dao;

import in.soltazo.partnerconnect.db.modals.SkuConfig;

import java.util.ArrayList;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import app.comments.PagingConfig;

import androidx.sqlite.db.SupportSQLiteStatement;

// Mode 0 deletes a SkuConfig by id; any other mode updates all of its columns.
public final class SkuConfigWriter extends EntityDeletionOrUpdateAdapter {
    public final int mode;

    public SkuConfigWriter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.mode = i;
    }

    /**
     * Placeholder numbers follow the column order in the UPDATE text, so moving a column in one
     * place without the other shifts every later value.
     */
    public final void bindSkuConfig(SupportSQLiteStatement supportSQLiteStatement, SkuConfig skuConfig) {
        switch (this.mode) {
            case 0:
                supportSQLiteStatement.bindLong(1, skuConfig.getId());
                return;
            default:
                supportSQLiteStatement.bindLong(1, skuConfig.getId());
                supportSQLiteStatement.bindLong(2, skuConfig.getCartId());
                // The boolean is stored as 1 or 0, which matches the != 0 read in SkuConfigDao.
                supportSQLiteStatement.bindLong(3, skuConfig.isEditCart() ? 1L : 0L);
                // A null skuId binds SQL NULL, as selectHash does below.
                if (skuConfig.getSkuId() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, skuConfig.getSkuId());
                }
                supportSQLiteStatement.bindDouble(5, skuConfig.getQty());
                skuConfig.getOrderingUnit();
                supportSQLiteStatement.bindString(6, skuConfig.getOrderingUnit());
                supportSQLiteStatement.bindLong(7, skuConfig.getOrderQtyType());
                supportSQLiteStatement.bindDouble(8, skuConfig.getOrderQtyMin());
                supportSQLiteStatement.bindDouble(9, skuConfig.getOrderInitialQty());
                supportSQLiteStatement.bindDouble(10, skuConfig.getOrderQtyMax());
                supportSQLiteStatement.bindLong(11, skuConfig.getOrderQtyPrecision());
                if (skuConfig.getSelectHash() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, skuConfig.getSelectHash());
                }
                ArrayList skuConfigAttribs = skuConfig.getSkuConfigAttribs();
                // The attribute list is written as a JSON string, the form SkuConfigDao decodes
                // with Gson on read.
                String skuConfigAttribs2 = PagingConfig.getGson().toJson(skuConfigAttribs);
                Intrinsics.checkNotNullExpressionValue(skuConfigAttribs2, "gson.toJson(list)");
                supportSQLiteStatement.bindString(13, skuConfigAttribs2);
                // WHERE id takes the same id as SET id, so the row is found by its own key and the
                // key does not change.
                supportSQLiteStatement.bindLong(14, skuConfig.getId());
                return;
        }
    }

    /**
     * UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing rows.
     */
    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `SkuConfig` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `SkuConfig` SET `id` = ?,`cartId` = ?,`isEditCart` = ?,`skuId` = ?,`qty` = ?,`orderingUnit` = ?,`orderQtyType` = ?,`orderQtyMin` = ?,`orderInitialQty` = ?,`orderQtyMax` = ?,`orderQtyPrecision` = ?,`selectHash` = ?,`skuConfigAttribs` = ? WHERE `id` = ?";
        }
    }

    /**
     * Both branches do the same thing; bindSkuConfig itself chooses by mode.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.mode) {
            case 0:
                bindSkuConfig(supportSQLiteStatement, (SkuConfig) obj);
                return;
            default:
                bindSkuConfig(supportSQLiteStatement, (SkuConfig) obj);
                return;
        }
    }
}
