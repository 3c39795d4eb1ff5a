/*
 * Shows a cart item's SKU configuration attributes in an expandable bottom sheet. onCreate reads
 * the config list, cart and cart id from the arguments. onCreateView binds four views.
 * onViewCreated then fills an adapter, either from a live Room query on SkuConfig rows when the
 * cart id is non-zero or from the argument list otherwise. A non-null cart makes the sheet
 * editable: it shows the add button, and the add button's picker result comes back through
 * onCustomAttributes to the static quantityListener. Cancelling with a cart shows a progress
 * loader and defers the rest to a posted TaskRunnable.
 */
package app.sheets;

import app.util.AppUtils;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bottomsheet.BaseBottomSheetFragment;
import bottomsheet.ExpandableBottomSheetDialog;

import callables.QueryCallable;

import app.callback.QuantityListener;

import app.ui.clicks.ClickHandler;


import app.cart.dao.SkuConfigDao;

import app.helpers.AppHelper;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.List;

import in.soltazo.partnerconnect.utils.ProgressLoader;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.cart.CustomAttribAdapter;
import app.cart.SkuConfigDiffCallback;
import app.cart.TaskRunnable;

import viewbinding.MergedViewBinding;

/**
 * Which mode the sheet runs in depends only on its arguments. A non-null cart makes it editable. A
 * non-zero cartId switches the data source from configItems to the database.
 */
public final class CustomConfigBottomSheet2 extends BaseBottomSheetFragment {
    public MergedViewBinding binding;
    public Cart cart;
    /**
     * 0 is both the default and the "no cart id" value, so it means no database lookup.
     */
    public long cartId;
    public Context context;
    public CustomAttribAdapter adapter;
    /**
     * Raw list taken from the "config_response" argument and submitted to the adapter as is; it is
     * only used when cartId is 0.
     */
    public ArrayList configItems;
    /**
     * Static, so one listener is shared by every instance of this sheet and outlives any single
     * sheet; it must be set before the add button's picker reports back.
     */
    public static QuantityListener quantityListener;
    public static final String TAG = CustomConfigBottomSheet2.class.getSimpleName();

    /** The context kept in onAttach (app.ui.clicks.ClickHandler kind 7 reads it under this name). */
    public final Context getSheetContext() {
        return context;
    }

