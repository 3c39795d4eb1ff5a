/*
 * Gives PCDatabase a working Room database over three tables: Cart, SkuConfig and CouponDetails.
 * createOpenHelper hands Room's open helper a SchemaDelegate. That delegate creates the tables in
 * a new file, checks on request that the stored columns match the ones the DAOs expect, and passes
 * create and open events to registered callbacks. Each DAO getter builds its DAO once, on first
 * use, and returns that same instance afterwards. clearAllTables empties all three tables in one
 * transaction and must run off the main thread.
 */
package in.soltazo.partnerconnect.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cart.dao.CouponDao;
import app.cart.dao.RecordHolder;
import app.cart.dao.SkuConfigDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * PCDatabase as Room's compiler would generate it: the schema (the columns the DAOs read and
 * write), its validation on open, and one lazily created instance of each DAO.
 */
public final class PCDatabase_Impl extends PCDatabase {
    /**
     * Used as both the identity hash and the legacy hash, and written into room_master_table when
     * the tables are created; Room compares the stored value with this one on open and fails to
     * open when they disagree, so a schema change must come with a new value.
     */
    private static final String IDENTITY_HASH = "015af6a71e5dfa256027e3615a69d5b0";

    /**
     * The unsynchronized first check in each getter reads these fields, and volatile makes sure it
     * sees a DAO that another thread published inside the synchronized block.
     */
    private volatile RecordHolder cartDao;
    private volatile SkuConfigDao skuConfigDao;
    private volatile CouponDao couponDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema version given to SchemaDelegate is 1, the same as the version declared on
        // PCDatabase, so there is never an older version to migrate from.
        SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(config, new SchemaDelegate(1), IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(openCallback)
                .build();
        // The configuration's name picks the database file, and its factory decides which concrete
        // SQLite helper opens it.
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Names the three tables whose writes Room reports to observers; the two empty maps mean
        // there are no shadow tables and no views to follow.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Cart", "SkuConfig", "CouponDetails");
    }

