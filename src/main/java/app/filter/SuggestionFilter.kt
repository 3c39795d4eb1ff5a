/*
 * The Filter's behaviour is chosen by cat. With 0 it queries a SuggestionsAdapter for a Cursor.
 * With 1 it matches displayText on a JsonItemAdapter. With 2 it passes an ObjectArrayAdapter's
 * items through unchanged. Any other value does substring matching on a FilterableStringAdapter.
 * Android runs performFiltering on a worker thread and publishResults on the UI thread, and both
 * steps cast source again by cat, so the adapter type must match the cat passed in.
 */
package app.filter

import android.database.Cursor
import android.util.Log
import android.view.View
import android.widget.BaseAdapter
import android.widget.Filter
import app.cart.FilterableStringAdapter
import app.cart.JsonItemAdapter
import arrays.ObjectArrayAdapter
import app.util.AppUtils
import app.widget.SuggestionsAdapter
import com.google.gson.JsonObject
import java.util.Locale

class SuggestionFilter : Filter {
    private val source: Any
    /**
     * cat selects the branch in all three overrides; the BaseAdapter constructor takes it from the
     * caller, and the CursorClient constructor fixes it at 0.
     */
    private val cat: Int

    constructor(source: BaseAdapter, cat: Int) : super() {
        this.cat = cat
        this.source = source
    }

    /**
     * Because cat is 0, source is later cast to SuggestionsAdapter, so a CursorClient that is not
     * one fails with ClassCastException at the first filtering.
     */
    constructor(source: CursorClient) : super() {
        this.cat = 0
        this.source = source
    }

    /**
     * For cat 0, the adapter turns the chosen cursor row into text; the other cats use Filter's
     * default, which calls toString on the result or returns an empty string for null.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
       when(cat){
           0->{
               val sug = source as SuggestionsAdapter
               val cursor = resultValue as Cursor
               return sug.convertToString(cursor)
           }
           else->{
               return super.convertResultToString(resultValue)
           }
       }

    }
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        when(cat){
            1->{
                val adapter=source as JsonItemAdapter
                // Filtering works on a fresh list built from adapter.items, not on the adapter's
                // own list.
                val freshItems = adapter.items.toMutableList()
                // When showDisplayText is false, the results carry every item and publishResults
                // only notifies, without replacing the adapter's contents.
                if (!adapter.showDisplayText) {
                    val filterResults = FilterResults()
                    filterResults.values =freshItems
                    filterResults.count = freshItems.size
                    return filterResults
                }
                // Both the query and displayText are lowercased in the default locale, so "ban"
                // matches "Banana"; items without a displayText never match.
                val q = constraint?.toString()?.lowercase(Locale.getDefault())
                val filterResults = FilterResults()
                if (q != null) {
                    if(!q.isBlank()) {
                        val filtered =freshItems.filter { item ->
                            AppUtils.getString(item, "displayText") != null &&
                                (AppUtils.getString(item, "displayText") ?: "").lowercase(Locale.getDefault()).contains(q)
                        }

                        filterResults.values = filtered
                    } else {
                        // If the constraint is blank, show all items
                        filterResults.values = freshItems
                    }
                }else {
                    // Without a constraint, show all items
                    filterResults.values = freshItems
                }

                return filterResults
            }
            2->{
                // The constraint is ignored for cat 2; items must be non-null or the !! throws
                // NullPointerException.
                val adapter= source as ObjectArrayAdapter
                val filteredList = adapter.items
                val filterResults = FilterResults()
                filterResults.values = filteredList
                filterResults.count = filteredList!!.size
                return filterResults
            }
            0->{
                val sug = source as SuggestionsAdapter
                var cursor: Cursor? = null
                // The query runs only while the anchor view and its window are both visible;
                // otherwise the results come back with count 0 and null values.
                if (sug.anchorView.visibility == View.VISIBLE && sug.anchorView.windowVisibility == View.VISIBLE) {
                    try {
                        cursor = sug.getSearchSuggestions(sug.searchable, constraint?.toString() ?: "")
                        if (cursor != null) {
                            cursor.count
                        }
                    } catch (e: RuntimeException) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e)
                        cursor?.close()
                        cursor = null
                    }
                }

                val results = FilterResults()
                if (cursor != null) {
                    results.count = cursor.count
                    results.values = cursor
                } else {
                    results.count = 0
                    results.values = null
                }

                return results
            }
            else->{
                val results = FilterResults()
                // The constraint must be non-null here, and an empty one returns a full copy of
                // originalItems.
                if (constraint!!.length == 0) {
                    val freshItems: ArrayList<String>? = ArrayList((source as FilterableStringAdapter).originalItems)
                    results.values = freshItems
                    results.count = freshItems!!.size
                } else {
                    // The match is a case-insensitive substring test, so "ap" keeps both "Apple"
                    // and "Grape".
                    val q = constraint.toString()
                    val q_ = q.lowercase(Locale.getDefault())
                    val freshItems: ArrayList<String>? = ArrayList( (source as FilterableStringAdapter).originalItems)
                    val filtered: ArrayList<String> = ArrayList()
                    freshItems?.let {
                        for (i in it) {
                            if(i.lowercase(Locale.getDefault()).contains(q_))
                                filtered.add(i)
                        }
                    }

                    results.values = filtered
                    results.count = filtered.size
                }
                return results
            }


        }

    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        when(cat){
            1->{
                val adapter=source as JsonItemAdapter
                // This mirrors the early return in performFiltering, so the adapter keeps its
                // current items.
                if (!adapter.showDisplayText) {
                    adapter.notifyDataSetChanged()
                    return
                }
                adapter.clear()
                // If the values cannot be cast to ArrayList, the adapter is left empty after
                // clear.
                adapter.addAll(results?.values as? ArrayList<JsonObject> ?:ArrayList())
                adapter.notifyDataSetChanged()

            }
            2->{
                val src=source as ObjectArrayAdapter
                // Only a redraw is requested here; the adapter's items are not touched.
                src.notifyDataSetChanged()
            }
            0->{
                val sug = source as SuggestionsAdapter
                val oldCursor = sug.cursor
                // The cursor is swapped only for a non-null cursor that differs from the current
                // one, so empty results leave the old suggestions in place.
                if (results!!.values != null && results.values !== oldCursor) {
                    sug.changeCursor(results.values as Cursor)
                }
            }
            else->{
                val sug = source  as FilterableStringAdapter
                // filteredItems is rebuilt on every publish, and entries that are not Strings are
                // skipped.
                sug.filteredItems.clear()
                if (results!!.count > 0) {
                    for (item in results.values as List<*>) {
                        if(item is String)
                            sug.filteredItems.add(item)
                    }
                    sug.notifyDataSetChanged()
                } else if (constraint == null) {
                    sug.filteredItems.addAll(sug.originalItems)
                    sug.notifyDataSetInvalidated()
                } else {
                    sug.notifyDataSetChanged()
                }
            }
        }

    }


}
