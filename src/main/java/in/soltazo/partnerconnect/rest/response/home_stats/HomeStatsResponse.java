/*
 * Top-level home stats reply as Gson maps it: a HomeStatsSummary under summary and a list of
 * HomeStatsItem entries under overview. Both fields start non-null, so a reply that lacks either
 * key still yields an empty summary or an empty list rather than null.
 */
package in.soltazo.partnerconnect.rest.response.home_stats;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStatsResponse {

    @SerializedName("summary")
    private HomeStatsSummary summary = new HomeStatsSummary();

    @SerializedName("overview")
    private ArrayList<HomeStatsItem> overview = new ArrayList<>();

    public final ArrayList<HomeStatsItem> getOverview() {
        return overview;
    }

    public final HomeStatsSummary getSummary() {
        return summary;
    }

    public final void setOverview(ArrayList<HomeStatsItem> overview) {
        Intrinsics.checkNotNullParameter(overview, "<set-?>");
        this.overview = overview;
    }

    public final void setSummary(HomeStatsSummary summary) {
        Intrinsics.checkNotNullParameter(summary, "<set-?>");
        this.summary = summary;
    }
}
