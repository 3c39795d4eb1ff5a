/*
 * Wraps a reward transactions reply: the sum object becomes a RewardBalanceSummary and the
 * transactions array a list of PelriRa rows. Both fields start non-null, so a reply missing either
 * key still gives a zero summary or an empty list.
 */
package in.soltazo.partnerconnect.rest.response.reward.transaction;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RewardTransactionsResponse {
    @SerializedName("sum")
    private RewardBalanceSummary rewardBalanceSummary = new RewardBalanceSummary();
    @SerializedName("transactions")
    private ArrayList<PelriRa> rewardTransactions = new ArrayList<>();

    public final RewardBalanceSummary getRewardBalanceSummary() {
        return this.rewardBalanceSummary;
    }

    /**
     * Returns the held ArrayList itself, so changes made through it alter this response; both
     * setters reject null, which keeps the fields non-null.
     */
    public final ArrayList<PelriRa> getRewardTransactions() {
        return this.rewardTransactions;
    }

    public final void setRewardBalanceSummary(RewardBalanceSummary rewardBalanceSummary) {
        Intrinsics.checkNotNullParameter(rewardBalanceSummary, "<set-?>");
        this.rewardBalanceSummary = rewardBalanceSummary;
    }

    public final void setRewardTransactions(ArrayList<PelriRa> rewardTransactions) {
        Intrinsics.checkNotNullParameter(rewardTransactions, "<set-?>");
        this.rewardTransactions = rewardTransactions;
    }
}