    @Override
    public void clearAllTables() {
        // Room throws here on the main thread unless the configuration allowed main-thread
        // queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so if any of them fails, all three tables
            // keep their rows.
            super.beginTransaction();
            db.execSQL("DELETE FROM `Cart`");
            db.execSQL("DELETE FROM `SkuConfig`");
            db.execSQL("DELETE FROM `CouponDetails`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed even after an exception;
            // the checkpoint then moves the write-ahead log into the main file, and VACUUM, which
            // SQLite rejects inside a transaction, runs only when no outer transaction is still
            // open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // The SKU attributes are converted to JSON inside the DAO, so no type converter is needed.
        return new HashMap<>();
    }

    /**
     * With schema version 1 there is no earlier version to migrate from, so no auto-migration
     * specs or migrations are returned.
     */
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Double-checked creation: once the DAO exists, the fast path returns it without locking, and
     * locking on this database means two threads racing on the first call build only one
     * RecordHolder; getCartDao, getRecordDao and recordHolder on PCDatabase all arrive here.
     */
    @Override
    public RecordHolder cartDao() {
        if (cartDao != null) {
            return cartDao;
        }
        synchronized (this) {
            if (cartDao == null) {
                // RecordHolder has several one-argument constructors; the cast picks the DAO's.
                cartDao = new RecordHolder((RoomDatabase) this);
            }
            return cartDao;
        }
    }

    /**
     * Follows the same pattern as cartDao and locks the same database object, so a thread creating
     * one DAO briefly blocks another thread creating a different one.
     */
    @Override
    public SkuConfigDao skuConfigDao() {
        if (skuConfigDao != null) {
            return skuConfigDao;
        }
        synchronized (this) {
            if (skuConfigDao == null) {
                skuConfigDao = new SkuConfigDao((RoomDatabase) this);
            }
            return skuConfigDao;
        }
    }

    @Override
    public CouponDao couponDao() {
        if (couponDao != null) {
            return couponDao;
        }
        synchronized (this) {
            if (couponDao == null) {
                // Built at most once for each database instance; every later call returns this
                // same CouponDao.
                couponDao = new CouponDao((RoomDatabase) this);
            }
            return couponDao;
        }
    }

    /**
     * Calls each RoomDatabase.Callback registered on the database builder: onOpen when open is
     * true, otherwise onCreate; mCallbacks is null when no callback was registered.
     */
    private void dispatchCallbacks(SupportSQLiteDatabase db, boolean open) {
        List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                if (open) {
                    callback.onOpen(db);
                } else {
                    callback.onCreate(db);
                }
            }
        }
    }

    /**
     * Holds the hooks RoomOpenHelper calls while opening: createAllTables for a new file,
     * dropAllTables for a destructive migration, onValidateSchema after a create or migration, and
     * onOpen once the database is ready.
     */
    private final class SchemaDelegate extends RoomOpenHelper.Delegate {
        SchemaDelegate(int version) {
            super(version);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // The column names, types and NOT NULL flags here must match the Cart entries in
            // onValidateSchema exactly, or validation fails when the database opens.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Cart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `skuId` TEXT, `productId` INTEGER NOT NULL, `qty` REAL NOT NULL, `productImage` TEXT, `productName` TEXT, `gstRate` REAL NOT NULL, `rewardPoints` INTEGER NOT NULL, `productPrice` REAL NOT NULL, `offerPrice` REAL NOT NULL, `quotedPrice` REAL NOT NULL, `isCustom` INTEGER NOT NULL, `orderingUnit` TEXT, `orderQtyType` INTEGER NOT NULL, `orderQtyMin` REAL NOT NULL, `orderInitialQty` REAL NOT NULL, `orderQtyMax` REAL NOT NULL, `orderQtyPrecision` INTEGER NOT NULL, `perfValue` REAL NOT NULL, `perfValueUnitId` INTEGER NOT NULL, `perfUnitName` TEXT)");
            // cartId holds a Cart id by value only; the table declares no foreign key and no
            // index, so nothing in the schema links or cascades rows between SkuConfig and Cart.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SkuConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartId` INTEGER NOT NULL, `isEditCart` INTEGER NOT NULL, `skuId` TEXT, `qty` REAL NOT NULL, `orderingUnit` TEXT, `orderQtyType` INTEGER NOT NULL, `orderQtyMin` REAL NOT NULL, `orderInitialQty` REAL NOT NULL, `orderQtyMax` REAL NOT NULL, `orderQtyPrecision` INTEGER NOT NULL, `selectHash` TEXT, `skuConfigAttribs` TEXT)");
            // Rows are keyed on their own autoincrement uid, so the same coupon id can be stored
            // more than once; id is an ordinary NOT NULL column.
            db.execSQL("CREATE TABLE IF NOT EXISTS `CouponDetails` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT, `couponCode` TEXT, `couponType` INTEGER NOT NULL, `amount` REAL NOT NULL, `skuId` INTEGER, `skuFactoryId` TEXT, `displayName` TEXT, `expiryDate` TEXT, `active` INTEGER NOT NULL, `addedInCart` TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed id 42 keeps a single hash row even if this statement
            // runs again.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Only the three entity tables are dropped, and each callback is then told about the
            // destructive migration; room_master_table stays, and the next createAllTables
            // overwrites its hash row.
            db.execSQL("DROP TABLE IF EXISTS `Cart`");
            db.execSQL("DROP TABLE IF EXISTS `SkuConfig`");
            db.execSQL("DROP TABLE IF EXISTS `CouponDetails`");
            List<? extends RoomDatabase.Callback> callbacks = mCallbacks;
            if (callbacks != null) {
                for (RoomDatabase.Callback callback : callbacks) {
                    callback.onDestructiveMigration(db);
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            // Runs only for a freshly created file, after createAllTables has built the tables.
            dispatchCallbacks(db, false);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // Records the open database in RoomDatabase and starts change tracking on it before
            // any callback runs, so the callbacks see a database that is fully ready.
            mDatabase = db;
            internalInitInvalidationTracker(db);
            dispatchCallbacks(db, true);
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes the sync triggers Room adds for full-text tables before a migration; none of
            // these three tables is declared as full-text.
            DBUtil.dropFtsSyncTriggers(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // For each table, builds the columns the entity expects and compares them with what
            // TableInfo.read finds in the file; the first table that differs stops the check with
            // an expected-versus-found message.
            HashMap<String, TableInfo.Column> columnsCart = new HashMap<>(21);
            // A primary key position of 1 marks id as the only key column; 0 means the column is
            // not part of the key.
            columnsCart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("productImage", new TableInfo.Column("productImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("gstRate", new TableInfo.Column("gstRate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("rewardPoints", new TableInfo.Column("rewardPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("productPrice", new TableInfo.Column("productPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("offerPrice", new TableInfo.Column("offerPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("quotedPrice", new TableInfo.Column("quotedPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("orderingUnit", new TableInfo.Column("orderingUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("orderQtyType", new TableInfo.Column("orderQtyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("orderQtyMin", new TableInfo.Column("orderQtyMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("orderInitialQty", new TableInfo.Column("orderInitialQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("orderQtyMax", new TableInfo.Column("orderQtyMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("orderQtyPrecision", new TableInfo.Column("orderQtyPrecision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("perfValue", new TableInfo.Column("perfValue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("perfValueUnitId", new TableInfo.Column("perfValueUnitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCart.put("perfUnitName", new TableInfo.Column("perfUnitName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // The two empty sets mean no foreign keys and no indices are expected, and TableInfo
            // equality checks them together with the columns.
            TableInfo infoCart = new TableInfo("Cart", columnsCart, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingCart = TableInfo.read(db, "Cart");
            if (!infoCart.equals(existingCart)) {
                return new RoomOpenHelper.ValidationResult(false, "Cart(in.soltazo.partnerconnect.db.modals.Cart).\n Expected:\n" + infoCart + "\n Found:\n" + existingCart);
            }
            HashMap<String, TableInfo.Column> columnsSkuConfig = new HashMap<>(13);
            columnsSkuConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("cartId", new TableInfo.Column("cartId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("isEditCart", new TableInfo.Column("isEditCart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("skuId", new TableInfo.Column("skuId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("qty", new TableInfo.Column("qty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("orderingUnit", new TableInfo.Column("orderingUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("orderQtyType", new TableInfo.Column("orderQtyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("orderQtyMin", new TableInfo.Column("orderQtyMin", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("orderInitialQty", new TableInfo.Column("orderInitialQty", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("orderQtyMax", new TableInfo.Column("orderQtyMax", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("orderQtyPrecision", new TableInfo.Column("orderQtyPrecision", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("selectHash", new TableInfo.Column("selectHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsSkuConfig.put("skuConfigAttribs", new TableInfo.Column("skuConfigAttribs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo infoSkuConfig = new TableInfo("SkuConfig", columnsSkuConfig, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingSkuConfig = TableInfo.read(db, "SkuConfig");
            if (!infoSkuConfig.equals(existingSkuConfig)) {
                return new RoomOpenHelper.ValidationResult(false, "SkuConfig(in.soltazo.partnerconnect.db.modals.SkuConfig).\n Expected:\n" + infoSkuConfig + "\n Found:\n" + existingSkuConfig);
            }
            // Here uid, not id, is the key column, as in the CREATE statement for CouponDetails.
            HashMap<String, TableInfo.Column> columnsCouponDetails = new HashMap<>(12);
            columnsCouponDetails.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("couponType", new TableInfo.Column("couponType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            // skuId is a nullable INTEGER in this table, while the skuId columns in Cart and
            // SkuConfig are TEXT.
            columnsCouponDetails.put("skuId", new TableInfo.Column("skuId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("skuFactoryId", new TableInfo.Column("skuFactoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
            columnsCouponDetails.put("addedInCart", new TableInfo.Column("addedInCart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
            TableInfo infoCouponDetails = new TableInfo("CouponDetails", columnsCouponDetails, new HashSet<>(0), new HashSet<>(0));
            TableInfo existingCouponDetails = TableInfo.read(db, "CouponDetails");
            if (!infoCouponDetails.equals(existingCouponDetails)) {
                return new RoomOpenHelper.ValidationResult(false, "CouponDetails(in.soltazo.partnerconnect.db.modals.CouponDetails).\n Expected:\n" + infoCouponDetails + "\n Found:\n" + existingCouponDetails);
            }
            // Reached only when all three tables match what the entities expect.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
