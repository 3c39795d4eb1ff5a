/*
 * Holds one labelled number from the home stats JSON: Gson fills title from header, key from key
 * and value from data, and HomeStatsResponse keeps a list of these under overview.
 */
package in.soltazo.partnerconnect.rest.response.home_stats;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStatsItem {
    @SerializedName("header")
    private String title;

    @SerializedName("key")
    private String key;

    @SerializedName("data")
    private double value;

    /**
     * Gson finds no no-argument constructor here, so it builds instances without running this one.
     * The null checks guard only direct calls, and a header or key missing from the JSON leaves
     * that field null.
     */
    public HomeStatsItem(String title, String key, double value) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(key, "key");
        this.title = title;
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getTitle() {
        return title;
    }

    public final double getValue() {
        return value;
    }

    public final void setKey(String key) {
        Intrinsics.checkNotNullParameter(key, "<set-?>");
        this.key = key;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setValue(double value) {
        this.value = value;
    }
}
