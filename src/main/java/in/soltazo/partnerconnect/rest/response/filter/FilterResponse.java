/*
 * Top-level filter reply, in which the data array becomes a list of FilterItem groups and
 * total_data becomes a count. They stay null and 0 when their keys are missing.
 */
package in.soltazo.partnerconnect.rest.response.filter;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class FilterResponse {

    @SerializedName("total_data")
    private int totalData;
    @SerializedName("data")
    private List<FilterItem> filtersList;

    public final List<FilterItem> getFiltersList() {
        return filtersList;
    }

    public final int getTotalData() {
        return totalData;
    }

}
