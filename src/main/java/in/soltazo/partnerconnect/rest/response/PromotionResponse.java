/*
 * Holds one batch of promotions as Gson reads it: the "promos" array and a separate "totalPromos"
 * count. The code stores the count apart from the list and never compares it with the list's size.
 */
package in.soltazo.partnerconnect.rest.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PromotionResponse {
    @SerializedName("promos")
    private List<? extends PromotionItem> promotionList = new ArrayList<PromotionItem>();
    @SerializedName("totalPromos")
    private int totalPromos;

    /**
     * Casts the wildcard-typed field to List<PromotionItem> without a check and returns the stored
     * list itself, not a copy.
     */
    public final List<PromotionItem> getPromotionList() {
        return (List<PromotionItem>) this.promotionList;
    }

    public final void setPromotionList(@NotNull List<? extends PromotionItem> promotionList) {
        this.promotionList = promotionList;
    }

    public final int getTotalPromos() {
        return this.totalPromos;
    }

    public final void setTotalPromos(int totalPromos) {
        this.totalPromos = totalPromos;
    }
}
