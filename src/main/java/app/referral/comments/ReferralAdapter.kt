/*
 * Binds paged referral items to rows that show their ids, type, dates, closure status and a list
 * of extracted key–value data. Each bind rebuilds the extracted-data list from the item's JSON
 * object, turning each primitive value into one or more label rows and showing image URLs and map
 * locations as links. Clicks on the row and the details button go to ClickListener with their own
 * indexes. The extracted list is visible only while the item is expanded. Binding reads context,
 * so it must be set before the first bind.
 */
package app.referral.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.JsonPrimitive
import `in`.soltazo.partnerconnect.rest.response.partner_referral.ReferralDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import app.callback.BribeNixListener
import app.nav.ReferralCallback
import app.listeners.ClickListener
import androidx.paging.PagingDataAdapter
import app.dashboard.ExtractedDataRowBinding
import app.styles.CartRowBinding
import app.util.AppUtils
import java.util.Locale

class ReferralAdapter(diff: DiffUtil.ItemCallback<ReferralDataItem>): 
    PagingDataAdapter<ReferralDataItem, ReferralViewHolder>(diff) {

    lateinit var context: Context

    lateinit var callback: ReferralCallback

    lateinit var listener: BribeNixListener

    override fun onBindViewHolder(holder: ReferralViewHolder, position: Int) {
        // Paging can return null for a placeholder position, and such rows are left unbound.
        getItem(position)?.let { item ->
            val binder = holder.viewBinding as CartRowBinding
            binder.referralId.text = item.getReferralId()
            binder.referralType.text = context.getString(R.string.type, item.getReferralTypeName())
            // The header row is shown only when the header has text, so an empty header does not
            // take up space.
            if (AppUtils.hasText(item.getHeaderAsText())) {
                binder.referralHeader.text = item.getHeaderAsText()
                binder.referralHeader.visibility = View.VISIBLE
            } else {
                binder.referralHeader.visibility = View.GONE
            }
            binder.createDate.text = item.getCreateDate()
            binder.updateDate.text = item.getUpdateDate()
            binder.closureStatus.visibility = if (item.getClosureStatus() != null) View.VISIBLE else View.GONE
            // When there is no closure status, the chip is hidden but still gets the lowercased
            // pending text from resources.
            binder.closureStatus.text = item.getClosureStatus()?: binder.closureStatus.context.getString(R.string.pending_uppercase).lowercase(Locale.getDefault())
            // Colours are applied only when the item provides them, so otherwise the chip keeps
            // its previous colours.
            item.getClosureColor()?.let { color ->
                binder.closureStatus.chipBackgroundColor = color.bgColorState
                binder.closureStatus.setTextColor(color.colorState)
            }
            // The details button is shown and wired only when the extracted data has at least one
            // entry.
            if (item.getExtractedData().size() > 0) {
                binder.viewDetails.visibility = View.VISIBLE
                binder.viewDetails.setOnClickListener(ClickListener(14, item, holder))
            } else binder.viewDetails.visibility = View.GONE
            // Views are recycled and rows are appended below, so rows from the previous bind are
            // cleared first.
            binder.extractedList.removeAllViews()
            val inflater = binder.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Only primitive JSON values produce rows, and nested objects and arrays are skipped.
            item.getExtractedData().keySet().forEach { key ->
                if (item.getExtractedData().get(key) is JsonPrimitive) {
                    arrayOf(item.getExtractedData().get(key).asString).takeIf {
                        it.isNotEmpty()
                    }?.forEach { data ->
                        if (data != null) {
                            // A value that isImageUrl accepts is split on commas and each part is
                            // trimmed, and trailing empty parts are dropped, so "a, b," becomes
                            // "a" and "b".
                            val values = if (AppUtils.isImageUrl(data)) data.split(",".toRegex()).map { it.trim() }.dropLastWhile { it.isEmpty() }.toTypedArray() else arrayOf(data)
                            for ((i, value) in values.withIndex()) {
                                val listItemBind = ExtractedDataRowBinding.inflate(inflater, binder.extractedList)
                                // When a value has several parts the labels are numbered, so key
                                // photo with two parts gives "photo 1:" and "photo 2:", while a
                                // single part gives "photo:".
                                val itemKey = if (values.size > 1) "$key ${i + 1}:" else "$key:"
                                listItemBind.label.text = itemKey
                                // Each part is checked again on its own, so in a split list only
                                // the parts that isImageUrl accepts become image links.
                                when {
                                    AppUtils.isImageUrl(value) -> AppUtils.setImageLink(
                                        listItemBind.message,
                                        listItemBind.root.context.getString(R.string.view_image),
                                        value, ClickListener(15, this, value))
                                    AppUtils.isMapLocation(value) -> AppUtils.setMapLink(
                                        listItemBind.message,
                                        context,
                                        listItemBind.root.context.getString(R.string.view_on_map), value)
                                    else -> listItemBind.message.text = value
                                }
                                binder.extractedList.addView(listItemBind.root)
                            }
                        }
                    }
                }
            }
            // The expanded flag decides whether the rebuilt list is shown, and the row click
            // handled by ClickListener index 16 receives this adapter and the item.
            binder.extractedList.visibility = if (item.isExpanded()) View.VISIBLE else View.GONE
            binder.root.setOnClickListener(ClickListener(16, this, item))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralViewHolder {
        return ReferralViewHolder(this,
            CartRowBinding.inflate(LayoutInflater.from(parent.context), parent))
    }
}
