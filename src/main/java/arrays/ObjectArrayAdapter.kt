package arrays

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import app.filter.SuggestionFilter

/**
 * Drop-down adapter over a fixed array of choices, such as a flexi form field's values. Its filter
 * (SuggestionFilter kind 2) always offers every item, whatever text the field holds.
 */
class ObjectArrayAdapter(context: Context, array: Array<Any>) :
    ArrayAdapter<Any>(context, android.R.layout.simple_list_item_1, array) {

    /** The choices, in the order given. */
    val items: List<Any>? = array.toList()

    override fun getFilter(): Filter = SuggestionFilter(this, 2)
}
