/*
 * Carries the points balance from the sum object of a transactions reply, split into confirmed and
 * pending points, and derives their total on request.
 */
package in.soltazo.partnerconnect.rest.response.reward.transaction;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RewardBalanceSummary {
    @SerializedName("conf_points")
    private int confirmPoints;
    @SerializedName("last_updated")
    private String lastUpdated = "";
    @SerializedName("pen_points")
    private int pendingPoints;

    public final int getConfirmPoints() {
        return this.confirmPoints;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final int getPendingPoints() {
        return this.pendingPoints;
    }

    /**
     * Computed on each call rather than stored, so it follows later setter changes and is not part
     * of Gson's output. With pen_points 120 and conf_points 380 it returns 500, and the int
     * addition wraps past Integer.MAX_VALUE.
     */
    public final int getTotalPoints() {
        return this.pendingPoints + this.confirmPoints;
    }

    public final void setConfirmPoints(int confirmPoints) {
        this.confirmPoints = confirmPoints;
    }

    public final void setLastUpdated(String lastUpdated) {
        Intrinsics.checkNotNullParameter(lastUpdated, "<set-?>");
        this.lastUpdated = lastUpdated;
    }

    public final void setPendingPoints(int pendingPoints) {
        this.pendingPoints = pendingPoints;
    }
}
