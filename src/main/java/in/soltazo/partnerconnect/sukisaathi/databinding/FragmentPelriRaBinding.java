/*
 * Binds the reward transaction screen's views from a root that the caller has already inflated, as
 * there is no inflate here. bind looks up six children in order (balance title, balance, withdraw
 * text, range label, history list, error message) and returns a binding only when all are found.
 * The root must be a ConstraintLayout, and the screen fills the history list and error text
 * through the public fields.
 */
package in.soltazo.partnerconnect.sukisaathi.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.soltazo.partnerconnect.sukisaathi.R;

/**
 * Views of fragment_reward_transaction.xml, the reward transaction screen.
 */
public final class FragmentPelriRaBinding {
    public final ConstraintLayout root;
    public final TextView rewardBalanceTitle;
    public final TextView rewardBalance;
    public final TextView withdrawBalance;
    public final TextView rangeLabel;
    public final RecyclerView recyclerHistory;
    public final TextView errorMsg;

    public FragmentPelriRaBinding(ConstraintLayout root, TextView rewardBalanceTitle, TextView rewardBalance,
            TextView withdrawBalance, TextView rangeLabel, RecyclerView recyclerHistory, TextView errorMsg) {
        this.root = root;
        this.rewardBalanceTitle = rewardBalanceTitle;
        this.rewardBalance = rewardBalance;
        this.withdrawBalance = withdrawBalance;
        this.rangeLabel = rangeLabel;
        this.recyclerHistory = recyclerHistory;
        this.errorMsg = errorMsg;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentPelriRaBinding bind(View rootView) {
        // id always tracks the child being searched; when a lookup returns null the nested ifs
        // fall through to the throw with that id, e.g. a layout that has the first three views but
        // lacks range_label reports range_label.
        int id = R.id.reward_balance_title;
        // A child with the right id but another class fails here with ClassCastException, not with
        // the missing-view error.
        TextView rewardBalanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (rewardBalanceTitle != null) {
            id = R.id.reward_balance;
            TextView rewardBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardBalance != null) {
                id = R.id.withdraw_balance;
                TextView withdrawBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (withdrawBalance != null) {
                    id = R.id.range_label;
                    TextView rangeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (rangeLabel != null) {
                        id = R.id.recycler_history;
                        RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerHistory != null) {
                            id = R.id.error_msg;
                            TextView errorMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (errorMsg != null) {
                                // The root is cast only after all six children are found.
                                return new FragmentPelriRaBinding((ConstraintLayout) rootView, rewardBalanceTitle,
                                        rewardBalance, withdrawBalance, rangeLabel, recyclerHistory, errorMsg);
                            }
                        }
                    }
                }
            }
        }
        // The message gives the resource name of the first id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
