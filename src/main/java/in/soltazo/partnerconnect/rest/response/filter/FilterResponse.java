package in.soltazo.partnerconnect.rest.response.filter;

import serialization.JsonName;

import java.util.List;

/**
 * Filter list response. filtersList gets no default and may be null.
 */
public final class FilterResponse {

    @JsonName("total_data")
    private int totalData;
    @JsonName("data")
    private List<FilterItem> filtersList;

    public final List<FilterItem> getFiltersList() {
        return filtersList;
    }

    public final int getTotalData() {
        return totalData;
    }

}
