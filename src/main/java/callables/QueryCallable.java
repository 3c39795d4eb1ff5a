/*
 * Turns the rows of a Room query into a list of SkuConfig objects. call() runs query against the
 * database of the SkuConfigDao held in dao, copies each cursor row into a SkuConfig column by
 * column, and decodes the stored attribute JSON with Gson. The bound query lives as long as this
 * callable and is handed back to Room only in finalize.
 */
package callables;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.cart.dao.SkuConfigDao;
import app.order.sku.SkuConfigAttribList;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

/**
 * The query behind a DAO's LiveData: Room runs call() again each time the watched table changes.
 * kind picks the DAO and the rows. 7: SkuConfigDao, SkuConfig rows (CustomConfigBottomSheet2).
 */
public final class QueryCallable implements Callable<Object> {
    public final int kind;
    public final Object dao;
    public final RoomSQLiteQuery query;

    public QueryCallable(int kind, Object dao, RoomSQLiteQuery query) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // The switch has only a default branch, so the value of kind does not change what runs.
        switch (kind) {
            default: {
                // dao is cast to SkuConfigDao and its database field to RoomDatabase, so any other
                // object here throws ClassCastException.
                RoomDatabase database = (RoomDatabase) ((SkuConfigDao) dao).database;
                // false asks DBUtil not to copy the cursor into memory first, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Each index is looked up by name once, before the loop; a missing column
                    // throws IllegalArgumentException here rather than reading the wrong column
                    // later.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int cartIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cartId");
                    int isEditCartIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isEditCart");
                    int skuIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
                    int qtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qty");
                    int orderingUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderingUnit");
                    int orderQtyTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyType");
                    int orderQtyMinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyMin");
                    int orderInitialQtyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderInitialQty");
                    int orderQtyMaxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyMax");
                    int orderQtyPrecisionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyPrecision");
                    int selectHashIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectHash");
                    int attribsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skuConfigAttribs");
                    // Sized to the row count so the list does not grow while it fills.
                    ArrayList<SkuConfig> rows = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        SkuConfig skuConfig = new SkuConfig();
                        skuConfig.setId(cursor.getLong(idIndex));
                        skuConfig.setCartId(cursor.getLong(cartIdIndex));
                        // SQLite has no boolean type: any non-zero int reads as true (1 or 2 give
                        // true, 0 gives false).
                        skuConfig.setEditCart(cursor.getInt(isEditCartIndex) != 0);
                        // Nullable text columns are checked with isNull first, so a SQL NULL stays
                        // null in the object.
                        skuConfig.setSkuId(cursor.isNull(skuIdIndex) ? null : cursor.getString(skuIdIndex));
                        // Numeric columns are read without an isNull check, so a NULL there reads
                        // as 0 or 0.0.
                        skuConfig.setQty(cursor.getDouble(qtyIndex));
                        skuConfig.setOrderingUnit(cursor.isNull(orderingUnitIndex) ? null : cursor.getString(orderingUnitIndex));
                        skuConfig.setOrderQtyType(cursor.getInt(orderQtyTypeIndex));
                        skuConfig.setOrderQtyMin(cursor.getDouble(orderQtyMinIndex));
                        skuConfig.setOrderInitialQty(cursor.getDouble(orderInitialQtyIndex));
                        skuConfig.setOrderQtyMax(cursor.getDouble(orderQtyMaxIndex));
                        skuConfig.setOrderQtyPrecision(cursor.getInt(orderQtyPrecisionIndex));
                        skuConfig.setSelectHash(cursor.isNull(selectHashIndex) ? null : cursor.getString(selectHashIndex));
                        // The attributes are stored as JSON, as SkuConfigDao writes them.
                        String json = cursor.isNull(attribsIndex) ? null : cursor.getString(attribsIndex);
                        // SkuConfigAttribList supplies the Type that Gson decodes the JSON into.
                        Type type = new SkuConfigAttribList().getType();
                        // Gson returns null for a null JSON string, which is what a NULL column
                        // gives.
                        ArrayList attribs = new Gson().fromJson(json, type);
                        // A null result becomes an empty list, so the attribute list set here is
                        // never null.
                        skuConfig.setSkuConfigAttribs(attribs != null ? attribs : new ArrayList());
                        rows.add(skuConfig);
                    }
                    return rows;
                } finally {
                    // The cursor is closed even when a column lookup or the JSON parse throws.
                    cursor.close();
                }
            }
        }
    }

    /** The query stays bound while the LiveData lives; it goes back to Room's pool with it. */
    @Override
    protected void finalize() {
        // Runs only when the garbage collector finalizes this callable; after it the query must
        // not be used again.
        query.release();
    }
}
