/*
 * Shows a paged list of reward orders in a RecyclerView, a label with the date range of the view
 * model's filter, and a message text that can replace the list. On the first call, onCreateView
 * builds the binding, wires a listener and a load-state listener into the adapter, and observes
 * the view model's paging data with the view lifecycle owner. On later calls it keeps the binding
 * and adapter and only observes again with the new owner. updateDateRangeLabel and setErrorState
 * read binding and viewModel, so they work only after that first setup. onViewCreated adds a menu
 * provider scoped to the view lifecycle.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.reward.history;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.RewardOrderHistoryBinding;
import app.callbacks2.FragmentListener;
import app.cart.HistoryAdapter;
import app.comments.DateFormatter;
import app.dashboard.DashboardMenuFragment;
import androidx.lifecycle.ViewModelProvider;
import app.bribenix.MenuProviderDispatcher;


import app.util.AppUtils;

import in.soltazo.partnerconnect.sukisaathi.R;

import rewardhistory.RewardOrderHistoryCollector;
import orderhistory.RewardOrderHistoryViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RewardOrderHistoryFragment extends DashboardMenuFragment {
    public static final int DEFAULT_INDEX;
    public RewardOrderHistoryBinding binding;
    /**
     * Lives as long as the fragment, across view recreations, so the listeners attached in
     * onCreateView stay on it and are added only during the first setup.
     */
    public final HistoryAdapter historyAdapter = new HistoryAdapter(1);
    public RewardOrderHistoryViewModel viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * When isError is true, recyclerView becomes GONE and errorText becomes VISIBLE showing
     * message. When it is false, recyclerView becomes VISIBLE and errorText GONE, and the old text
     * is kept. Throws UninitializedPropertyAccessException if binding is unset.
     */
    public static final void setErrorState(RewardOrderHistoryFragment fragment, boolean isError, String message) {
        if (isError) {
            RewardOrderHistoryBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.recyclerView.setVisibility(8);
            RewardOrderHistoryBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding1.errorText.setVisibility(0);
            RewardOrderHistoryBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.errorText.setText(message);
        } else if (!isError) {
            RewardOrderHistoryBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.recyclerView.setVisibility(0);
            RewardOrderHistoryBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding1.errorText.setVisibility(8);
        } else {
            fragment.getClass();
        }
    }

    /**
     * Fills labelText from the view model's dateFilter. Each bound is reformatted from the pattern
     * yyyy-MM-dd HH:mm:ss to dd-MMM-yy, so a full timestamp becomes a day, a short month name and
     * a two-digit year. Needs binding and then viewModel, checked in that order, and throws on
     * whichever is unset.
     */
    public final void updateDateRangeLabel() {
        RewardOrderHistoryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Object[] args = new Object[2];
        RewardOrderHistoryViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        args[0] = DateFormatter.reformat(viewModel.dateFilter.getStartDate(), "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy");
        RewardOrderHistoryViewModel viewModel1 = this.viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        args[1] = DateFormatter.reformat(viewModel1.dateFilter.getEndDate(), "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy");
        // The start date fills the first placeholder of s_to_s and the end date the second,
        // following the order of args.
        String label = getString(R.string.s_to_s, args);
        binding.labelText.setText(label);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Configured on every call, before the reuse check.
        DashboardMenuFragment.configureToolbar(this, false, false, false, false, false, 127);
        // Reuse the existing view when the fragment was already set up
        RewardOrderHistoryBinding binding = this.binding;
        if (binding != null && viewModel != null) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // The previous view lifecycle removed its observer, so bind again to the new one
            viewModel.getPagingData().observe(viewLifecycleOwner, new RewardOrderHistoryCollector(this, 1)::invoke);
            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        viewModel = (RewardOrderHistoryViewModel) new ViewModelProvider(this).get(RewardOrderHistoryViewModel.class);
        View view = inflater.inflate(R.layout.fragment_reward_order_history, container, false);
        // missingId is moved forward before each lookup, so the exception names the first absent
        // view. For example, if range_label is missing, missingId is range_label.
        int missingId = R.id.error_msg;
        TextView errorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg);
        if (errorMsg != null) {
            missingId = R.id.range_label;
            TextView rangeLabel = (TextView) ViewBindings.findChildViewById(view, R.id.range_label);
            if (rangeLabel != null) {
                missingId = R.id.recycler_history;
                RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_history);
                if (recyclerHistory != null) {
                    // Built only when all three views were found.
                    this.binding = new RewardOrderHistoryBinding((ConstraintLayout) view, errorMsg, rangeLabel, recyclerHistory, 1);
                    FragmentListener listener = new FragmentListener(this, 1);
                    HistoryAdapter historyAdapter = this.historyAdapter;
                    // Both cases assign the same listener, so the adapter gets it whatever its
                    // type.
                    switch (historyAdapter.type) {
                        case 0:
                            historyAdapter.listener = listener;
                            break;
                        default:
                            historyAdapter.listener = listener;
                            break;
                    }
                    recyclerHistory.setAdapter(historyAdapter);
                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                    // Collect the order history within the view's lifecycle
                    viewModel.getPagingData().observe(viewLifecycleOwner, new RewardOrderHistoryCollector(this, 1)::invoke);
                    // The load-state listener goes on the long-lived adapter, so adding it only
                    // here, on the first setup, avoids stacking duplicates on later views.
                    historyAdapter.addLoadStateListener(new RewardOrderHistoryCollector(this, 0));
                    // Must run after binding and viewModel are both assigned, since it reads both.
                    updateDateRangeLabel();
                    RewardOrderHistoryBinding binding1 = this.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = binding1.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Any failed lookup falls through to here.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // Registered against the view lifecycle owner, so the menu is shown only while that
            // lifecycle is at least RESUMED and the provider is removed when the view is
            // destroyed.
            MenuProviderDispatcher menuProvider = new MenuProviderDispatcher(this, 6);
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            activity.addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED);
        }
    }

    /**
     * Shows message instead of the list when isError is set; otherwise shows the list.
     */
    public final void updateListVisibility(boolean isError, String message) {
        // Delegates to the static helper, passing this fragment.
        setErrorState(this, isError, message);
    }
}
