/*
 * Holds five untyped slots (primary, secondary, tertiary, lock, extra) whose meaning depends on
 * the constructor that filled them, with kind recording that role. The roles are a Room cart DAO,
 * a deep-link builder over a navigation graph, a lock-guarded pair of form holders, and a bitmap
 * pool of two priority queues capped at 120 entries. It also builds report records from public
 * slots that callers set, and holds view bindings for two inflated form rows. Every method casts
 * the slots to the types its constructor stored, so a method must only be called on a holder built
 * for that role.
 */
package app.cart.dao;

import androidx.viewbinding.ViewBindings;

import android.accounts.Account;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import core.DeepLinkBuilder;

import kotlin.jvm.functions.Function2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.strings.StringConcatHelper;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import navigation.NavEntry;
import androidx.navigation.NavGraph;
import navigation.NavGraphIterator;

import app.collections.ListUtils;
import collections.NodeQueue;

import sorting.ItemComparator;

import scope.FormItemViewHolder;
import scope.ScopeHolder;

import device.DeviceProvider;

import bitmaps.PooledBitmap;

import common.ClientHandler;

import client.ClientRequest;

import config.ClientConfig;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import report.AppInfo;
import report.BinaryList;
import report.DeviceInfo;
import report.EventBlob;
import report.EventPayload;
import report.EventRecord;
import report.ExceptionInfo;
import report.ExecutionInfo;
import report.ExecutionState;
import report.FrameRecord;
import kotlin.jvm.internal.Intrinsics;
import report.LogInfo;
import report.SignalInfo;
import report.ThreadRecord;

import naming.ResourceNames;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.locks.ReentrantLock;

public final class RecordHolder {

    /**
     * The same slot holds a different type per role: for example, lock is the queue monitor in the
     * bitmap pool, a ReentrantLock for kind 2, the destination list for deep links, the update
     * adapter for the cart DAO, or a view for bound rows.
     */
    public Object lock;
    public Object extra;
    public Object tertiary;
    public Object secondary;
    public Object primary;
    /**
     * getRoot and getCard switch on kind, but every branch of both returns primary.
     */
    public int kind;

    /**
     * Stores the root and four child views in slot order: secondary, tertiary, lock, then extra.
     * The typed getters rely on this order.
     */
    public RecordHolder(ViewGroup viewGroup, View view, View view2, View view3, View view4, int atKind) {
        this.kind = atKind;
        this.primary = viewGroup;
        this.secondary = view;
        this.tertiary = view2;
        this.lock = view3;
        this.extra = view4;
    }

