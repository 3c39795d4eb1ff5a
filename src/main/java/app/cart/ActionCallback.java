/*
 * Dispatches one callback object to several unrelated jobs, with `kind` choosing the job and
 * fixing how the three untyped values are cast. As a task-completion listener, kind 0 drops a key
 * from a scheduled-task registry and cancels its future. Every other kind reads remote config,
 * parses it as JSON, and resumes a waiting coroutine with the result or with null. As a quantity
 * listener, kind 0 and the default kind start a background cart update when the reported value is
 * 1. Kinds 1 and 2 open the product list for a category that has no subcategories.
 */
package app.cart;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.navigation.NavController;
import app.callback.QuantityListener;
import app.comments.PagingConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import androidx.navigation.Navigation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.scheduling.ScheduledTaskRegistry;
import app.strings.StringConcatHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.models.firebae_rc.FirebaseConfig;
import in.soltazo.partnerconnect.rest.response.category.CategoryResponse;
import in.soltazo.partnerconnect.rest.utils.RestUtils;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class ActionCallback implements QuantityListener, OnCompleteListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    // The meaning of the three values depends on kind.
    public ActionCallback(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onComplete(final Task task) {
        // Kind 0 expects (ScheduledTaskRegistry, String key, ScheduledFuture). Every other kind
        // expects (FirebaseRemoteConfig, unused, CancellableContinuation).
        switch (kind) {
            case 0: {
                final ScheduledTaskRegistry registry = (ScheduledTaskRegistry) first;
                final String key = (String) second;
                final Future future = (ScheduledFuture) third;
                // The entry is removed while holding the lock on the registry's own collection,
                // before the future is cancelled. cancel(false) lets a run already in progress
                // finish instead of interrupting it.
                synchronized (registry.tasks) {
                    registry.tasks.remove(key);
                }
                future.cancel(false);
                return;
            }
            default: {
                // Only this branch insists on a non-null task; kind 0 ignores it.
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    final FirebaseRemoteConfig client = (FirebaseRemoteConfig) first;
                    final String firebaseDBPath = RestUtils.INSTANCE.getFirebaseDBPath();
                    // The activated value, or an empty string when the key has none.
                    String value = client.getString(firebaseDBPath);
                    // A null parse result ends up, like a failed task, resuming the continuation
                    // with null below.
                    final FirebaseConfig dbConfig = new Gson().fromJson(value, FirebaseConfig.class);
                    if (dbConfig != null) {
                        // The isActive check avoids resuming a continuation that was already
                        // cancelled or completed. The return keeps the null resume below from
                        // running after a successful one.
                        if (((CancellableContinuation) third).isActive()) {
                            ((CancellableContinuation) third).resumeWith(dbConfig);
                        }
                        final Unit unit = Unit.INSTANCE;
                        return;
                    }
                }
                // Reached when the task failed or the config parsed to null.
                if (((CancellableContinuation) third).isActive()) {
                    ((CancellableContinuation) third).resumeWith(null);
                }
            }
        }
    }

    @Override
    public void onQuantityChanged(int i) {
        switch (kind) {
            case 0: {
                // Only the value 1 starts an update; any other value is ignored.
                if (i != 1) {
                    return;
                }

                Cart cart = (Cart) first;
                CartViewHolder viewHolder = (CartViewHolder) second;
                CartItemAdapter cartItemAdapter = (CartItemAdapter) third;

                // CartUpdateTask runs on AsyncTask's shared background executor, off the calling
                // thread.
                AsyncTask.execute(new CartUpdateTask(viewHolder, cartItemAdapter, cart, 1));
                break;
            }
            case 1:
            case 2: {
                // Here the value is an index into the list held in first, not a quantity; an index
                // outside the list makes get throw.
                List list = (List) first;
                CategoryResponse response = (CategoryResponse) list.get(i);
                // Only a leaf category navigates; a category with subcategories leaves this branch
                // doing nothing.
                if (response.getSubCategoryList().isEmpty()) {
                    String name;
                    if (kind == 1) {
                        CategoryResponse cate = (CategoryResponse) second;
                        // Kind 1 takes the parent name from a CategoryResponse, while kind 2
                        // receives it directly as a String. In both cases a newline separates it
                        // from the child's name.
                        name = StringConcatHelper.concat(cate.getCategoryName(), "\n", response.getCategoryName());
                    } else {
                        name = StringConcatHelper.concat((String) second, "\n", response.getCategoryName());
                    }
                    // Any exception from finding the NavController or navigating is printed and
                    // swallowed, so a tap never crashes the list.
                    try {
                        if (kind == 1) {
                            CategoryViewHolder viewHolder = (CategoryViewHolder) third;

                            // Kind 1 locates the NavController from the CategoryViewHolder's root;
                            // kind 2 below uses the CategoryChildViewHolder's primary layout
                            // instead.
                            ConstraintLayout root = ((ConstraintLayout) viewHolder.binding.root);
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            NavController navController = Navigation.findNavController(root);
                            int id = response.getId();

                            Intrinsics.checkNotNullParameter(name, "categoryName");
                            Bundle bundle = new Bundle();
                            // The destination receives the id and the combined name under these
                            // two keys.
                            bundle.putInt("category_id", Integer.valueOf(id));
                            bundle.putString("category_name", name);

                            navController.navigate(R.id.toProductListFragment, bundle, null);
                            return;
                        }

                        CategoryChildViewHolder viewHolder = (CategoryChildViewHolder) third;

                        LinearLayout root = ((LinearLayout) viewHolder.binding.primary);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        NavController navController = Navigation.findNavController(root);
                        int id = response.getId();

                        Intrinsics.checkNotNullParameter(name, "categoryName");
                        Bundle bundle = new Bundle();
                        bundle.putInt("category_id", Integer.valueOf(id));
                        bundle.putString("category_name", name);

                        navController.navigate(R.id.toProductListFragment, bundle, null);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                break;
            }
            default: {
                if (i != 1) {
                    return;
                }

                Cart cart = (Cart) first;
                CartViewHolder2 viewHolder = (CartViewHolder2) second;
                ProductListAdapter productListAdapter = (ProductListAdapter) third;

                // The default kind recomputes the cart quantity from its SKU configs through
                // CartSyncRunnable kind 0.
                AsyncTask.execute(new CartSyncRunnable(cart, viewHolder, productListAdapter, 0));
                break;
            }
        }
    }
}
