package in.soltazo.partnerconnect.rest.response.home_stats;

import json.JsonKey;

import java.util.ArrayList;

import runtime.KotlinIntrinsics;

/**
 * Both fields start filled, so a new response already has an empty summary and an empty overview
 * list.
 */
public final class HomeStatsResponse {

    @JsonKey("summary")
    private HomeStatsSummary summary = new HomeStatsSummary();

    @JsonKey("overview")
    private ArrayList<HomeStatsItem> overview = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made by a caller show up in this response.
     */
    public final ArrayList<HomeStatsItem> getOverview() {
        return overview;
    }

    public final HomeStatsSummary getSummary() {
        return summary;
    }

    public final void setOverview(ArrayList<HomeStatsItem> overview) {
        KotlinIntrinsics.checkNotNullParameter(overview, "<set-?>");
        this.overview = overview;
    }

    public final void setSummary(HomeStatsSummary summary) {
        KotlinIntrinsics.checkNotNullParameter(summary, "<set-?>");
        this.summary = summary;
    }
}
