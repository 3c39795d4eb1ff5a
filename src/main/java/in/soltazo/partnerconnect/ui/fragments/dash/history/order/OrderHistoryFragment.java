/*
 * Shows order history and coupon history as two paged lists on one screen, with a toggle group for
 * switching between them when both features are on. onCreateView builds the j_2 binding once, uses
 * two AppHelper flags to choose the visible controls, gives both adapters item and load-state
 * listeners, and selects a starting tab. selectTab shows the matching frame; the first time a tab
 * is chosen it launches the coroutine for that list, and after that it only refreshes it. The view
 * model holds the shared filter request and the per-tab started flags, which onDateRangeSelected
 * uses to reload each started list with a new range.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.history.order;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.FragmentListener;
import app.cart.HistoryAdapter;
import app.cart.TransactionHistoryAdapter;
import androidx.lifecycle.ViewModelProvider;
import app.bribenix.MenuProviderDispatcher;
import app.helpers.AppHelper;
import app.history.order.FilterCheckedListener;
import app.history.order.OrderHistoryLoadListener;
import app.history.order.OrderHistoryViewModel;
import app.history.order.OrderResultObserver;
import app.history.order.OrderSearchObserver;

import androidx.lifecycle.LifecycleOwnerKt;
import com.bumptech.glide.j_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.util.AppUtils;

import app.dashboard.DashboardMenuFragment;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OrderHistoryFragment extends DashboardMenuFragment {

    public static final int DEFAULT_TAB = 0;
    /**
     * Built once in onCreateView and null before that; each later use throws through Intrinsics if
     * it is still null.
     */
    public j_2 binding;
    /**
     * Holds searchQuery, the started flags ordersSelected and couponsSelected, the shared
     * filterRequest and the two repositories that take that request.
     */
    public OrderHistoryViewModel viewModel;
    /**
     * Both adapters are created with the fragment, so the same instances stay attached when
     * onCreateView returns the cached root.
     */
    public final HistoryAdapter ordersAdapter = new HistoryAdapter(0);
    public final TransactionHistoryAdapter couponsAdapter = new TransactionHistoryAdapter(0);

    /**
     * The orders adapter, under the name OrderHistoryLoadListener reads (index 0, the primary list).
     */
    public final HistoryAdapter getPrimaryAdapter() {
        return ordersAdapter;
    }

    /**
     * The coupons adapter, under the name OrderHistoryLoadListener reads (the secondary list).
     */
    public final TransactionHistoryAdapter getSecondaryAdapter() {
        return couponsAdapter;
    }

    /**
     * setOrdersError under the name OrderHistoryLoadListener calls.
     */
    public static final void showPrimaryStatus(OrderHistoryFragment fragment, boolean z, String message) {
        setOrdersError(fragment, z, message);
    }

    /**
     * setCouponsError under the name OrderHistoryLoadListener calls.
     */
    public static final void showSecondaryStatus(OrderHistoryFragment fragment, boolean z, String message) {
        setCouponsError(fragment, z, message);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DashboardMenuFragment.updateDashboardMenu(this, false, false, false, false, false, 119);
        // Both fields set means the view was built earlier; the old root comes back with no new
        // listeners, adapter setup or tab selection.
        if (this.binding != null && viewModel != null) {
            ConstraintLayout root = this.binding.h();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // Scoped to this fragment, so a repeated call returns the same view model and keeps its
        // started flags and filter request.
        viewModel = (OrderHistoryViewModel) new ViewModelProvider(this).get(OrderHistoryViewModel.class);
        View view = inflater.inflate(R.layout.fragment_order_history, container, false);
        // viewId follows the lookup in progress, so the exception at the end names the first view
        // that was missing.
        int viewId = R.id.error_msg;
        TextView errorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg);
        if (errorMsg != null) {
            viewId = R.id.error_msg_coupon;
            TextView errorMsgCoupon = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg_coupon);
            if (errorMsgCoupon != null) {
                viewId = R.id.lin_coupons;
                FrameLayout linCoupons = (FrameLayout) ViewBindings.findChildViewById(view, R.id.lin_coupons);
                if (linCoupons != null) {
                    viewId = R.id.lin_orderrs;
                    FrameLayout linOrders = (FrameLayout) ViewBindings.findChildViewById(view, R.id.lin_orderrs);
                    if (linOrders != null) {
                        viewId = R.id.radio_coupons;
                        MaterialButton radioCoupons = (MaterialButton) ViewBindings.findChildViewById(view, R.id.radio_coupons);
                        if (radioCoupons != null) {
                            viewId = R.id.radio_orders;
                            MaterialButton radioOrders = (MaterialButton) ViewBindings.findChildViewById(view, R.id.radio_orders);
                            if (radioOrders != null) {
                                viewId = R.id.recycler_coupon_history;
                                RecyclerView recyclerCouponHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_coupon_history);
                                if (recyclerCouponHistory != null) {
                                    viewId = R.id.recycler_history;
                                    RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_history);
                                    if (recyclerHistory != null) {
                                        viewId = R.id.segment_group;
                                        MaterialButtonToggleGroup segmentGroup = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, R.id.segment_group);
                                        if (segmentGroup != null) {
                                            // Built only after every lookup above returned a view;
                                            // the inflated root is cast to ConstraintLayout.
                                            this.binding = new j_2((ConstraintLayout) view, errorMsg, errorMsgCoupon, linCoupons, linOrders, radioCoupons, radioOrders, recyclerCouponHistory, recyclerHistory, segmentGroup, 3);
                                            MyApplication application = MyApplication.instance;
                                            // The two flags give four cases: both on shows the
                                            // toggle group and both buttons and starts on orders;
                                            // coupons only hides the group and starts on coupons;
                                            // invoices only hides the group and starts on orders;
                                            // neither hides the group and selects no tab.
                                            if (AppHelper.isCouponPointsEnabled() && AppHelper.isProductInvoiceEnabled()) {
                                                j_2 binding = this.binding;
                                                if (binding != null) {
                                                    ((MaterialButtonToggleGroup) binding.k).setVisibility(0);
                                                    j_2 binding2 = this.binding;
                                                    if (binding2 != null) {
                                                        ((MaterialButton) binding2.h).setVisibility(0);
                                                        j_2 binding3 = this.binding;
                                                        if (binding3 != null) {
                                                            ((MaterialButton) binding3.g).setVisibility(0);
                                                            // Passing true makes selectTab also check the button
                                                            // that it pairs with "orders", so the checked state
                                                            // matches the frame shown.
                                                            selectTab("orders", true);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                // Reached when the two flags are not both on, so a
                                                // true coupon flag here means invoices are off.
                                                if (AppHelper.isCouponPointsEnabled()) {
                                                    j_2 binding4 = this.binding;
                                                    if (binding4 != null) {
                                                        ((MaterialButtonToggleGroup) binding4.k).setVisibility(8);
                                                        j_2 binding5 = this.binding;
                                                        if (binding5 != null) {
                                                            ((MaterialButton) binding5.g).setVisibility(0);
                                                            j_2 binding6 = this.binding;
                                                            if (binding6 != null) {
                                                                ((MaterialButton) binding6.h).setVisibility(8);
                                                                // Only the button that selectTab pairs with
                                                                // "coupons" stays visible, and that tab opens with
                                                                // its button checked.
                                                                selectTab("coupons", true);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    // Coupon points are off on this branch, so the
                                                    // invoice flag alone decides.
                                                    if (AppHelper.isProductInvoiceEnabled()) {
                                                        j_2 binding7 = this.binding;
                                                        if (binding7 != null) {
                                                            ((MaterialButtonToggleGroup) binding7.k).setVisibility(8);
                                                            j_2 binding8 = this.binding;
                                                            if (binding8 != null) {
                                                                ((MaterialButton) binding8.h).setVisibility(0);
                                                                j_2 binding9 = this.binding;
                                                                if (binding9 != null) {
                                                                    ((MaterialButton) binding9.g).setVisibility(8);
                                                                    selectTab("orders", true);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        // Neither feature is on: selectTab is not called, so
                                                        // neither started flag is set and this method
                                                        // launches no list coroutine.
                                                        j_2 binding10 = this.binding;
                                                        if (binding10 != null) {
                                                            ((MaterialButtonToggleGroup) binding10.k).setVisibility(8);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                            j_2 binding11 = this.binding;
                                            if (binding11 != null) {
                                                ((MaterialButtonToggleGroup) binding11.k).addOnButtonCheckedListener(new FilterCheckedListener(this, 0));
                                                // The orders adapter gets an item listener built
                                                // with index 0; the coupons adapter gets one built
                                                // with index 1 further down.
                                                FragmentListener ordersListener = new FragmentListener(this, 0);
                                                HistoryAdapter ordersAdapter = this.ordersAdapter;
                                                // Both branches assign the same listener, so type
                                                // does not change the outcome; the same holds for
                                                // kind in the coupons switch.
                                                switch (ordersAdapter.type) {
                                                    case 0:
                                                        ordersAdapter.listener = ordersListener;
                                                        break;
                                                    default:
                                                        ordersAdapter.listener = ordersListener;
                                                        break;
                                                }
                                                j_2 binding12 = this.binding;
                                                if (binding12 != null) {
                                                    ((RecyclerView) binding12.j).setAdapter(ordersAdapter);
                                                    FragmentListener couponsListener = new FragmentListener(this, 1);
                                                    TransactionHistoryAdapter couponsAdapter = this.couponsAdapter;
                                                    switch (couponsAdapter.kind) {
                                                        case 0:
                                                            couponsAdapter.listener = couponsListener;
                                                            break;
                                                        default:
                                                            couponsAdapter.listener = couponsListener;
                                                            break;
                                                    }
                                                    j_2 binding13 = this.binding;
                                                    if (binding13 != null) {
                                                        ((RecyclerView) binding13.i).setAdapter(couponsAdapter);
                                                        // Each adapter reports load states to its own
                                                        // OrderHistoryLoadListener, built with the same
                                                        // index as that adapter's item listener.
                                                        ordersAdapter.addLoadStateListener(new OrderHistoryLoadListener(this, 0));
                                                        couponsAdapter.addLoadStateListener(new OrderHistoryLoadListener(this, 1));
                                                        j_2 binding14 = this.binding;
                                                        if (binding14 != null) {
                                                            // The layout returned by h() is checked for null
                                                            // before it is handed to the framework.
                                                            ConstraintLayout root2 = binding14.h();
                                                            Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                                                            return root2;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the resource name of viewId goes into the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getActivity is null when the fragment is not attached; no menu provider is added then.
        ComponentActivity activity = getActivity();
        if (activity != null) {
            MenuProviderDispatcher menuProvider = new MenuProviderDispatcher(this, 1);
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // Tied to the view lifecycle with RESUMED, so the provider's menu items show only
            // while the view is resumed and the provider is removed when the view is destroyed.
            activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED);
        }
    }

    /**
     * Shows the tab named str ("orders" or "coupons"); with z true it also checks that tab's
     * button. The first time a tab is chosen, its started flag is set and its list coroutine is
     * launched in the view lifecycle scope; later calls only refresh that adapter. Any other str
     * is just stored in searchQuery. Throws through Intrinsics if viewModel or binding is still
     * null.
     */
    public final void selectTab(String str, boolean z) {
        OrderHistoryViewModel orderHistoryViewModel = this.viewModel;
        if (orderHistoryViewModel != null) {
            // Stored before the name is compared, so even an unrecognised name replaces
            // searchQuery.
            orderHistoryViewModel.searchQuery = str;
            if (Intrinsics.areEqual(str, "orders")) {
                j_2 binding = this.binding;
                if (binding != null) {
                    ((FrameLayout) binding.f).setVisibility(0);
                    j_2 binding2 = this.binding;
                    if (binding2 != null) {
                        ((FrameLayout) binding2.e).setVisibility(8);
                        // Only when z is true; onCreateView passes true so the checked button
                        // matches the frame shown.
                        if (z) {
                            j_2 binding3 = this.binding;
                            if (binding3 != null) {
                                ((MaterialButton) binding3.h).setChecked(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        OrderHistoryViewModel orderHistoryViewModel2 = this.viewModel;
                        if (orderHistoryViewModel2 != null) {
                            // The flag is set before the launch, so a later call with "orders"
                            // takes the refresh path instead of starting a second
                            // OrderResultObserver coroutine.
                            if (!orderHistoryViewModel2.ordersSelected) {
                                orderHistoryViewModel2.ordersSelected = true;
                                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderResultObserver(this, null));
                                return;
                            }
                            // A later selection keeps the running coroutine and only asks the
                            // adapter to refresh.
                            this.ordersAdapter.refresh();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (Intrinsics.areEqual(str, "coupons")) {
                j_2 binding4 = this.binding;
                if (binding4 != null) {
                    ((FrameLayout) binding4.f).setVisibility(8);
                    j_2 binding5 = this.binding;
                    if (binding5 != null) {
                        ((FrameLayout) binding5.e).setVisibility(0);
                        if (z) {
                            j_2 binding6 = this.binding;
                            if (binding6 != null) {
                                ((MaterialButton) binding6.g).setChecked(true);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        OrderHistoryViewModel orderHistoryViewModel3 = this.viewModel;
                        if (orderHistoryViewModel3 != null) {
                            // Same first-time rule for coupons: the flag is set, then
                            // OrderSearchObserver is launched once in the view lifecycle scope.
                            if (!orderHistoryViewModel3.couponsSelected) {
                                orderHistoryViewModel3.couponsSelected = true;
                                LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OrderSearchObserver(this, null));
                                return;
                            }
                            // Before the coupons list refreshes, the shared filterRequest is
                            // pushed into each repository whose tab has been started; the orders
                            // adapter itself is not refreshed here.
                            if (orderHistoryViewModel3.ordersSelected) {
                                orderHistoryViewModel3.orderHistoryRepo.updateRequest(orderHistoryViewModel3.filterRequest);
                            }
                            if (orderHistoryViewModel3.couponsSelected) {
                                orderHistoryViewModel3.redemptionHistoryRepo.updateRequest(orderHistoryViewModel3.filterRequest);
                            }
                            this.couponsAdapter.refresh();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // Unrecognised names end here, with frames, buttons and adapters untouched.
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    /**
     * With z true the coupons list (the RecyclerView in i) is set GONE (8) and the TextView in d
     * is made VISIBLE (0) with message as its text; with z false the list is shown, d is hidden
     * and message is not used.
     */
    public static final void setCouponsError(OrderHistoryFragment fragment, boolean z, String message) {
        if (z) {
            j_2 binding = fragment.binding;
            if (binding != null) {
                ((RecyclerView) binding.i).setVisibility(8);
                j_2 binding2 = fragment.binding;
                if (binding2 != null) {
                    ((TextView) binding2.d).setVisibility(0);
                    j_2 binding3 = fragment.binding;
                    if (binding3 != null) {
                        ((TextView) binding3.d).setText(message);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (!z) {
            j_2 binding4 = fragment.binding;
            if (binding4 != null) {
                ((RecyclerView) binding4.i).setVisibility(0);
                j_2 binding5 = fragment.binding;
                if (binding5 != null) {
                    ((TextView) binding5.d).setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Same as setCouponsError but for the orders side: the RecyclerView in j that holds
     * ordersAdapter, and the TextView in c for the message.
     */
    public static final void setOrdersError(OrderHistoryFragment fragment, boolean z, String str) {
        if (z) {
            j_2 binding = fragment.binding;
            if (binding != null) {
                ((RecyclerView) binding.j).setVisibility(8);
                j_2 binding2 = fragment.binding;
                if (binding2 != null) {
                    ((TextView) binding2.c).setVisibility(0);
                    j_2 binding3 = fragment.binding;
                    if (binding3 != null) {
                        ((TextView) binding3.c).setText(str);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (!z) {
            j_2 binding4 = fragment.binding;
            if (binding4 != null) {
                ((RecyclerView) binding4.j).setVisibility(0);
                j_2 binding5 = fragment.binding;
                if (binding5 != null) {
                    ((TextView) binding5.c).setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Lists the orders and coupons between start's day 00:00:00 and end's day 23:59:59: the shared
     * request gets the range, and each list that has been started reloads with it.
     */
    public final void onDateRangeSelected(java.util.Calendar start, java.util.Calendar end) {
        OrderHistoryViewModel model = this.viewModel;
        // With no view model there is nothing to filter or reload, so the call returns quietly,
        // whereas selectTab throws in this case.
        if (model == null) {
            return;
        }
        // The inputs are cloned so the caller's Calendar objects stay unchanged; a start at
        // 14:30:10 becomes 00:00:00 of the same day and an end at 09:15:00 becomes 23:59:59, and
        // milliseconds keep whatever value they had.
        java.util.Calendar from = (java.util.Calendar) start.clone();
        from.set(java.util.Calendar.HOUR_OF_DAY, 0);
        from.set(java.util.Calendar.MINUTE, 0);
        from.set(java.util.Calendar.SECOND, 0);
        java.util.Calendar to = (java.util.Calendar) end.clone();
        to.set(java.util.Calendar.HOUR_OF_DAY, 23);
        to.set(java.util.Calendar.MINUTE, 59);
        to.set(java.util.Calendar.SECOND, 59);
        // Both ends are written into the shared request whether or not any list has been started.
        model.filterRequest.setStartDate(app.comments.DateFormatter.format(from.getTimeInMillis(), app.comments.DateFormatter.SERVER_PATTERN));
        model.filterRequest.setEndDate(app.comments.DateFormatter.format(to.getTimeInMillis(), app.comments.DateFormatter.SERVER_PATTERN));
        // Only a started list gets the new request and a refresh; a list that has not been started
        // is left alone here.
        if (model.ordersSelected) {
            model.orderHistoryRepo.updateRequest(model.filterRequest);
            this.ordersAdapter.refresh();
        }
        if (model.couponsSelected) {
            model.redemptionHistoryRepo.updateRequest(model.filterRequest);
            this.couponsAdapter.refresh();
        }
    }
}