    /**
     * Looks up each required child in turn and sets missingId before each lookup. On the first
     * null, the exception names exactly that view. For example, if add_new is found but
     * spinner_dropdown is not, missingId is already spinner_dropdown when the loop of checks falls
     * through.
     */
    public static RecordHolder inflateDropDown(LayoutInflater inflater, LinearLayout parent) {
        // The view is inflated without being attached, so the caller must add getRoot to a parent
        // itself.
        View view = inflater.inflate(R.layout.flex_form_drop_down, parent, false);
        int missingId = R.id.add_new;
        ImageView addNew = (ImageView) ViewBindings.findChildViewById(view, R.id.add_new);
        if (addNew != null) {
            missingId = R.id.spinner_dropdown;
            AppCompatAutoCompleteTextView spinner = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view,
                    R.id.spinner_dropdown);
            if (spinner != null) {
                missingId = R.id.til_spinner;
                TextInputLayout spinnerLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_spinner);
                if (spinnerLayout != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view,
                            R.id.title);
                    if (title != null) {
                        // Kind 13 puts addNew in secondary, the spinner in tertiary, its layout in
                        // lock and the title in extra. getAddNew and getSpinnerDropdown read these
                        // slots.
                        return new RecordHolder((ConstraintLayout) view, addNew, spinner, spinnerLayout, title, 13);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses the same first-missing-view pattern as inflateDropDown. Kind 14 puts the chip group in
     * secondary (getChipsGroup) and the text input layout in lock (getTilSubForm).
     */
    public static RecordHolder inflateSubForm(LayoutInflater inflater, LinearLayout parent) {
        View view = inflater.inflate(R.layout.flex_form_sub_form, parent, false);
        int missingId = R.id.chips_group;
        ChipGroup chips = (ChipGroup) ViewBindings.findChildViewById(view, R.id.chips_group);
        if (chips != null) {
            missingId = R.id.subFormET;
            TextInputEditText subForm = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.subFormET);
            if (subForm != null) {
                missingId = R.id.til_sub_form;
                TextInputLayout subFormLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.til_sub_form);
                if (subFormLayout != null) {
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view,
                            R.id.title);
                    if (title != null) {
                        return new RecordHolder((ConstraintLayout) view, chips, subForm, subFormLayout, title, 14);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kinds 4 through 12 leave the slots null for callers to fill, except kind 6, which presets
     * extra. Any other kind builds the bitmap pool. That pool has a plain monitor in lock, a
     * comparator in extra, and two priority queues of initial capacity 120 that share the
     * comparator. The comparator receives this before the constructor has finished.
     */
    public RecordHolder(int atKind) {
        this.kind = atKind;
        switch (atKind) {
            case 4:
                break;
            case 5:
                break;
            case 6:
                this.extra = ClientConfig.DEFAULT;
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            case 12:
                break;
            default:
                this.lock = new Object();
                this.extra = new ItemComparator(1, this);
                this.secondary = new PriorityQueue<>(120, (ItemComparator) this.extra);
                this.primary = new PriorityQueue<>(120, (ItemComparator) this.extra);
                this.tertiary = new ArrayList();
                break;
        }
    }

    /**
     * Builds the base deep-link intent. For an Activity, it is an explicit intent back to that
     * activity's class. Otherwise it is the package's launch intent, or an empty Intent when the
     * package has none.
     */
    public RecordHolder(Context atContext) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(atContext, "context");
        this.primary = atContext;
        Intent intent = this.primary instanceof Activity ? new Intent((Context) this.primary, ((Context) this.primary).getClass()) : ((Context) this.primary).getPackageManager().getLaunchIntentForPackage(((Context) this.primary).getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.addFlags(268468224);
        this.secondary = intent;
        // The destination entry list starts empty. buildDeepLink refuses to run until entries are
        // added to it.
        this.lock = new ArrayList();
    }

    /**
     * Kind 2 pairs two form holders with the ReentrantLock that navigate takes around every access
     * to them.
     */
    public RecordHolder(DeviceProvider atProvider) {
        this.kind = 2;
        this.extra = atProvider;
        this.primary = new FormItemViewHolder();
        this.secondary = new FormItemViewHolder();
        this.lock = new ReentrantLock();
    }

    /**
     * Reuses the Context constructor, so kind stays 1, and then stores the controller's graph in
     * tertiary for findDestination to search.
     */
    public RecordHolder(NavController atController) {
        this(atController.getContext());
        Intrinsics.checkNotNullParameter(atController, "navController");
        tertiary = atController.getGraph();
    }

    public RecordHolder(EventRecord atRecord) {
        // The int argument is ignored, and the delegated constructor already sets kind to 7.
        this(atRecord, 0);
        kind = 7;
    }

    public RecordHolder(ExecutionState atState) {
        this(atState, 0);
        kind = 8;
    }

    /**
     * Kind 0: the database plus its adapters. Insert goes in secondary, the adapter used by
     * deleteCart in tertiary, and the adapter used by updateCart in lock. extra is a
     * CouponDeleteQueries of kind 3, whose SQL empties the Cart table for deleteAllCarts.
     */
    public RecordHolder(RoomDatabase __db) {
        kind = 0;
        this.primary = __db;
        this.secondary = new CartInsertAdapter(__db, 0);
        this.tertiary = new CartDeleteUpdateAdapter(__db, 0);
        this.lock = new CartDeleteUpdateAdapter(__db, 1);
        this.extra = new CouponDeleteQueries(__db, 3);
    }

    public final ClientRequest buildRequest() {
        // Casts the slots directly and checks none of them, so any null slot is passed on as null.
        return new ClientRequest((Account) primary, (ClientHandler) secondary, (String) tertiary, (String) lock, (ClientConfig) extra);
    }

    /**
     * Appends the name of each null required slot and throws once, listing all of them. For
     * example, a null timestamp and device give "Missing required properties: timestamp device".
     * The log in extra may be null.
     */
    public final EventRecord buildEvent() {
        String msg = "";
        if ((Long) primary == null) {
            msg = msg.concat(" timestamp");
        }
        if ((String) secondary == null) {
            msg = msg.concat(" type");
        }
        if ((AppInfo) tertiary == null) {
            msg = StringConcatHelper.concat(msg, " app");
        }
        if ((DeviceInfo) lock == null) {
            msg = StringConcatHelper.concat(msg, " device");
        }
        if (!msg.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(msg));
        } else {
            return new EventRecord((Long) primary, (String) secondary, (AppInfo) tertiary, (DeviceInfo) lock, (LogInfo) extra);
        }
    }

    /**
     * Copies the record's fields into the slots so they can be edited and rebuilt with buildEvent.
     */
    public RecordHolder(EventRecord atRecord, int _kind) {
        this.kind = 7;
        this.primary = atRecord.timestamp;
        this.secondary = atRecord.type;
        this.tertiary = atRecord.app;
        this.lock = atRecord.device;
        this.extra = atRecord.log;
    }

    /**
     * Only execution and uiOrientation are required. The two lists and the background flag may
     * stay null.
     */
    public final ExecutionState buildUiState() {
        String msg = "";
        if ((ExecutionInfo) primary == null) {
            msg = msg.concat(" execution");
        }
        if ((Integer) extra == null) {
            msg = msg.concat(" uiOrientation");
        }
        if (!msg.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(msg));
        } else {
            return new ExecutionState((ExecutionInfo) primary, (BinaryList) secondary, (BinaryList) tertiary, (Boolean) lock, (Integer) extra);
        }
    }

    public RecordHolder(ExecutionState atState, int _kind) {
        this.kind = 8;
        this.primary = atState.execution;
        this.secondary = atState.customAttributes;
        this.tertiary = atState.internalKeys;
        this.lock = atState.background;
        this.extra = atState.uiOrientation;
    }

    /**
     * The signal in lock and the binaries in extra are required. primary, secondary and tertiary
     * may be null.
     */
    public final EventPayload buildSignal() {
        String msg = "";
        if ((SignalInfo) lock == null) {
            msg = msg.concat(" signal");
        }
        if ((BinaryList) extra == null) {
            msg = msg.concat(" binaries");
        }
        if (!msg.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(msg));
        } else {
            return new EventPayload((BinaryList) primary, (EventBlob) secondary, (ExceptionInfo) tertiary, (SignalInfo) lock, (BinaryList) extra);
        }
    }

    /**
     * The type, frames and overflowCount are required. secondary and lock may be null.
     */
    public final ThreadRecord buildFrames() {
        String msg = "";
        if ((String) primary == null) {
            msg = msg.concat(" type");
        }
        if ((BinaryList) tertiary == null) {
            msg = msg.concat(" frames");
        }
        if ((Integer) extra == null) {
            msg = StringConcatHelper.concat(msg, " overflowCount");
        }
        if (!msg.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(msg));
        } else {
            return new ThreadRecord((String) primary, (String) secondary, (BinaryList) tertiary, (EventBlob) lock, (Integer) extra);
        }
    }

