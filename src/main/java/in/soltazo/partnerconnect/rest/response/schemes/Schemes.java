/*
 * Gson-mapped container for three groups of schemes: bundled, order-level and per-SKU. Each plain
 * getter returns a fresh empty list when its field is null, so callers can iterate without null
 * checks, but returns the stored list itself otherwise. Order schemes are split by type:
 * getRewardOrderSchemes keeps those whose type is INVOICE_REWARD (case-insensitive) and
 * getDiscountOrderSchemes keeps all others, so together they cover getOrderSchemes exactly once
 * each and keep its order.
 */
package in.soltazo.partnerconnect.rest.response.schemes;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Schemes
{

    @SerializedName("bundled_schemes")
    private List<ApplicableSchemes> bundledSchemes;

    @SerializedName("order_schemes")
    private List<ApplicableSchemes> orderSchemes;

    @SerializedName("sku_schemes")
    private List<SkuSchemes> skuSchemes;

    public final List<ApplicableSchemes> getBundledSchemes() {
        List<ApplicableSchemes> schemes = bundledSchemes;
        List<ApplicableSchemes> result;
        if (schemes == null) {
            // A new list is made on each call, so anything added to it is not stored in this
            // object.
            result = new ArrayList<>();
        } else {
            // The stored list is returned as is, so changes a caller makes to it are seen by later
            // calls.
            result = schemes;
        }
        return result;
    }

    public final List<ApplicableSchemes> getDiscountOrderSchemes() {
        List<ApplicableSchemes> schemes = orderSchemes;
        // Always a new list, even when every scheme passes the filter, so callers never alias
        // orderSchemes.
        ArrayList<ApplicableSchemes> filtered = new ArrayList<>();
        if (schemes == null) {
            return filtered;
        }
        Iterator<ApplicableSchemes> iterator = schemes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ApplicableSchemes scheme = iterator.next();
            // Calling equalsIgnoreCase on the literal means a null type returns false, so such
            // schemes land in the discount group; types ["invoice_reward", "FLAT", null] give
            // discount [FLAT, null] and reward [invoice_reward].
            if (!"INVOICE_REWARD".equalsIgnoreCase(scheme.getType())) {
                filtered.add(scheme);
            }
        }
        return filtered;
    }

    public final List<ApplicableSchemes> getOrderSchemes() {
        List<ApplicableSchemes> schemes = orderSchemes;
        List<ApplicableSchemes> result;
        if (schemes == null) {
            result = new ArrayList<>();
        } else {
            result = schemes;
        }
        return result;
    }

    public final List<ApplicableSchemes> getRewardOrderSchemes() {
        List<ApplicableSchemes> schemes = orderSchemes;
        ArrayList<ApplicableSchemes> filtered = new ArrayList<>();
        if (schemes == null) {
            return filtered;
        }
        Iterator<ApplicableSchemes> iterator = schemes.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            ApplicableSchemes scheme = iterator.next();
            // The exact opposite of the test in getDiscountOrderSchemes, so no scheme appears in
            // both filtered lists.
            if ("INVOICE_REWARD".equalsIgnoreCase(scheme.getType())) {
                filtered.add(scheme);
            }
        }
        return filtered;
    }

    public final List<SkuSchemes> getSkuSchemes() {
        List<SkuSchemes> schemes = skuSchemes;
        List<SkuSchemes> result;
        if (schemes == null) {
            result = new ArrayList<>();
        } else {
            result = schemes;
        }
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an absent group shows as null here even though its getter
        // returns an empty list.
        return "Schemes{bundled_schemes = '" + this.bundledSchemes + "',order_schemes = '" + this.orderSchemes + "',sku_schemes = '" + this.skuSchemes + "'}";
    }

    public final void setBundledSchemes(List<ApplicableSchemes> bundledSchemes) {
        this.bundledSchemes = bundledSchemes;
    }

    public final void setOrderSchemes(List<ApplicableSchemes> orderSchemes) {
        this.orderSchemes = orderSchemes;
    }

    public final void setSkuSchemes(List<SkuSchemes> skuSchemes) {
        this.skuSchemes = skuSchemes;
    }
}
