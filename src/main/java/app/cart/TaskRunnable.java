/*
 * Runs one of six jobs, chosen by type, with first and second cast to the objects that job needs;
 * a mismatched pair throws ClassCastException. Several jobs read or write the local database
 * through AppHelper and then hand UI work back through View.post, so they are meant to run off the
 * main thread, as DialogClickListener type 1 does through AsyncTask. Others only refresh a row or
 * trigger a cart sync.
 */
package app.cart;

import android.content.DialogInterface;
import android.widget.ImageView;

import app.binding.ContentBinding;
import kotlin.jvm.internal.Intrinsics;
import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import in.soltazo.partnerconnect.ui.fragments.dash.product_desc.ProductDescriptionFragment;
import app.product.CartUpdateTask;
import app.sheets.ProductQtyDialog;
import app.sheets.CustomConfigBottomSheet2;
import sync.CartSync;

public final class TaskRunnable implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public TaskRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0: {
                ProductListAdapter adapter = (ProductListAdapter) first;
                CartViewHolder2 holder = (CartViewHolder2) second;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Asks the adapter to bind the holder's row again at the holder's current adapter
                // position.
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
            }
            case 1: {
                SkuConfigViewHolder holder = (SkuConfigViewHolder) first;
                CustomAttribAdapter adapter = (CustomAttribAdapter) second;
                int viewType = SkuConfigViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                MyApplication application = MyApplication.instance;
                // Deletes the holder's SKU config from the local database, then posts the row
                // removal onto the delete icon's view so it runs on the UI thread.
                AppHelper.getDatabase().getSkuConfigDao().delete(holder.sku);
                ((ImageView) holder.binding.deleteIcon).post(new ItemRemovedRunnable(adapter, 1));
                return;
            }
            case 2: {
                CustomConfigBottomSheet2 sheet = (CustomConfigBottomSheet2) first;
                DialogInterface dialog = (DialogInterface) second;
                String tag = CustomConfigBottomSheet2.TAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Types 2 and 3 only trigger a cart sync; the sheet and dialog are null-checked
                // and not otherwise used.
                CartSync.refresh();
                return;
            }
            case 3: {
                ProductQtyDialog sheet = (ProductQtyDialog) first;
                DialogInterface dialog = (DialogInterface) second;
                String tag = ProductQtyDialog.TAG;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                CartSync.refresh();
                return;
            }
            case 4: {
                ProductResponse response = (ProductResponse) first;
                ProductDescriptionFragment fragment = (ProductDescriptionFragment) second;
                int stable = ProductDescriptionFragment.STABLE;
                Intrinsics.checkNotNullParameter(response, "$it");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MyApplication application = MyApplication.instance;
                // Looks up the cart entry by the product's SKU id and passes the response, the
                // result of that lookup and the fragment to m_2 in mode 12.
                Cart cart = AppHelper.getDatabase().cartDao().getBySkuId(response.getSkuId());
                ContentBinding contentBinding = fragment.binding;
                // A fragment whose binding was never set makes this throw Kotlin's
                // uninitialized-property exception before anything is posted.
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                androidx.emoji2.text.m_2 update = new androidx.emoji2.text.m_2(response, cart, fragment, 12);
                // Posting on the root view moves the UI update onto the main thread that owns the
                // view.
                contentBinding.root.post(update);
                return;
            }
            default: {
                // Any type other than 0 to 4 lands here and expects a String SKU id in first
                // rather than a product response.
                String skuId = (String) first;
                ProductDescriptionFragment fragment = (ProductDescriptionFragment) second;
                int stable = ProductDescriptionFragment.STABLE;
                Intrinsics.checkNotNullParameter(skuId, "$skuId");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MyApplication application = MyApplication.instance;
                Cart cart = AppHelper.getDatabase().cartDao().getBySkuId(skuId);
                ContentBinding contentBinding = fragment.binding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The entry found for this SKU goes to CartUpdateTask in mode 0, which is posted
                // on the fragment's root view like the job above.
                CartUpdateTask update = new CartUpdateTask(cart, fragment, 0);
                contentBinding.root.post(update);
                return;
            }
        }
    }
}
