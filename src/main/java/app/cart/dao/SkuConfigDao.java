/*
 * Reads and writes SkuConfig rows through Room, and the same class also serves as a seven-value
 * builder for ModelInfo and as a Provider of PerfMonitor. Built from a RoomDatabase, its fields
 * hold the database, an insertion adapter, two entity adapters and three shared delete statements.
 * Each write asserts, begins a transaction, runs one adapter or statement, marks success and ends
 * the transaction in finally. Each read acquires a RoomSQLiteQuery, binds cartId or id, maps
 * cursor rows to SkuConfig and decodes the attribute list from JSON with Gson, then closes the
 * cursor and releases the query. build() and get() instead cast the fields to strings or
 * providers, so an instance works only with the methods that match the constructor that filled it.
 */
package app.cart.dao;

import android.database.Cursor;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import in.soltazo.partnerconnect.db.modals.SkuConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.order.sku.SkuConfigAttribList;

import a1.StringConcatHelper;

import c8.ConfigStore;

import h9.UserRepository;

import i9.ProductRepository;

import androidx.room.SharedSQLiteStatement;

import o9.PerfMonitor;

import q9.AnalyticsTracker;

import javax.inject.Provider;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Intrinsics;
import r8.ModelInfo;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

// The seven fields serve as builder values, as providers, or as the database and its statements,
// depending on which constructor created the instance.
public final class SkuConfigDao implements Provider {
    /**
     * Room form: the RoomDatabase every method casts and uses. Builder form: the required
     * identifier string. Provider form: the provider of ConfigStore.
     */
    public Object database;
    /**
     * Room form: the insertion adapter used by insertSkuConfig. Builder form: the required version
     * string.
     */
    public Object provider2;
    /**
     * Room form: the mode 0 SkuConfigWriter, so delete() issues a DELETE by id through it. Builder
     * form: the third ModelInfo string.
     */
    public Object insertStatement;
    /**
     * Room form: the mode 1 SkuConfigWriter used by updateSkuConfig. Builder form: checked by
     * build() but not passed to ModelInfo.
     */
    public Object updateStatement;
    /**
     * Room form: the shared cartId and isEditCart delete used by deleteByCartId.
     */
    public Object deleteByCartStatement;
    /**
     * Room form: the shared delete filtered on isEditCart alone.
     */
    public Object deleteEditCartStatement;
    /**
     * Room form: the shared unfiltered delete used by deleteAllSkuConfigs.
     */
    public Object deleteAllStatement;

    /**
     * Stores the seven values as given, in field order, for use by build() or get().
     */
    public SkuConfigDao(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        this.database = obj;
        this.provider2 = obj2;
        this.insertStatement = obj3;
        this.updateStatement = obj4;
        this.deleteByCartStatement = obj5;
        this.deleteEditCartStatement = obj6;
        this.deleteAllStatement = obj7;
    }