    /**
     * The answer to the add button's request (k1_2 kind 0): the attributes open in the picker for
     * this cart, and its choice goes to the listener that this sheet was opened with.
     */
    public final void onCustomAttributes(Pair error, Object result) {
        // Unchecked cast; a result of any other type throws ClassCastException here.
        GenericResponse response = (GenericResponse) result;
        // The picker opens only when there is no error and the response carries a payload;
        // otherwise the click has no visible effect.
        if (error == null && response != null && response.getT() != null) {
            AppHelper.showCartConfigDialog(context, cart, AppUtils.toSkuConfigList((List) response.getT()), quantityListener);
        }
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Relies on onAttach having stored the context, which the fragment lifecycle guarantees
        // before onCreateDialog.
        Context context = this.context;
        return new ExpandableBottomSheetDialog(context, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // With a cart, dismissal is not done here: the loader starts with an empty message and
        // TaskRunnable kind 2 runs 100 ms later with this sheet and the dialog. The return skips
        // the plain dismiss used when there is no cart.
        if (this.cart != null) {
            Context context = this.context;
            ProgressLoader.start(context, "");
            // new Handler() uses the calling thread's looper, so the delayed task runs on the
            // thread that received the cancel.
            new Handler().postDelayed(new TaskRunnable(2, this, dialog), 100L);
            return;
        }
        dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, all three fields keep their defaults (null, null, 0). A missing
        // "cart_id" key also yields 0, which later means no database lookup.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            this.configItems = arguments != null ? arguments.getParcelableArrayList("config_response") : null;
            Bundle arguments2 = getArguments();
            this.cart = arguments2 != null ? (Cart) arguments2.getParcelable("product_response") : null;
            Bundle arguments3 = getArguments();
            this.cartId = arguments3 != null ? arguments3.getLong("cart_id", 0L) : 0L;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = inflater.inflate(R.layout.bottom_sheet_manage_custom_config, container, false);
        int viewId = R.id.add_button;
        // The views are checked in a fixed order. viewId always holds the last id tried, so the
        // exception names the first missing view.
        Button button = (Button) ViewBindings.findChildViewById(inflate, viewId);
        if (button != null) {
            viewId = R.id.manage_attr_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (textView != null) {
                viewId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, viewId);
                if (recyclerView != null) {
                    // The layout root must be a NestedScrollView or this cast throws.
                    this.binding = new MergedViewBinding((NestedScrollView) inflate, button, textView, recyclerView, 25);
                    return inflate;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Button button;
        View view2;
        Context context = this.context;
        TextView textView = null;
        // editable is true exactly when a cart was passed in the arguments.
        boolean editable = this.cart != null;
        CustomAttribAdapter customAttribAdapter = new CustomAttribAdapter(SkuConfigDiffCallback.INSTANCE);
        customAttribAdapter.context = context;
        customAttribAdapter.editable = editable;
        this.adapter = customAttribAdapter;
        if (this.cart != null) {
            MergedViewBinding binding1 = this.binding;
            if (binding1 != null) {
                button = (Button) binding1.secondChild;
            } else {
                button = null;
            }
            if (button != null) {
                // 0 is View.VISIBLE; in cart mode the add button shows and the label reads "manage
                // attributes".
                button.setVisibility(0);
            }
            MergedViewBinding binding2 = this.binding;
            if (binding2 != null) {
                textView = (TextView) binding2.thirdChild;
            }
            if (textView != null) {
                textView.setText(getString(R.string.manage_attributes));
            }
        } else {
            MergedViewBinding binding3 = this.binding;
            if (binding3 != null) {
                button = (Button) binding3.secondChild;
            } else {
                button = null;
            }
            if (button != null) {
                // 8 is View.GONE; without a cart the button is removed from layout and the label
                // reads "selected attributes".
                button.setVisibility(8);
            }
            MergedViewBinding binding4 = this.binding;
            if (binding4 != null) {
                textView = (TextView) binding4.thirdChild;
            }
            if (textView != null) {
                textView.setText(getString(R.string.selected_attributes));
            }
        }
        MergedViewBinding binding5 = this.binding;
        if (binding5 != null) {
            view2 = (RecyclerView) binding5.fourthChild;
        } else {
            view2 = null;
        }
        if (view2 != null) {
            ((RecyclerView) view2).setAdapter(this.adapter);
        }
        // A non-zero cartId takes precedence: configItems is ignored even if it was supplied.
        if (this.cartId != 0) {
            SkuConfigDao skuConfigDao = AppHelper.getDatabase().skuConfigDao();
            long cartId = this.cartId;
            // Two placeholders: cartId binds to index 1 and 0 binds to isEditCart at index 2 (Room
            // binding is 1-based).
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SkuConfig WHERE cartId = ? and isEditCart = ?", 2);
            query.bindLong(1, cartId);
            query.bindLong(2, 0);
            // The LiveData watches the SkuConfig table, so the query re-runs and re-emits whenever
            // that table changes.
            LiveData liveData = ((RoomDatabase) skuConfigDao.database).getInvalidationTracker().createLiveData(new String[]{"SkuConfig"}, false, new QueryCallable(7, skuConfigDao, query));
            androidx.fragment.app.r_2 onConfigs = new androidx.fragment.app.r_2(7, this);
            // Observation is bound to this fragment as lifecycle owner, so updates stop when it is
            // destroyed.
            liveData.observe(this, new ObserverAdapter(0, onConfigs));
        } else {
            ArrayList arrayList = this.configItems;
            // A null or empty list toasts "no data found" and dismisses the sheet right away.
            if (arrayList != null && !arrayList.isEmpty()) {
                CustomAttribAdapter customAttribAdapter2 = this.adapter;
                if (customAttribAdapter2 != null) {
                    customAttribAdapter2.submitList(this.configItems);
                }
            } else {
                AppUtils.showToast(getString(R.string.no_data_found_dot));
                dismiss();
            }
        }
        MergedViewBinding binding6 = this.binding;
        if (binding6 != null) {
            // The click listener is attached even when the button is GONE, so it is live whenever
            // the button is shown.
            View addButton = (Button) binding6.secondChild;
            if (addButton != null) {
                addButton.setOnClickListener(new ClickHandler(7, this));
            }
        }
    }
}
