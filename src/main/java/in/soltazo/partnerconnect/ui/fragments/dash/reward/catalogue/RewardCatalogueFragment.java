/*
 * Shows the user's rewards in a RecyclerView, with a message text that can replace the list, and
 * requests a reward summary when the view is first built. onCreateView configures the toolbar and
 * then either returns the root of the existing binding or does the full setup. That setup obtains
 * the view model, inflates the layout, binds five child views and starts the summary request with
 * a callback that receives this fragment. onViewCreated adds a menu provider tied to the view's
 * lifecycle. updateListVisibility and the static setErrorState switch between list and message,
 * and they need binding to be set first.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.reward.catalogue;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import app.dashboard.DashboardMenuFragment;
import app.bribenix.MenuProviderDispatcher;
import app.invoice.ItemListAdapter;


import in.soltazo.partnerconnect.rest.RewardService;
import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.jvm.internal.Intrinsics;

import rewards.RewardCatalogueViewModel;
import rewards.RewardSummaryCallback;

import screens.OtpBinding;

public final class RewardCatalogueFragment extends DashboardMenuFragment {
    public static final int DEFAULT_INDEX;
    public final ItemListAdapter rewardAdapter = new ItemListAdapter(1);
    /**
     * Stays set after the first onCreateView; together with binding it decides whether a later
     * call reuses the view.
     */
    public RewardCatalogueViewModel viewModel;
    public OtpBinding binding;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Static so it can act on any fragment instance. When isError is true, the list becomes GONE
     * and firstView becomes VISIBLE showing message. When it is false, the list becomes VISIBLE
     * and the message GONE, and the old text is left unchanged. Throws
     * UninitializedPropertyAccessException if binding was never set.
     */
    public static final void setErrorState(RewardCatalogueFragment fragment, boolean isError, String message) {
        if (isError) {
            OtpBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding.secondView).setVisibility(8);
            OtpBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding1.firstView).setVisibility(0);
            OtpBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding2.firstView).setText(message);
        } else if (!isError) {
            OtpBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding.secondView).setVisibility(0);
            OtpBinding binding1 = fragment.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) binding1.firstView).setVisibility(8);
        } else {
            fragment.getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs before the reuse check, so the toolbar is configured on every call.
        DashboardMenuFragment.configureToolbar(this, false, false, false, false, false, 127);
        // Reuse the existing view when the fragment was already set up
        OtpBinding binding = this.binding;
        // Reuse needs both fields; if either is null, the full setup below runs again and replaces
        // them.
        if (binding != null && viewModel != null) {
            ConstraintLayout layout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
            return layout;
        }
        viewModel = (RewardCatalogueViewModel) new ViewModelProvider(this).get(RewardCatalogueViewModel.class);
        View view = inflater.inflate(R.layout.fragment_reward_catalogue, container, false);
        // missingId tracks the view being looked up, so the exception names the first absent one.
        // For example, if reward_balance is missing, error_msg and recycler_history were found and
        // missingId is reward_balance.
        int missingId = R.id.error_msg;
        TextView errorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg);
        if (errorMsg != null) {
            missingId = R.id.recycler_history;
            RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_history);
            if (recyclerHistory != null) {
                missingId = R.id.reward_balance;
                AppCompatTextView rewardBalance = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.reward_balance);
                if (rewardBalance != null) {
                    missingId = R.id.reward_balance_title;
                    AppCompatTextView rewardBalanceTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.reward_balance_title);
                    if (rewardBalanceTitle != null) {
                        missingId = R.id.total_rewards_section;
                        ConstraintLayout totalRewardsSection = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.total_rewards_section);
                        if (totalRewardsSection != null) {
                            // Built only when all five views were found.
                            this.binding = new OtpBinding((ConstraintLayout) view, errorMsg, recyclerHistory, rewardBalance, rewardBalanceTitle, totalRewardsSection, 12);
                            Context context = getContext();
                            // With no attached context, the summary is not requested and the view
                            // is returned without it.
                            if (context != null) {
                                RewardService.INSTANCE.getRewardSummary(context, new RewardSummaryCallback(this));
                            }
                            OtpBinding binding1 = this.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ConstraintLayout layout1 = binding1.getRoot();
                            Intrinsics.checkNotNullExpressionValue(layout1, "binding.root");
                            return layout1;
                        }
                    }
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
            // The provider is registered against the view lifecycle owner. Its menu is shown only
            // while that lifecycle is at least RESUMED, and the provider is removed when the view
            // is destroyed.
            MenuProviderDispatcher menuProvider = new MenuProviderDispatcher(this, 5);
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
