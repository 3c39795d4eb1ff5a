/*
 * Shows JsonObject suggestions in a dropdown list. Each row's title comes from the displayText
 * key, falling back to id and then to a not-available string, and every other key is listed
 * beneath it as "key: value". Filtering is handed to a SuggestionFilter, and a new one is created
 * on each getFilter call.
 */
package app.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import app.filter.SuggestionFilter
import app.util.AppUtils
import com.google.gson.JsonObject
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.sukisaathi.databinding.ExtractedItemBinding

class JsonItemAdapter(context: Context, list: ArrayList<JsonObject>, val showDisplayText: Boolean)

    : ArrayAdapter<JsonObject>(context, R.layout.list_item_layout, list) {

    /**
     * Copied at construction, so later changes to this list and to the one given to ArrayAdapter
     * do not reach each other.
     */
    val items: ArrayList<JsonObject> = ArrayList<JsonObject>(list)
    var filteredList: MutableList<JsonObject>? = null

    override fun getFilter(): Filter {
        return SuggestionFilter (this, 1)
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v: View? = convertView
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.list_item_layout, parent, false)
        }

        val tvId = v.findViewById<TextView>(R.id.textView)
        val extractedList = v.findViewById<LinearLayout>(R.id.extracted_list)

        val jsonObject: JsonObject? = getItem(position)

        val displayText: String = jsonObject?.let { AppUtils.getJsonString(it,"displayText") }
            ?: ""
        val uid: String = jsonObject?.let {
            AppUtils.getJsonString(it, "id")
        } ?: ""

        // For {"id":"7","name":"Ann"} with no displayText, the title is "7". With neither key, the
        // title is the na string.
        if (AppUtils.hasText(displayText)) {
            tvId.text = displayText
        } else if (AppUtils.hasText(uid)) {
            tvId.text = uid
        } else {
            tvId.text = context.getString(R.string.na)
        }

        // A recycled convertView still holds the rows of the item it showed before, so they are
        // cleared first.
        extractedList.removeAllViews()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // every key except id and displayText gets its own row
        jsonObject?.let {
            // Only id and displayText are skipped, matched without regard to case. In the example
            // above, "name: Ann" becomes the single extra row.
            it.keySet().forEach { key ->
                if (!"id".equals(key, ignoreCase = true) &&
                    !"displayText".equals(key, ignoreCase = true)) {

                    val tv =
                        ExtractedItemBinding.inflate(inflater, extractedList, false).root
                    // Array, object and JSON null values still get a row, but its text stays
                    // whatever the layout sets.
                    if (it[key].isJsonPrimitive) {
                        tv.text = String.format("%s: %s", key, it[key].asString)
                    }

                    extractedList.addView(tv)
                }
            }
        }

        return v!!
    }
}
