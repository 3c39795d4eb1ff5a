/*
 * Shows the cart screen. It sets up the view model with a repository over the cart DAO, inflates
 * and checks the cart layout, and attaches a list adapter and two button listeners. It then
 * observes the repository's cart items and total amount while the view lives. updateEmptyState
 * switches the screen between an empty-cart message and the item list. The repository is assigned
 * before inflation, so the observers at the end of onCreateView find it. Every later view access
 * goes through the nullable binding field.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.cart;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppHelper;


import app.dashboard.DashboardMenuFragment;

import androidx.lifecycle.ViewModelProvider;

import app.cart.CartItemAdapter;

import app.cart2.CartUpdateCallback;
import app.cart2.CartViewModel;
import app.cart2.CartClickListener;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.List;

import bindings.CartBinding;

import app.repository.CouponViewModelSource;

import app.cart.dao.RecordHolder;

import kotlin.jvm.internal.Intrinsics;

import app.sheets.ObserverAdapter;

public final class CartFragment extends DashboardMenuFragment {
    public static final int $r8$clinit = 0;
    /** Read by the cart's click listener (CartClickListener) when it runs. */
    public static final int classInitMarker = 0;
    /**
     * Set in onCreateView once all required views are found; each access in this class null-checks
     * it, so a step whose binding is null does nothing.
     */
    public CartBinding binding;
    /**
     * Obtained through ViewModelProvider scoped to this fragment, so repeated onCreateView calls
     * get the same instance and only replace its repository.
     */
    public CartViewModel viewModel;
    /**
     * Created only when a Context is available; without one the list gets no adapter.
     */
    public CartItemAdapter adapter;

    public List items = new ArrayList<>();

    // Shows either the empty-cart message or the item list, and relabels the add button accordingly.
    public static final void updateEmptyState(CartFragment fragment, boolean isEmpty, String message) {
        // Each view is re-read from fragment.binding and null-checked, so a call made while the
        // binding is null changes nothing.
        CartBinding cartBinding = fragment.binding;
        Button addMoreButton = cartBinding != null ? (Button) cartBinding.addMoreButton : null;
        if (addMoreButton != null) {
            // The add button is made visible in both states; only its label differs between them.
            addMoreButton.setVisibility(0);
        }
        // Empty cart: the message label shows the given text, the list is hidden, and the add
        // button reads add_products.
        if (isEmpty) {
            CartBinding cartBinding2 = fragment.binding;
            TextView emptyLabel = cartBinding2 != null ? (TextView) cartBinding2.emptyLabel : null;
            if (emptyLabel != null) {
                emptyLabel.setVisibility(0);
            }
            CartBinding cartBinding3 = fragment.binding;
            TextView emptyLabel2 = cartBinding3 != null ? (TextView) cartBinding3.emptyLabel : null;
            if (emptyLabel2 != null) {
                emptyLabel2.setText(message);
            }
            CartBinding cartBinding4 = fragment.binding;
            RecyclerView recyclerView = cartBinding4 != null ? (RecyclerView) cartBinding4.recyclerView : null;
            if (recyclerView != null) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the hidden list takes no layout space
                // while the message is shown.
                recyclerView.setVisibility(8);
            }
            CartBinding cartBinding5 = fragment.binding;
            TextView totalAmountLabel = cartBinding5 != null ? (TextView) cartBinding5.totalAmountLabel : null;
            if (totalAmountLabel != null) {
                // Both branches set the total amount and amount labels to GONE, so this method
                // never makes them visible.
                totalAmountLabel.setVisibility(8);
            }
            CartBinding cartBinding6 = fragment.binding;
            TextView amountLabel = cartBinding6 != null ? (TextView) cartBinding6.amountLabel : null;
            if (amountLabel != null) {
                amountLabel.setVisibility(8);
            }
            CartBinding cartBinding7 = fragment.binding;
            Button addButton = cartBinding7 != null ? (Button) cartBinding7.addMoreButton : null;
            if (addButton != null) {
                addButton.setText(fragment.getString(R.string.add_products));
            }
        } else {
            // Non-empty cart: the message is hidden, the list shown, and the add button relabelled
            // to add_more_products.
            CartBinding cartBinding2 = fragment.binding;
            TextView emptyLabel = cartBinding2 != null ? (TextView) cartBinding2.emptyLabel : null;
            if (emptyLabel != null) {
                emptyLabel.setVisibility(8);
            }
            CartBinding cartBinding3 = fragment.binding;
            RecyclerView recyclerView = cartBinding3 != null ? (RecyclerView) cartBinding3.recyclerView : null;
            if (recyclerView != null) {
                recyclerView.setVisibility(0);
            }
            CartBinding cartBinding4 = fragment.binding;
            TextView totalAmountLabel = cartBinding4 != null ? (TextView) cartBinding4.totalAmountLabel : null;
            if (totalAmountLabel != null) {
                totalAmountLabel.setVisibility(8);
            }
            CartBinding cartBinding5 = fragment.binding;
            TextView amountLabel = cartBinding5 != null ? (TextView) cartBinding5.amountLabel : null;
            if (amountLabel != null) {
                amountLabel.setVisibility(8);
            }
            CartBinding cartBinding6 = fragment.binding;
            Button addButton = cartBinding6 != null ? (Button) cartBinding6.addMoreButton : null;
            if (addButton != null) {
                addButton.setText(fragment.getString(R.string.add_more_products));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // ViewModelProvider(this) returns the instance stored for this fragment, creating it on
        // first use.
        CartViewModel createdViewModel = (CartViewModel) new ViewModelProvider(this).get(CartViewModel.class);
        this.viewModel = createdViewModel;
        MyApplication app = MyApplication.instance;
        RecordHolder cartDao = AppHelper.getDatabase().getCartDao();
        CouponViewModelSource repository = new CouponViewModelSource(cartDao);
        // A new repository over the cart DAO is assigned on every onCreateView, replacing any
        // earlier one held by the view model.
        createdViewModel.repository = repository;
        View inflate = inflater.inflate(R.layout.fragment_cart, container, false);
        // missingId follows the lookup order from the bottom layout through the total volume
        // label, so the exception at the end names the first view the layout lacks.
        int missingId = R.id.card_bottom_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.card_bottom_layout);
        if (linearLayout != null) {
            missingId = R.id.cart_add_more_button;
            Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.cart_add_more_button);
            if (button != null) {
                missingId = R.id.cart_amount_label;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_amount_label);
                if (textView != null) {
                    missingId = R.id.cart_empty_label;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_empty_label);
                    if (textView2 != null) {
                        missingId = R.id.cart_items_label;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_items_label);
                        if (textView3 != null) {
                            missingId = R.id.cart_recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.cart_recycler_view);
                            if (recyclerView != null) {
                                missingId = R.id.cart_reward_points;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_reward_points);
                                if (textView4 != null) {
                                    missingId = R.id.cart_reward_points_label;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_reward_points_label);
                                    if (textView5 != null) {
                                        missingId = R.id.cart_submit_order_button;
                                        Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.cart_submit_order_button);
                                        if (button2 != null) {
                                            missingId = R.id.cart_total_amount_label;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_total_amount_label);
                                            if (textView6 != null) {
                                                missingId = R.id.cart_total_volume_label;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, R.id.cart_total_volume_label);
                                                if (textView7 != null) {
                                                    // Reached only when all eleven lookups above
                                                    // returned a view.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                    this.binding = new CartBinding(constraintLayout, linearLayout, button, textView, textView2, textView3, recyclerView, textView4, textView5, button2, textView6, textView7, 2);
                                                    Context context = getContext();
                                                    // Without a Context no adapter is created or
                                                    // attached to the list.
                                                    if (context != null) {
                                                        CartItemAdapter cartItemAdapter = new CartItemAdapter(context, true);
                                                        this.adapter = cartItemAdapter;
                                                        CartBinding cartBinding = this.binding;
                                                        RecyclerView recyclerView2 = cartBinding != null ? (RecyclerView) cartBinding.recyclerView : null;
                                                        if (recyclerView2 != null) {
                                                            // With no item animator, item changes redraw at once
                                                            // without change animations.
                                                            recyclerView2.setItemAnimator(null);
                                                        }
                                                        CartBinding cartBinding2 = this.binding;
                                                        RecyclerView recyclerView3 = cartBinding2 != null ? (RecyclerView) cartBinding2.recyclerView : null;
                                                        if (recyclerView3 != null) {
                                                            recyclerView3.setAdapter(cartItemAdapter);
                                                        }
                                                    }
                                                    CartBinding cartBinding3 = this.binding;
                                                    Button button3 = cartBinding3 != null ? (Button) cartBinding3.addMoreButton : null;
                                                    if (button3 != null) {
                                                        // The add and submit buttons use the same listener
                                                        // class, told apart by the second argument, 0 for
                                                        // add and 1 for submit.
                                                        button3.setOnClickListener(new CartClickListener(this, 0));
                                                    }
                                                    CartBinding cartBinding4 = this.binding;
                                                    Button button4 = cartBinding4 != null ? (Button) cartBinding4.submitOrderButton : null;
                                                    if (button4 != null) {
                                                        button4.setOnClickListener(new CartClickListener(this, 1));
                                                    }
                                                    CartViewModel cartViewModel = this.viewModel;
                                                    if (cartViewModel != null) {
                                                        CouponViewModelSource couponViewModelSource = cartViewModel.repository;
                                                        LiveData itemsData = couponViewModelSource != null ? couponViewModelSource.getCartItems() : null;
                                                        // Cart items are observed only if the repository
                                                        // returns LiveData for them.
                                                        if (itemsData != null) {
                                                            // Observers tied to the view's lifecycle owner are
                                                            // removed when this view is destroyed, so a
                                                            // recreated view does not pile up observers from
                                                            // earlier views.
                                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                            CartUpdateCallback itemsCallback = new CartUpdateCallback(this, 0);
                                                            itemsData.observe(viewLifecycleOwner, new ObserverAdapter(4, itemsCallback));
                                                        }
                                                    }
                                                    CartViewModel cartViewModel2 = this.viewModel;
                                                    if (cartViewModel2 != null) {
                                                        CouponViewModelSource couponViewModelSource2 = cartViewModel2.repository;
                                                        // With no repository the total is observed from a
                                                        // fixed LiveData holding 0.0, so the total callback
                                                        // still receives a value.
                                                        LiveData totalAmountData = couponViewModelSource2 != null ? couponViewModelSource2.getTotalAmount() : new MutableLiveData(Double.valueOf(0.0d));
                                                        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                                                        CartUpdateCallback totalCallback = new CartUpdateCallback(this, 1);
                                                        totalAmountData.observe(viewLifecycleOwner2, new ObserverAdapter(4, totalCallback));
                                                    }
                                                    // Refreshes the dashboard menu with the flags passed
                                                    // here.
                                                    DashboardMenuFragment.updateDashboardMenu$default(this, false, false, false, false, false, 127);
                                                    CartBinding cartBinding5 = this.binding;
                                                    // Returns the binding's root, or null if the binding
                                                    // is null at this point.
                                                    return cartBinding5 != null ? (ConstraintLayout) cartBinding5.root : null;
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
        }
        // Reached when any lookup above returned null; a layout that holds every view before
        // cart_reward_points but lacks that one yields a message naming cart_reward_points.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
