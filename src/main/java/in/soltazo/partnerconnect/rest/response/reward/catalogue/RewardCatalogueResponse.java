/*
 * Gson target for a reward catalogue reply, pairing the total_records count with the data list of
 * RewardProductItem entries. Setters let the count and the list be replaced after parsing.
 */
package in.soltazo.partnerconnect.rest.response.reward.catalogue;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public final class RewardCatalogueResponse {

    @SerializedName("total_records")
    private int totalRecords;
    @SerializedName("data")
    private List<RewardProductItem> partnerRewardProductItems;

    /**
     * Starting with an empty list means a reply without a data key gives an empty list rather than
     * null. An explicit JSON null would still replace it.
     */
    public RewardCatalogueResponse() {
        partnerRewardProductItems = new ArrayList<>();
    }

    public List<RewardProductItem> getPartnerRewardProductItems() {
        return partnerRewardProductItems;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setPartnerRewardProductItems(List<RewardProductItem> rewardProductItems) {
        this.partnerRewardProductItems = rewardProductItems;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }
}
