/*
 * Handles the result of a filter fetch for a filter bottom sheet. An error pair shows its second
 * element as the status, and a reply missing its body or payload shows the failed-to-get message.
 * Otherwise the payload's filter list is sanitized and only groups with more than one attribute
 * are kept. Earlier choices from the sheet's filters are restored onto those groups and the list
 * goes to the adapter; when no group is left, the no-filters message is shown instead.
 */
package app.sheets;

import android.util.Pair;

import app.callback.ResponseCallback;
import app.cart.MultiTypeAdapter2;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.filter.FilterAttributes;
import in.soltazo.partnerconnect.rest.response.filter.FilterItem;
import in.soltazo.partnerconnect.rest.response.filter.FilterResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import app.util.AppUtils;

public final class FilterResponseHandler implements ResponseCallback {
    public final FilterBottomSheet fragment;

    public FilterResponseHandler(FilterBottomSheet filterBottomSheet) {
        this.fragment = filterBottomSheet;
    }

    @Override // app.callback.ResponseCallback
    public final void onResponse(Pair errorResponse, Object result) {
        GenericResponse response = (GenericResponse) result;
        FilterBottomSheet fragment = this.fragment;
        if (errorResponse == null) {
            FilterResponse data;
            // handled stays null only when the response or its payload is null, and that null
            // triggers the retry message below.
            Unit handled;
            if (response != null && (data = (FilterResponse) response.getT()) != null) {
                List<FilterItem> sanitizeFilters = AppUtils.sanitizeFilters(data.getFiltersList());
                sanitizeFilters.toString();
                if (!sanitizeFilters.isEmpty()) {
                    ArrayList matchingFilters = new ArrayList();
                    Iterator<FilterItem> filterIterator = sanitizeFilters.iterator();
                    while (filterIterator.hasNext()) {
                        FilterItem next = filterIterator.next();
                        // A group needs at least two attributes: one with a null list or a single
                        // option is dropped, so a response with only such groups shows
                        // no-filters-found.
                        if (next.getAttributesList() != null && next.getAttributesList().size() > 1) {
                            matchingFilters.add(next);
                        }
                    }
                    if (matchingFilters.size() > 0) {
                        // When the sheet already holds chosen ids, every attribute's flag is
                        // overwritten: ids found in filters become selected and all others are
                        // deselected. With no chosen ids, the flags are left as the response sent
                        // them.
                        if (!fragment.filters.isEmpty()) {
                            Iterator matchingIterator = matchingFilters.iterator();
                            while (matchingIterator.hasNext()) {
                                ArrayList<FilterAttributes> attributesList = ((FilterItem) matchingIterator.next()).getAttributesList();
                                if (attributesList != null) {
                                    for (FilterAttributes filterAttributes : attributesList) {
                                        filterAttributes.setSelected(fragment.filters.contains(Integer.valueOf(filterAttributes.getId())));
                                    }
                                }
                            }
                        }
                        MultiTypeAdapter2 multiTypeAdapter2 = fragment.adapter;
                        if (multiTypeAdapter2 != null) {
                            multiTypeAdapter2.updateItems(matchingFilters);
                        }
                        fragment.showStatus("", false);
                    } else {
                        String string = fragment.getString(R.string.no_filters_found);
                        fragment.showStatus(string, true);
                    }
                } else {
                    String string2 = fragment.getString(R.string.no_filters_found);
                    fragment.showStatus(string2, true);
                }
                handled = Unit.INSTANCE;
            } else {
                handled = null;
            }
            if (handled == null) {
                String string3 = fragment.getString(R.string.failed_to_get_filters_please_try_again);
                fragment.showStatus(string3, true);
            }
            return;
        }
        // The error path never touches the adapter, so any groups already shown stay in place.
        String str = (String) errorResponse.second;
        fragment.showStatus(str, true);
    }
}