    /**
     * pc, symbol, offset and importance are required, while tertiary may be null.
     */
    public final FrameRecord buildFrame() {
        String msg = "";
        if ((Long) primary == null) {
            msg = msg.concat(" pc");
        }
        if ((String) secondary == null) {
            msg = msg.concat(" symbol");
        }
        if ((Long) lock == null) {
            msg = StringConcatHelper.concat(msg, " offset");
        }
        if ((Integer) extra == null) {
            msg = StringConcatHelper.concat(msg, " importance");
        }
        if (!msg.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(msg));
        } else {
            return new FrameRecord((Long) primary, (String) secondary, (String) tertiary, (Long) lock, (Integer) extra);
        }
    }

    /**
     * Trims before adding so the pool never exceeds 120 entries. At 120, trimming drops to 119 and
     * the offer brings it back to 120. trimQueues takes the same monitor again, which Java
     * monitors allow. New entries always go into the secondary queue.
     */
    public final void offer(PooledBitmap pooledBitmap) {
        synchronized (lock) {
            trimQueues();
            ((PriorityQueue) secondary).offer(pooledBitmap);
        }
    }

    /**
     * Needs a graph in tertiary and at least one entry in lock. Each entry's destination is looked
     * up in the graph, and buildDeepLinkIds is called with the previous destination. For every id
     * returned, the entry's arguments are appended once, so index i of the argument list always
     * belongs to index i of the id list.
     */
    public final DeepLinkBuilder buildDeepLink() {
        if (tertiary == null) {
            throw new IllegalStateException("You must call setGraph() before constructing the deep link".toString());
        } else if (!((List) ((List) lock)).isEmpty()) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator it = ((List) ((List) lock)).iterator();
            NavDestination prevDestination = null;
            while (it.hasNext()) {
                NavEntry nextEntry = (NavEntry) it.next();
                NavDestination findDestination = findDestination(nextEntry.destinationId);
                if (findDestination == null) {
                    String name = ResourceNames.getDisplayName((Context) primary, nextEntry.destinationId);
                    throw new IllegalArgumentException("Navigation destination " + name + " cannot be found in the navigation graph " + ((NavGraph) tertiary));
                } else {
                    for (int i2 : findDestination.buildDeepLinkIds(prevDestination)) {
                        arrayList.add(Integer.valueOf(i2));
                        arrayList2.add(nextEntry.arguments);
                    }
                    prevDestination = findDestination;
                }
            }
            // The ids and their arguments travel as extras on the base intent in secondary.
            int[] ids = ListUtils.toIntArray(arrayList);
            ((Intent) secondary).putExtra("android-support-nav:controller:deepLinkIds", ids);
            ((Intent) secondary).putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", arrayList2);
            // Builds the task stack from a copy of the base intent. If the copy names no
            // component, one is resolved through the package manager. When a component is known,
            // its parent stack is added before the copy. Each intent in the stack then gets the
            // base intent as an extra.
            DeepLinkBuilder taskBuilder = new DeepLinkBuilder((Context) primary);
            Intent intent = new Intent((Intent) secondary);
            ComponentName component = intent.getComponent();
            if (component == null) {
                component = intent.resolveActivity(taskBuilder.context.getPackageManager());
            }
            if (component != null) {
                taskBuilder.addParentStack(component);
            }
            ArrayList arrayList3 = taskBuilder.intents;
            arrayList3.add(intent);
            int size = arrayList3.size();
            for (int i3 = 0; i3 < size; i3++) {
                Intent intent2 = (Intent) arrayList3.get(i3);
                if (intent2 != null) {
                    intent2.putExtra("android-support-nav:controller:deepLinkIntent", (Intent) secondary);
                }
            }
            return taskBuilder;
        } else {
            throw new IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link".toString());
        }
    }

    /**
     * Runs the adapter in tertiary inside a transaction and returns the count it reports. If
     * handle throws, setTransactionSuccessful is skipped, so endTransaction in the finally block
     * rolls the change back.
     */
    public final int deleteCart(Object obj) {
        Cart cart = (Cart) obj;
        ((RoomDatabase) primary).assertNotMainThread();
        ((RoomDatabase) primary).beginTransaction();
        try {
            int handled = ((EntityDeletionOrUpdateAdapter) tertiary).handle(cart);
            ((RoomDatabase) primary).setTransactionSuccessful();
            return handled;
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    /**
     * A null skuId binds SQL NULL. Because "skuId = NULL" never matches in SQL, that call always
     * returns null.
     */
    public final Cart findCartBySkuId(String str) {
        String msg = "SELECT * FROM Cart WHERE skuId = ? LIMIT 1";
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(msg, 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((RoomDatabase) primary).assertNotMainThread();
        Cursor cursor = DBUtil.query((RoomDatabase) primary, statement, false);
        try {
            // Columns are resolved by name once per query, so the table's column order does not
            // matter. A missing column throws before any row is read.
            int f = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int f2 = CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
            int f3 = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int f4 = CursorUtil.getColumnIndexOrThrow(cursor, "qty");
            int f5 = CursorUtil.getColumnIndexOrThrow(cursor, "productImage");
            int f6 = CursorUtil.getColumnIndexOrThrow(cursor, "productName");
            int f7 = CursorUtil.getColumnIndexOrThrow(cursor, "gstRate");
            int f8 = CursorUtil.getColumnIndexOrThrow(cursor, "rewardPoints");
            int f9 = CursorUtil.getColumnIndexOrThrow(cursor, "productPrice");
            int f10 = CursorUtil.getColumnIndexOrThrow(cursor, "offerPrice");
            int f11 = CursorUtil.getColumnIndexOrThrow(cursor, "quotedPrice");
            int f12 = CursorUtil.getColumnIndexOrThrow(cursor, "isCustom");
            int f13 = CursorUtil.getColumnIndexOrThrow(cursor, "orderingUnit");
            int f14 = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyType");
            int f15 = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyMin");
            int f16 = CursorUtil.getColumnIndexOrThrow(cursor, "orderInitialQty");
            int f17 = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyMax");
            int f18 = CursorUtil.getColumnIndexOrThrow(cursor, "orderQtyPrecision");
            int f19 = CursorUtil.getColumnIndexOrThrow(cursor, "perfValue");
            int f20 = CursorUtil.getColumnIndexOrThrow(cursor, "perfValueUnitId");
            int f21 = CursorUtil.getColumnIndexOrThrow(cursor, "perfUnitName");
            Cart cart = null;
            // Only the first row is read, and no row leaves cart null. Text columns are checked
            // with isNull, while numeric columns are read directly.
            if (cursor.moveToFirst()) {
                cart = new Cart();
                cart.setId(cursor.getLong(f));
                cart.setSkuId(cursor.isNull(f2) ? null : cursor.getString(f2));
                cart.setProductId(cursor.getInt(f3));
                cart.setQty(cursor.getDouble(f4));
                cart.setProductImage(cursor.isNull(f5) ? null : cursor.getString(f5));
                cart.setProductName(cursor.isNull(f6) ? null : cursor.getString(f6));
                cart.setGstRate(cursor.getDouble(f7));
                cart.setRewardPoints(cursor.getInt(f8));
                cart.setProductPrice(cursor.getDouble(f9));
                cart.setOfferPrice(cursor.getDouble(f10));
                cart.setQuotedPrice(cursor.getDouble(f11));
                cart.setIsCustom(cursor.getInt(f12));
                cart.setOrderingUnit(cursor.isNull(f13) ? null : cursor.getString(f13));
                cart.setOrderQtyType(cursor.getInt(f14));
                cart.setOrderQtyMin(cursor.getDouble(f15));
                cart.setOrderInitialQty(cursor.getDouble(f16));
                cart.setOrderQtyMax(cursor.getDouble(f17));
                cart.setOrderQtyPrecision(cursor.getInt(f18));
                cart.setPerfValue(cursor.getDouble(f19));
                cart.setPerfValueUnitId(cursor.getInt(f20));
                cart.setPerfUnitName(cursor.isNull(f21) ? null : cursor.getString(f21));
            }
            return cart;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Searches breadth-first from the root graph, which can itself match, and queues the children
     * of every nested graph. It returns the first match in level order, or null. With no graph
     * set, checkNotNull throws.
     */
    public final NavDestination findDestination(int i) {
        NodeQueue queue = new NodeQueue();
        NavGraph graph = (NavGraph) tertiary;
        Intrinsics.checkNotNull(graph);
        queue.addLast(graph);
        while (!queue.isEmpty()) {
            NavDestination destination = (NavDestination) queue.removeFirst();
            if (destination.getId() == i) {
                return destination;
            }
            if (destination instanceof NavGraph) {
                Iterator children = new NavGraphIterator((NavGraph) destination);
                while (children.hasNext()) {
                    queue.addLast((NavDestination) children.next());
                }
            }
        }
        return null;
    }


    /**
     * Copies the queues under the pool monitor, primary first and then secondary. Each queue's
     * part follows its iteration order, which is not comparator order.
     */
    public final ArrayList snapshot() {
        synchronized (lock) {
            ArrayList arrayList = new ArrayList((PriorityQueue) primary);
            arrayList.addAll((PriorityQueue) secondary);
            return arrayList;
        }
    }

    public final ConstraintLayout getRoot() {
        switch (kind) {
            case 13:
                return (ConstraintLayout) primary;
            case 14:
                return (ConstraintLayout) primary;
            case 15:
                return (ConstraintLayout) primary;
            default:
                return (ConstraintLayout) primary;
        }
    }

    // Typed views of the drop-down row (kind 13) and the sub-form row (kind 14).

    public final AppCompatAutoCompleteTextView getSpinnerDropdown() {
        return (AppCompatAutoCompleteTextView) tertiary;
    }

    public final ImageView getAddNew() {
        return (ImageView) secondary;
    }

    public final TextInputLayout getTilSubForm() {
        return (TextInputLayout) lock;
    }

    public final ChipGroup getChipsGroup() {
        return (ChipGroup) secondary;
    }

    /**
     * Returns primary as a card for every kind.
     */
    public final MaterialCardView getCard() {
        switch (kind) {
            case 18:
                return (MaterialCardView) primary;
            case 20:
                return (MaterialCardView) primary;
            default:
                return (MaterialCardView) primary;
        }
    }

    /**
     * Returns the row id from insertAndReturnId, committed in its own transaction. A failed insert
     * is rolled back by endTransaction.
     */
    public final long insertCart(Object obj) {
        Cart cart = (Cart) obj;
        ((RoomDatabase) primary ).assertNotMainThread();
        ((RoomDatabase) primary).beginTransaction();
        try {
            long rowId = ((EntityInsertionAdapter) secondary).insertAndReturnId(cart);
            ((RoomDatabase) primary).setTransactionSuccessful();
            return rowId;
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    /**
     * While the two queues hold 120 or more entries in total, it first polls primary, recycling
     * each bitmap, and only then polls secondary. For example, 50 in primary plus 70 in secondary
     * is 120, so one primary head is recycled, leaving 119. Secondary shrinks only once primary is
     * empty.
     */
    public final void trimQueues() {
        synchronized (lock) {
            while (((PriorityQueue) secondary).size() + ((PriorityQueue) primary).size() >= 120 && !((PriorityQueue) primary).isEmpty()) {
                ((PooledBitmap) ((PriorityQueue) primary).poll()).bitmap.recycle();
            }

            while (((PriorityQueue) secondary).size() + ((PriorityQueue) primary).size() >= 120 && !((PriorityQueue) secondary).isEmpty()) {
                ((PooledBitmap) ((PriorityQueue) secondary).poll()).bitmap.recycle();
            }
        }
    }

    /**
     * Holds the ReentrantLock for the whole call. A non-null scope replaces the stored one, while
     * null keeps it. The callback gets both form holders, and the lock is released even if the
     * callback throws.
     */
    public final void navigate(ScopeHolder scope, Function2 callback) {
        Object lockObject = this.lock;
        try {
            ((ReentrantLock) lockObject).lock();
            if (scope != null) {
                this.tertiary = scope;
            }

            callback.invoke((FormItemViewHolder) this.primary, (FormItemViewHolder) this.secondary);
        } finally {
            ((ReentrantLock) lockObject).unlock();
        }
    }

    /**
     * Same transaction pattern as deleteCart, but with the adapter stored in lock.
     */
    public final int updateCart(Object obj) {
        Cart cart = (Cart) obj;
        ((RoomDatabase) primary).assertNotMainThread();
        ((RoomDatabase) primary).beginTransaction();
        try {
            int handled = ((EntityDeletionOrUpdateAdapter) lock).handle(cart);
            ((RoomDatabase) primary).setTransactionSuccessful();
            return handled;
        } finally {
            ((RoomDatabase) primary).endTransaction();
        }
    }

    /**
     * Runs the same lookup as buildDeepLink without building anything, and throws at the first
     * entry whose destination is not in the graph.
     */
    public final void validateDestinations() {
        for (NavEntry entry : (List<NavEntry>) ((List) this.lock)) {
            if (this.findDestination(((NavEntry) entry).destinationId) == null) {
                String name = ResourceNames.getDisplayName((Context) this.primary, ((NavEntry) entry).destinationId);
                throw new IllegalArgumentException("Navigation destination " + name + " cannot be found in the navigation graph " + this.tertiary);
            }
        }
    }

    /**
     * Every cart row, re-read whenever the Cart table changes. The query is released when the
     * callable is finalized.
     */
    public final LiveData getAllCarts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Cart", 0);
        // Only the Cart table is observed, so changes to other tables, such as CouponDetails, do
        // not re-run the query.
        return ((RoomDatabase) primary).getInvalidationTracker().createLiveData(new String[]{"Cart"}, false, new CartQueryCallable(this, query, 0));
    }

    /**
     * The cart's reward points total (points times quantity over all rows), or null for an empty
     * cart; re-read whenever the Cart table changes.
     */
    public final LiveData getTotalPoints() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT SUM(rewardPoints * qty) FROM Cart", 0);
        return ((RoomDatabase) primary).getInvalidationTracker().createLiveData(new String[]{"Cart"}, false, new CartQueryCallable(this, query, 1));
    }

    /**
     * Empties the Cart table with the shared statement in extra, inside one transaction.
     */
    public final void deleteAllCarts() {
        ((RoomDatabase) primary).assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and handed back in the finally
        // block after endTransaction, so it is reused on later calls.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) extra).acquire();
        ((RoomDatabase) primary).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) primary).endTransaction();
            ((SharedSQLiteStatement) extra).release(statement);
        }
    }

    // Names some callers use for the same cart operations.

    public final Cart getBySkuId(String skuId) {
        return findCartBySkuId(skuId);
    }

    public final int update(Object cart) {
        return updateCart(cart);
    }

    public final int delete(Object cart) {
        return deleteCart(cart);
    }
}
