/*
 * Shows redemption history as a paged list under a label that gives the view model's date range,
 * and swaps the list for an error message when asked to. onCreateView gets the view model,
 * inflates and binds the layout, attaches the fragment's TransactionHistoryAdapter, starts a
 * loading coroutine on the view lifecycle and adds a load-state listener that reports back through
 * showStatus. The binding and view model stay in fields, so a later onCreateView returns the same
 * root instead of inflating again. showError throws if the binding has not been set yet.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.history.coupon;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import bindings.RedemptionHistoryBinding;
import app.callbacks2.FragmentListener;
import app.cart.TransactionHistoryAdapter;
import app.comments.DateFormatter;
import androidx.lifecycle.ViewModelProvider;
import app.history.RedemptionHistoryLoadListener;
import app.history.RedemptionHistoryLoader;
import app.history.RedemptionHistoryViewModel;

import androidx.lifecycle.LifecycleOwnerKt;

import app.util.AppUtils;

import app.dashboard.DashboardMenuFragment;

import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RedemptionHistoryFragment extends DashboardMenuFragment {
    /**
     * Set once in onCreateView and reused afterwards; null means the layout has not been inflated
     * yet.
     */
    public RedemptionHistoryBinding binding;
    /**
     * Created with the fragment, not with its view, so the same adapter instance stays attached
     * when onCreateView returns the cached root.
     */
    public final TransactionHistoryAdapter historyAdapter = new TransactionHistoryAdapter(0);
    /**
     * Assigned in onCreateView from ViewModelProvider; its startDate and endDate fill the range
     * label.
     */
    public RedemptionHistoryViewModel viewModel;

    /**
     * The history adapter, under the name RedemptionHistoryLoadListener reads.
     */
    public final TransactionHistoryAdapter getAdapter() {
        return historyAdapter;
    }

    /**
     * showError under the name RedemptionHistoryLoadListener calls.
     */
    public static final void showStatus(RedemptionHistoryFragment fragment, boolean z, String message) {
        showError(fragment, z, message);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DashboardMenuFragment.updateDashboardMenu(this, false, false, false, false, false, 119);
        // Both fields already set means the view was built earlier: the old root comes back with
        // no new inflation, adapter setup, loader coroutine or listener.
        if (this.binding != null && viewModel != null) {
            ConstraintLayout root = this.binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        // ViewModelProvider scoped to this fragment creates the view model on the first call and
        // returns the same instance after that, for as long as the fragment's store lives.
        this.viewModel = (RedemptionHistoryViewModel) new ViewModelProvider(this).get(RedemptionHistoryViewModel.class);
        View view = inflater.inflate(R.layout.fragment_redeemption_history, container, false);
        // viewId follows the lookup in progress, so the exception at the end names whichever view
        // was missing first.
        int viewId = R.id.error_msg;
        TextView errorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg);
        if (errorMsg != null) {
            viewId = R.id.range_label;
            TextView rangeLabel = (TextView) ViewBindings.findChildViewById(view, R.id.range_label);
            if (rangeLabel != null) {
                viewId = R.id.recycler_history;
                RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_history);
                if (recyclerHistory != null) {
                    this.binding = new RedemptionHistoryBinding((ConstraintLayout) view, errorMsg, rangeLabel, recyclerHistory, 0);
                    FragmentListener listener = new FragmentListener(this, 0);
                    TransactionHistoryAdapter historyAdapter = this.historyAdapter;
                    // Both branches assign the same listener, so the result does not depend on
                    // kind.
                    switch (historyAdapter.kind) {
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
                    // The loader runs in the view lifecycle's coroutine scope, so it is cancelled
                    // when this view is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RedemptionHistoryLoader(this, null));
                    // Load-state changes from the adapter go to a RedemptionHistoryLoadListener
                    // built with this fragment.
                    historyAdapter.addLoadStateListener(new RedemptionHistoryLoadListener(this, 0));
                    RedemptionHistoryBinding binding = this.binding;
                    if (binding != null) {
                        Object[] textArgs = new Object[2];
                        RedemptionHistoryViewModel viewModel = this.viewModel;
                        // viewModel was assigned at the top of this path, so in normal flow these
                        // checks pass and the throws below are not reached.
                        if (viewModel != null) {
                            // Both ends of the range are formatted with the same two pattern
                            // strings and become the two format arguments of s_to_s.
                            textArgs[0] = DateFormatter.format(viewModel.startDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy");
                            RedemptionHistoryViewModel viewModel2 = this.viewModel;
                            if (viewModel2 != null) {
                                textArgs[1] = DateFormatter.format(viewModel2.endDate, "yyyy-MM-dd HH:mm:ss", "dd-MMM-yy");
                                String string = getString(R.string.s_to_s, textArgs);
                                binding.rangeLabel.setText(string);
                                ConstraintLayout root = this.binding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Reached only if binding is null here, although it was assigned just above on
                    // this path.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached only after a failed lookup; the resource name of viewId goes into the message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final void showError(RedemptionHistoryFragment fragment, boolean z, String str) {
        // With z true the list is set GONE (8) and the message is made VISIBLE (0) with str as its
        // text; with z false the list is shown again and the message hidden, and its old text is
        // left in place.
        if (z) {
            RedemptionHistoryBinding redemptionHistoryBinding = fragment.binding;
            if (redemptionHistoryBinding != null) {
                redemptionHistoryBinding.recyclerHistory.setVisibility(8);
                RedemptionHistoryBinding redemptionHistoryBinding2 = fragment.binding;
                if (redemptionHistoryBinding2 != null) {
                    redemptionHistoryBinding2.errorMsg.setVisibility(0);
                    RedemptionHistoryBinding redemptionHistoryBinding3 = fragment.binding;
                    if (redemptionHistoryBinding3 != null) {
                        redemptionHistoryBinding3.errorMsg.setText(str);
                        return;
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
        } else if (!z) {
            RedemptionHistoryBinding redemptionHistoryBinding4 = fragment.binding;
            if (redemptionHistoryBinding4 != null) {
                redemptionHistoryBinding4.recyclerHistory.setVisibility(0);
                RedemptionHistoryBinding redemptionHistoryBinding5 = fragment.binding;
                if (redemptionHistoryBinding5 != null) {
                    redemptionHistoryBinding5.errorMsg.setVisibility(8);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
