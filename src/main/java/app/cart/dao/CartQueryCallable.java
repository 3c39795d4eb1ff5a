/*
 * Runs a prepared Room query against the database in recordHolder.primary and turns the cursor
 * into a result, for code that expects a Callable. Type 0 maps every row, in cursor order, to a
 * Cart and returns the list. Any other type reads the first column of the first row as a Double,
 * or null. The cursor is closed in a finally block on both paths. The RoomSQLiteQuery is released
 * only in finalize, so the same query stays usable for repeated call() until this object is
 * collected.
 */
package app.cart.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import in.soltazo.partnerconnect.db.modals.Cart;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class CartQueryCallable implements Callable {
    // 0: all cart rows, otherwise a single double value
    public final int type;
    public final RecordHolder database;
    public final RoomSQLiteQuery query;

    /**
     * call() does not bind arguments, so the query must already hold its bound values when it is
     * passed in.
     */
    public CartQueryCallable(RecordHolder recordHolder, RoomSQLiteQuery roomSqlQuery, int i) {
        this.type = i;
        this.database = recordHolder;
        this.query = roomSqlQuery;
    }

    @Override
    public final Object call() {
        int i = this.type;
        RoomSQLiteQuery roomSqlQuery = this.query;
        RecordHolder recordHolder = this.database;
        switch (i) {
            case 0: {
                // With false, DBUtil hands back the cursor directly rather than copying its rows
                // first.
                Cursor cursor = DBUtil.query((RoomDatabase) recordHolder.primary, roomSqlQuery, false);
                ArrayList list;
                try {
                    // Column indexes are looked up once by name before the loop.
                    // getColumnIndexOrThrow fails at once if a column is absent, so the query must
                    // select all 21 Cart columns under these names.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int skuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int qtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qty");
                    int productImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productImage");
                    int productNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
                    int gstRateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gstRate");
                    int rewardPointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rewardPoints");
                    int productPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productPrice");
                    int offerPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offerPrice");
                    int quotedPriceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quotedPrice");
                    int isCustomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
                    int orderingUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderingUnit");
                    int orderQtyTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyType");
                    int orderQtyMinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyMin");
                    int orderInitialQtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderInitialQty");
                    int orderQtyMaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyMax");
                    int orderQtyPrecisionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyPrecision");
                    int perfValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perfValue");
                    int perfValueUnitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perfValueUnitId");
                    int perfUnitNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "perfUnitName");
                    // getCount sizes the list up front. A query with no rows gives an empty list,
                    // never null.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Cart cart = new Cart();
                        // Only text columns are checked with isNull. Numeric columns are read
                        // directly as long, int or double.
                        cart.setId(cursor.getLong(idIndex));
                        cart.setSkuId(cursor.isNull(skuIdIndex) ? null : cursor.getString(skuIdIndex));
                        cart.setProductId(cursor.getInt(productIdIndex));
                        cart.setQty(cursor.getDouble(qtyIndex));
                        cart.setProductImage(cursor.isNull(productImageIndex) ? null : cursor.getString(productImageIndex));
                        cart.setProductName(cursor.isNull(productNameIndex) ? null : cursor.getString(productNameIndex));
                        cart.setGstRate(cursor.getDouble(gstRateIndex));
                        cart.setRewardPoints(cursor.getInt(rewardPointsIndex));
                        cart.setProductPrice(cursor.getDouble(productPriceIndex));
                        cart.setOfferPrice(cursor.getDouble(offerPriceIndex));
                        cart.setQuotedPrice(cursor.getDouble(quotedPriceIndex));
                        cart.setIsCustom(cursor.getInt(isCustomIndex));
                        String orderingUnit;
                        if (cursor.isNull(orderingUnitIndex)) {
                            orderingUnit = null;
                        } else {
                            orderingUnit = cursor.getString(orderingUnitIndex);
                        }
                        cart.setOrderingUnit(orderingUnit);
                        cart.setOrderQtyType(cursor.getInt(orderQtyTypeIndex));
                        cart.setOrderQtyMin(cursor.getDouble(orderQtyMinIndex));
                        cart.setOrderInitialQty(cursor.getDouble(orderInitialQtyIndex));
                        cart.setOrderQtyMax(cursor.getDouble(orderQtyMaxIndex));
                        cart.setOrderQtyPrecision(cursor.getInt(orderQtyPrecisionIndex));
                        cart.setPerfValue(cursor.getDouble(perfValueIndex));
                        cart.setPerfValueUnitId(cursor.getInt(perfValueUnitIdIndex));
                        String perfUnitName;
                        if (cursor.isNull(perfUnitNameIndex)) {
                            perfUnitName = null;
                        } else {
                            perfUnitName = cursor.getString(perfUnitNameIndex);
                        }
                        cart.setPerfUnitName(perfUnitName);
                        list.add(cart);
                    }
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a setter
                    // throws.
                    cursor.close();
                }
                return list;
            }
            default: {
                Cursor cursor = DBUtil.query((RoomDatabase) recordHolder.primary, roomSqlQuery, false);
                try {
                    // With no row, moveToFirst is false and the result is null. An aggregate such
                    // as SUM over zero rows returns one NULL row in SQLite, so the result is also
                    // null there rather than 0.0.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Double.valueOf(cursor.getDouble(0)) : null;
                } finally {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the query back to Room's shared pool. This runs only when the
        // callable is garbage-collected, not after each call().
        int i = this.type;
        RoomSQLiteQuery roomSqlQuery = this.query;
        switch (i) {
            case 0:
                roomSqlQuery.release();
                break;
            default:
                roomSqlQuery.release();
                break;
        }
    }
}
