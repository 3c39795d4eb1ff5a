/*
 * Paged product query: category, search text, sort field, sort direction and filter groups, on top
 * of the page number from PageNumberRequest. setFilterBy parses a comma-separated string into
 * integers kept in the transient filterBy list, which Gson does not write. Only filterByValue, a
 * list of integer lists set through setFilterByValue, is sent as filter_by.
 */
package in.soltazo.partnerconnect.rest.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;

public final class GetProductRequest extends PageNumberRequest {
    @SerializedName(value="category_id")
    private int categoryId;
    /**
     * transient keeps this parsed list out of the request body, and no getter returns it.
     */
    private final transient ArrayList<Integer> filterBy;
    @SerializedName(value="filter_by")
    private ArrayList<ArrayList<Integer>> filterByValue;
    @SerializedName(value="search_by")
    private String searchText;
    @SerializedName(value="sort_by")
    private String sortBy;
    @SerializedName(value="sort_by_type")
    private String sortByType;

    public GetProductRequest() {
        this.sortBy = "";
        this.sortByType = "";
        this.searchText = "";
        this.filterBy = new ArrayList<Integer>();
        this.filterByValue = new ArrayList();
    }

    public final int getCategoryId() {
        return this.categoryId;
    }
    public final String getSearchText() {
        return this.searchText;
    }
    public final String getSortBy() {
        return this.sortBy;
    }
    public final String getSortByType() {
        return this.sortByType;
    }
    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
    /**
     * Splits on commas, drops trailing empty pieces, then trims and parses each piece. For
     * example, " 3, x,,7,," splits to [" 3"," x","","7","",""] and is cut to [" 3"," x","","7"],
     * so filterBy becomes [3, 7]. The piece "x" throws NumberFormatException, which is printed and
     * skipped. Earlier contents are cleared before the new values are added.
     */
    public final void setFilterBy(String filterBy) {
        Pattern pattern = Pattern.compile(",");
        Matcher matcher = pattern.matcher(filterBy);
        List<String> parts;
        // With no comma, the whole string is the single piece.
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(filterBy.toString());
        } else {
            ArrayList<String> found = new ArrayList<>(10);
            int start = 0;
            do {
                // Each piece is the text between the end of the previous comma and the start of
                // the current one.
                found.add(filterBy.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // The text after the last comma is always added, even when empty; the trailing-empty
            // pass below removes it.
            found.add(filterBy.subSequence(start, filterBy.length()).toString());
            parts = found;
        }
        // drop trailing empty entries
        List<String> kept = CollectionsKt.emptyList();
        // If every piece is empty, as for "" or ",,", kept stays the empty list and filterBy ends
        // up cleared.
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // After previous(), nextIndex() is the index of the element just returned, so
                    // adding 1 makes take include that last non-empty piece.
                    kept = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] values = kept.toArray(new String[0]);
        this.filterBy.clear();
        for(String value: values) {
            if(value != null) {
                String trimmed = value.trim();
                // Blank pieces, such as the one between "1,,2", are skipped instead of being
                // parsed.
                if(trimmed.length() != 0) {
                    try {
                        this.filterBy.add(Integer.parseInt(trimmed));
                    }
                    catch(NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * The given list is stored as is, so later changes the caller makes to it show up in the body.
     */
    public final void setFilterByValue(ArrayList<ArrayList<Integer>> filterValue) {
        this.filterByValue = filterValue;
    }
    public final void setSearchText(String search_text) {
        this.searchText = search_text;
    }
    public final void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }
    public final void setSortByType(String sortByType) {
        this.sortByType = sortByType;
    }
}