    /**
     * Collects one suffix per missing required field. With both null the message is "Missing
     * required properties: identifier version"; with only the version null it ends in " version".
     */
    public final ModelInfo build() {
        String str = (String) this.database == null ? " identifier" : "";
        if ((String) this.provider2 == null) {
            str = str.concat(" version");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        StringConcatHelper.requireNonNull(this.updateStatement);
        return new ModelInfo((String) this.database, (String) this.provider2, (String) this.insertStatement, (String) this.deleteByCartStatement, (String) this.deleteEditCartStatement, (String) this.deleteAllStatement);
    }

    /**
     * Removes the row with the given SkuConfig's id through the mode 0 writer and returns the
     * number of rows deleted, 0 when no row has that id.
     */
    public final int delete(Object obj) {
        SkuConfig skuConfig = (SkuConfig) obj;
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        // Room's check that this blocking call is not made from inside a suspending transaction.
        roomDatabase.assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // The adapter call must succeed before setTransactionSuccessful; if it throws,
            // endTransaction in finally rolls the transaction back.
            int handle = ((EntityDeletionOrUpdateAdapter) this.insertStatement).handle(skuConfig);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return handle;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Provider form: calls get() on all seven fields in field order on each call, and builds a new
     * PerfMonitor from whatever each provider returns.
     */
    @Override // qe.Provider
    public final Object get() {
        return new PerfMonitor((ConfigStore) ((Provider) this.database).get(), (UserRepository) ((Provider) this.provider2).get(), (ProductRepository) ((Provider) this.insertStatement).get(), (UserRepository) ((Provider) this.updateStatement).get(), (RemoteConfigManager) ((Provider) this.deleteByCartStatement).get(), (AnalyticsTracker) ((Provider) this.deleteEditCartStatement).get(), (SessionManager) ((Provider) this.deleteAllStatement).get());
    }

    /**
     * Deletes a cart's non-edit rows by binding cartId to the first placeholder and 0 to
     * isEditCart, so rows with isEditCart = 1 for the same cart remain.
     */
    public final void deleteByCartId(long j) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement) this.deleteByCartStatement;
        // acquire hands out the shared compiled statement; release in finally lets the next caller
        // reuse it even after a failure.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        supportSQLiteStatementAcquire.bindLong(1, j);
        supportSQLiteStatementAcquire.bindLong(2, 0);
        ((RoomDatabase) this.database).beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.deleteByCartStatement).release(supportSQLiteStatementAcquire);
        }
    }

    /**
     * Returns every non-edit SkuConfig of a cart in the order SQLite yields them; no matches give
     * an empty list.
     */
    public final ArrayList getCartSkuConfigs(long j) {
        RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM SkuConfig WHERE cartId = ? and isEditCart = ?", 2);
        roomSqlQueryAcquire.bindLong(1, j);
        // isEditCart is stored as an integer, so 0 selects the rows whose flag was written as
        // false.
        roomSqlQueryAcquire.bindLong(2, 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query((RoomDatabase) this.database, roomSqlQueryAcquire, false);
        try {
            // Indexes are resolved by name once per query; a missing column throws
            // IllegalArgumentException.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cartId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isEditCart");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "skuId");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "qty");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderingUnit");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyType");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyMin");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderInitialQty");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyMax");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyPrecision");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "selectHash");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "skuConfigAttribs");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                SkuConfig skuConfig = new SkuConfig();
                skuConfig.setId(cursorQuery.getLong(columnIndex));
                skuConfig.setCartId(cursorQuery.getLong(columnIndex2));
                // Any non-zero integer maps to true.
                skuConfig.setEditCart(cursorQuery.getInt(columnIndex3) != 0);
                skuConfig.setSkuId(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                skuConfig.setQty(cursorQuery.getDouble(columnIndex5));
                skuConfig.setOrderingUnit(cursorQuery.isNull(columnIndex6) ? null : cursorQuery.getString(columnIndex6));
                skuConfig.setOrderQtyType(cursorQuery.getInt(columnIndex7));
                skuConfig.setOrderQtyMin(cursorQuery.getDouble(columnIndex8));
                skuConfig.setOrderInitialQty(cursorQuery.getDouble(columnIndex9));
                skuConfig.setOrderQtyMax(cursorQuery.getDouble(columnIndex10));
                skuConfig.setOrderQtyPrecision(cursorQuery.getInt(columnIndex11));
                skuConfig.setSelectHash(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                // The attribute list is stored as a JSON string. A NULL column passes null to
                // Gson, which returns null, and the check that follows then throws
                // NullPointerException.
                String string = cursorQuery.isNull(columnIndex13) ? null : cursorQuery.getString(columnIndex13);
                // The type from SkuConfigAttribList gives Gson the generic list type to build, so
                // "[]" becomes an empty list.
                Type type = new SkuConfigAttribList().getType();
                Object objFromJson = new Gson().fromJson(string, TypeToken.get(type));
                Intrinsics.checkNotNullExpressionValue(objFromJson, "Gson().fromJson(value, listType)");
                skuConfig.setSkuConfigAttribs((ArrayList) objFromJson);
                arrayList.add(skuConfig);
            }
            return arrayList;
        } finally {
            // The cursor is closed first, then the query is released; both run even if mapping
            // throws.
            cursorQuery.close();
            roomSqlQueryAcquire.release();
        }
    }

    /**
     * Looks up one SkuConfig by id and returns null when no row matches.
     */
    public final SkuConfig getSkuConfigById(long j) {
        RoomSQLiteQuery roomSqlQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM SkuConfig WHERE id = ? LIMIT 1", 1);
        roomSqlQueryAcquire.bindLong(1, j);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor cursorQuery = DBUtil.query((RoomDatabase) this.database, roomSqlQueryAcquire, false);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "cartId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "isEditCart");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "skuId");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "qty");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderingUnit");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyType");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyMin");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderInitialQty");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyMax");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "orderQtyPrecision");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "selectHash");
            SkuConfig skuConfig = null;
            // Stays null when the attribs column is NULL, which ends in the same exception as in
            // getCartSkuConfigs.
            String str = null;
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "skuConfigAttribs");
            if (cursorQuery.moveToFirst()) {
                skuConfig = new SkuConfig();
                skuConfig.setId(cursorQuery.getLong(columnIndex));
                skuConfig.setCartId(cursorQuery.getLong(columnIndex2));
                skuConfig.setEditCart(cursorQuery.getInt(columnIndex3) != 0);
                skuConfig.setSkuId(cursorQuery.isNull(columnIndex4) ? null : cursorQuery.getString(columnIndex4));
                skuConfig.setQty(cursorQuery.getDouble(columnIndex5));
                skuConfig.setOrderingUnit(cursorQuery.isNull(columnIndex6) ? null : cursorQuery.getString(columnIndex6));
                skuConfig.setOrderQtyType(cursorQuery.getInt(columnIndex7));
                skuConfig.setOrderQtyMin(cursorQuery.getDouble(columnIndex8));
                skuConfig.setOrderInitialQty(cursorQuery.getDouble(columnIndex9));
                skuConfig.setOrderQtyMax(cursorQuery.getDouble(columnIndex10));
                skuConfig.setOrderQtyPrecision(cursorQuery.getInt(columnIndex11));
                skuConfig.setSelectHash(cursorQuery.isNull(columnIndex12) ? null : cursorQuery.getString(columnIndex12));
                if (!cursorQuery.isNull(columnIndex13)) {
                    str = cursorQuery.getString(columnIndex13);
                }
                Type type = new SkuConfigAttribList().getType();
                Object objFromJson = new Gson().fromJson(str, TypeToken.get(type));
                Intrinsics.checkNotNullExpressionValue(objFromJson, "Gson().fromJson(value, listType)");
                skuConfig.setSkuConfigAttribs((ArrayList) objFromJson);
            }
            return skuConfig;
        } finally {
            cursorQuery.close();
            roomSqlQueryAcquire.release();
        }
    }

    /**
     * Writes every column of the given SkuConfig over the row with the same id through the mode 1
     * writer, and returns the rows changed, 0 when the id is absent.
     */
    public final int updateSkuConfig(Object obj) {
        SkuConfig skuConfig = (SkuConfig) obj;
        RoomDatabase roomDatabase = (RoomDatabase) this.database;
        roomDatabase.assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            int handle = ((EntityDeletionOrUpdateAdapter) this.updateStatement).handle(skuConfig);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return handle;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Room form: the database and every adapter and shared statement are created once here and
     * shared by all calls on this instance.
     */
    public SkuConfigDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.provider2 = new CartInsertAdapter(roomDatabase, 2);
        this.insertStatement = new SkuConfigWriter(roomDatabase, 0);
        this.updateStatement = new SkuConfigWriter(roomDatabase, 1);
        // The three SkuConfigDeleteQuery modes give a cartId and isEditCart filter, an
        // isEditCart-only filter, and no filter.
        this.deleteByCartStatement = new SkuConfigDeleteQuery(roomDatabase, 0);
        this.deleteEditCartStatement = new SkuConfigDeleteQuery(roomDatabase, 1);
        this.deleteAllStatement = new SkuConfigDeleteQuery(roomDatabase, 2);
    }

    /**
     * Leaves every field null as a builder starting point; build() on it throws with " identifier
     * version".
     */
    public SkuConfigDao() {
    }

    /**
     * INSERT OR REPLACE through the adapter in provider2: an id of 0 gets a new row, an existing
     * id is overwritten. Returns the row id.
     */
    public final long insertSkuConfig(Object obj) {
        SkuConfig skuConfig = (SkuConfig) obj;
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            // The insert and its row id fetch run inside the transaction, so a failure leaves no
            // partial row.
            long rowId = ((EntityInsertionAdapter) this.provider2).insertAndReturnId(skuConfig);
            ((RoomDatabase) this.database).setTransactionSuccessful();
            return rowId;
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    // Names some callers use for getCartSkuConfigs.

    public final ArrayList getByCartId(long cartId) {
        // Same query as getCartSkuConfigs: only rows with isEditCart = 0 are returned.
        return getCartSkuConfigs(cartId);
    }

    public final ArrayList findByCartId(long cartId) {
        return getCartSkuConfigs(cartId);
    }

    public final ArrayList getByItemId(long cartId) {
        return getCartSkuConfigs(cartId);
    }

    public final void deleteByItemId(long cartId) {
        // Keeps the same cart's edit rows, as deleteByCartId does.
        deleteByCartId(cartId);
    }

    /**
     * Empties the SkuConfig table with the shared statement in deleteAllStatement.
     */
    public final void deleteAllSkuConfigs() {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released after it ends, on
        // success or failure.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.deleteAllStatement).acquire();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
            ((SharedSQLiteStatement) this.deleteAllStatement).release(statement);
        }
    }
}
