/*
 * Adapts a list of strings to a one-line dropdown row. Every count, item and row comes from
 * FILTERED_ITEMS. getFilter hands this adapter to a SuggestionFilter, which reaches both lists
 * through originalItems and filteredItems.
 */
package app.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.filter.SuggestionFilter
import `in`.soltazo.partnerconnect.sukisaathi.R

class FilterableStringAdapter(val context: Context, items: ArrayList<String>): BaseAdapter(),
    Filterable  {

    val layoutResId = android.R.layout.simple_dropdown_item_1line

    /**
     * ORIGINAL_ITEMS is the caller's list itself, not a copy. FILTERED_ITEMS starts as a separate
     * copy, so narrowing it leaves the full list whole.
     */
    @Suppress("PropertyName")
    val ORIGINAL_ITEMS = items
    @Suppress("PropertyName")
    val FILTERED_ITEMS = ArrayList(items)

    // The same lists under the names the suggestion filter uses.
    val originalItems get() = ORIGINAL_ITEMS
    val filteredItems get() = FILTERED_ITEMS

    override fun getCount(): Int {
        return FILTERED_ITEMS.size
    }

    override fun getItem(p0: Int): Any {
        return FILTERED_ITEMS[p0]
    }

    override fun getItemId(p0: Int): Long {
        return p0.toLong()
    }

    override fun getView(p0: Int, convertView: View?, parent: ViewGroup?): View {
         val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val item = FILTERED_ITEMS[p0]
        val view = (convertView ?: layoutInflater.inflate(layoutResId, parent, false)) as TextView?
        view?.text = item
        // A recycled row comes back as given once its text is set; only a freshly inflated row
        // goes through the cast.
        return convertView ?: view as View
    }

    override fun getFilter(): Filter  = SuggestionFilter(this, 3)

}
