/*
 * Shows a list of forms fetched through KYCService inside a dashboard fragment. onCreateView
 * inflates the layout only when the view model or the binding is missing, checks that each
 * required child view exists, and keeps the resulting ListDialogBinding for reuse on later calls.
 * onViewCreated then wires the single long-lived adapter to this fragment, attaches it to the
 * list, shows a loading message and starts the form request with a KycFormsCallback that holds
 * this fragment. showMessage switches between the message label and the list, and like
 * onViewCreated it needs onCreateView to have set binding first.
 */
package in.soltazo.partnerconnect.ui.fragments.dash.kyc;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DashboardMenuFragment;

import androidx.lifecycle.ViewModelProvider;

import app.cart.KycDataAdapter;

import in.soltazo.partnerconnect.rest.KYCService;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.binding.ListDialogBinding;

import app.kyc.KycViewModel;

import app.kyc.KycFormsCallback;

import kotlin.jvm.internal.Intrinsics;

import app.sheets.FragmentActionListener;

import app.callbacks2.FragmentListener;


/**
 * Keeps its binding, view model and adapter in fields so that a second onCreateView call on the
 * same instance can return the existing view instead of inflating a new one.
 */
public final class KYCListFragment extends DashboardMenuFragment {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_FLAG = 0;
    public ListDialogBinding binding;
    public KycViewModel viewModel;
    /**
     * Created once in the constructor, so the same adapter survives view re-creation;
     * onViewCreated reattaches it and replaces its two listeners each time.
     */
    public final KycDataAdapter adapter;

    public KYCListFragment() {
        adapter = new KycDataAdapter();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean z = false;
        boolean z2 = false;
        boolean z3 = false;
        boolean z4 = false;
        boolean z5 = false;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs on every call, including when an existing binding is reused, so the dashboard menu
        // is refreshed before the view is returned.
        DashboardMenuFragment.updateDashboardMenu$default(this, z, z2, z3, z4, z5, 127);
        // The label lets the innermost success path leave with break bind and skip the throw; any
        // failed lookup falls out of the nested ifs and reaches the exception below.
        bind:
        if (viewModel == null || binding == null) {
            // Requested only on first creation; the provider is scoped to this fragment, so later
            // requests return the same instance.
            viewModel = (KycViewModel) new ViewModelProvider(KYCListFragment.this).get(KycViewModel.class);
            View view = inflater.inflate(R.layout.fragment_kyc_list, container, false);
            // id is set to each view's ID just before that view is looked up, so when a lookup
            // returns null, id still names it; for example, a missing confirm_button leaves id at
            // R.id.confirm_button for the error message.
            int id = R.id.cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, R.id.cancel_button);
            if (cancelButton != null) {
                id = R.id.confirm_button;
                Button confirmButton = (Button) ViewBindings.findChildViewById(view, R.id.confirm_button);
                if (confirmButton != null) {
                    id = R.id.divider;
                    // The divider must exist, but it is not kept in the binding.
                    if ((Barrier) ViewBindings.findChildViewById(view, R.id.divider) != null) {
                        id = R.id.error_msg;
                        TextView errorMsg = (TextView) ViewBindings.findChildViewById(view, R.id.error_msg);
                        if (errorMsg != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                // Reached only when all five lookups succeed, so binding is never
                                // assigned a partly built object.
                                binding = new ListDialogBinding((ConstraintLayout) view, cancelButton, confirmButton, errorMsg, recyclerView, 0);
                                break bind;
                            }
                        }
                    }
                }
            }
            // id holds the first view that was not found in the inflated layout
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ListDialogBinding listDialogBinding = binding;
        if (listDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listDialogBinding = null;
        }
        ConstraintLayout root = listDialogBinding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        KycDataAdapter kycDataAdapter = adapter;
        // Both listeners are replaced on each view creation, so the adapter reports to this
        // fragment instance rather than to one from an earlier view.
        kycDataAdapter.listener = new FragmentActionListener(KYCListFragment.this, 2);
        kycDataAdapter.clickListener = new FragmentListener(KYCListFragment.this, 0);
        ListDialogBinding listDialogBinding = binding;
        if (listDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            listDialogBinding = null;
        }
        listDialogBinding.recyclerList.setAdapter(adapter);
        // getContext returns null when the fragment is detached; then no loading message is shown
        // and no request is sent.
        Context context = getContext();
        if (context != null) {
            String string = getString(R.string.fetching_data___);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fetching_data___)");
            // Passing true hides the list and shows the loading text, which stays until
            // showMessage is called again.
            showMessage(string, true);
            KYCService.INSTANCE.getKYCForms(context, new KycFormsCallback(KYCListFragment.this));
        }
    }

    /**
     * true hides the list and puts message in the visible label; false shows the list and hides
     * the label, ignores message and leaves the old label text in place.
     */
    public final void showMessage(String message, boolean z) {
        if(z) {
            ListDialogBinding listDialogBinding = binding;
            if (listDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listDialogBinding = null;
            }
            listDialogBinding.recyclerList.setVisibility(View.GONE);
            ListDialogBinding listDialogBinding2 = binding;
            if (listDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listDialogBinding2 = null;
            }
            listDialogBinding2.dialogLabel.setVisibility(View.VISIBLE);
            ListDialogBinding listDialogBinding3 = binding;
            if (listDialogBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listDialogBinding3 = null;
            }
            listDialogBinding3.dialogLabel.setText(message);
        } else if(!z) {
            ListDialogBinding listDialogBinding = binding;
            if (listDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listDialogBinding = null;
            }
            listDialogBinding.recyclerList.setVisibility(View.VISIBLE);
            ListDialogBinding listDialogBinding2 = binding;
            if (listDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listDialogBinding2 = null;
            }
            listDialogBinding2.dialogLabel.setVisibility(View.GONE);
        }
    }
}
