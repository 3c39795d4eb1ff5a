/*
 * Binds one of two row kinds into a paging list, fixed once by the constructor's viewType rather
 * than per item: 0 shows invoice rows, any other value shows reward products. The same flag picks
 * the diff callback, the holder built in onCreateViewHolder and the branch taken in
 * onBindViewHolder, so these three must stay in step when a kind is added. Invoice rows also
 * rebuild a list of extracted key/value rows whose visibility follows each item's isExpanded flag.
 * Clicks go through ClickListener with the codes 17, 18, 19 and 22.
 */
package app.invoice

import app.util.AppUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.InvoiceItemBinding
import app.dashboard.ExtractedDataRowBinding
import app.layouts.AdapterRewardItemNewBinding
import app.listeners.ClickListener
import `in`.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceListItem
import `in`.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import ui.rewards.adapter.HistoryColorViewHolder
import ui.rewards.adapter.RewardProductDiffCallback

/**
 * Only viewType 1 selects the reward diff callback, which is cast to an Any callback; any other
 * value, including 0, uses InvoiceListDiffCallback.instance.
 */
class ItemListAdapter(private val viewType: Int) :
    androidx.paging.PagingDataAdapter<Any, RecyclerView.ViewHolder>(
        if (viewType == 1)
            RewardProductDiffCallback.DIFF_CALLBACK as DiffUtil.ItemCallback<Any>
        else
            InvoiceListDiffCallback.instance
    ) {

    @JvmField var payload: Any? = null

    /**
     * Branches on the adapter-wide viewType, not on the holder's type, and casts the holder to
     * match. When getItem returns null, as it does for paging placeholders, the row keeps whatever
     * it was last bound with.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val invoiceViewHolder = holder as InvoiceViewHolder
                val item = getItem(position) as InvoiceListItem? ?: return
                invoiceViewHolder.itemBinding.run {
                    invoiceRefId.text = item.invoiceRefId
                    // The type line is the R.string.type resource formatted with partnerName. Each
                    // date line is its resource label, then ":  ", then the raw date string
                    // exactly as the item holds it.
                    type.text = invoiceViewHolder.itemView.context.getString(R.string.type, item.partnerName)
                    createDate.text = invoiceViewHolder.itemView.context.getString(R.string.create_date) + ":  " + item.createDate
                    updateDate.text = invoiceViewHolder.itemView.context.getString(R.string.update_date) + ":  " + item.updateDate
                    // The chip is hidden only for a non-draft item when hasText(statusName) is
                    // false.
                    referralClosureStatus.visibility =
                        if (!item.isDraft && !AppUtils.hasText(item.statusName)) View.GONE else View.VISIBLE
                    // A draft always shows a fixed "Draft" chip in dark grey with white text, even
                    // if statusName is set. A non-draft shows statusName, or an empty string when
                    // it is null, and recolours the chip only when closureColor is present.
                    // Without closureColor, a recycled chip keeps the colours of the item it
                    // showed before.
                    if (item.isDraft) {
                        referralClosureStatus.text = "Draft"
                        referralClosureStatus.setChipBackgroundColorResource(R.color.dark_grey)
                        referralClosureStatus.setTextColor(androidx.core.content.ContextCompat.getColor(root.context, R.color.white))
                    } else {
                        referralClosureStatus.text = item.statusName ?: ""
                        item.closureColor?.let {
                            referralClosureStatus.setChipBackgroundColor(it.bgColorState)
                            referralClosureStatus.setTextColor(it.colorState)
                        }
                    }
                    // The header is hidden for every invoice row.
                    referralHeader.visibility = View.GONE
                    // The details button appears only when extractedData has at least one entry;
                    // its click (code 17) receives the item and this binding.
                    if (item.extractedData.size() > 0) {
                        viewDetails.visibility = View.VISIBLE
                        viewDetails.setOnClickListener(ClickListener(17, item, this))
                    } else {
                        viewDetails.visibility = View.GONE
                    }
                    // Holders are recycled, so old rows are cleared first; without this, extracted
                    // rows from earlier bindings would pile up.
                    extractedList.removeAllViews()
                    val inflater = root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    for (key in item.extractedData.keySet()) {
                        // Only JSON primitive values produce rows; objects, arrays and JSON nulls
                        // are skipped.
                        if (item.extractedData.get(key).isJsonPrimitive) {
                            item.extractedData.get(key).asString?.let { value ->
                                // Qualifying values may hold several comma-separated entries, one row each
                                val values = value.takeIf { AppUtils.isImageUrl(it) }
                                    ?.split(",".toRegex())
                                    ?.map { it.trim() }
                                    ?.dropLastWhile { it.isEmpty() }
                                    ?.toTypedArray()
                                    ?: listOf(value).toTypedArray()
                                // number counts parts from 1. With several parts the labels read
                                // "key 1:", "key 2:" and so on; a single part gets just "key:".
                                var number = 0
                                for (part in values) {
                                    number++
                                    val tilBinding = ExtractedDataRowBinding.inflate(inflater, extractedList)
                                    tilBinding.label.text = if (values.size > 1) "$key $number:" else "$key:"
                                    // Each part is tested on its own. Image links open through
                                    // click code 18 with the part's URL, and map locations get a
                                    // map link. Anything else is shown as plain text.
                                    if (AppUtils.isImageUrl(part)) {
                                        AppUtils.setImageLink(
                                            tilBinding.message,
                                            tilBinding.root.context.getString(R.string.view_image),
                                            part,
                                            ClickListener(18, invoiceViewHolder.adapter, part)
                                        )
                                    } else if (AppUtils.isMapLocation(part)) {
                                        AppUtils.setMapLink(
                                            tilBinding.message,
                                            root.context,
                                            tilBinding.root.context.getString(R.string.view_on_map),
                                            part
                                        )
                                    } else {
                                        tilBinding.message.text = part
                                    }
                                    extractedList.addView(tilBinding.root)
                                }
                            }
                        }
                    }
                    // The rows are built even when the item is collapsed; isExpanded only decides
                    // whether the container shows. The root click (code 19) passes the item to the
                    // holder's adapter.
                    extractedList.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
                    root.setOnClickListener(ClickListener(19, invoiceViewHolder.adapter, item))
                }
            }
            else -> {
                val productViewHolder = holder as HistoryColorViewHolder
                val item = getItem(position) as RewardProductItem? ?: return
                productViewHolder.binding.itemName.text = item.name
                productViewHolder.binding.itemName.isSelected = true
                // When isNullOrEmpty(description) holds, the description row is hidden. Otherwise the HTML
                // form of the description is shown.
                if (AppUtils.isNullOrEmpty(item.description)) {
                    productViewHolder.binding.itemDesc.visibility = View.GONE
                } else {
                    productViewHolder.binding.itemDesc.visibility = View.VISIBLE
                    productViewHolder.binding.itemDesc.text = item.descriptionHTML
                }
                productViewHolder.binding.itemPoints.text = String.format("%s", AppUtils.formatPoints(item.points))
                // Only type 3 shows the cash badge and the cash value, formatted with zero
                // decimals behind a currency symbol. Other types hide both views, which must be
                // reset because holders are reused.
                if (item.type == 3) {
                    productViewHolder.binding.cashBadge.visibility = View.VISIBLE
                    productViewHolder.binding.itemCouponAmount.visibility = View.VISIBLE
                    productViewHolder.binding.itemCouponAmount.text =
                        String.format("\u20b9%s", AppUtils.formatNumber(item.cashValue, 0))
                } else {
                    productViewHolder.binding.cashBadge.visibility = View.GONE
                    productViewHolder.binding.itemCouponAmount.visibility = View.GONE
                }
                // With an image, AppUtils.loadImage is given the placeholder and the URL. Without
                // one, Glide loads the placeholder drawable directly, so a recycled view does not
                // keep the previous product's picture.
                if (!AppUtils.isNullOrEmpty(item.image)) {
                    AppUtils.loadImage(R.drawable.no_image_placeholder, productViewHolder.binding.itemImage, item.image)
                } else {
                    com.bumptech.glide.Glide.with(productViewHolder.binding.itemImage.context)
                        .load(R.drawable.no_image_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(productViewHolder.binding.itemImage)
                }
                // The stock text is availableStatus, not the count; the count only picks the
                // colour. For example, 6 units gives greenColor, while 5 or 0 gives the holder's
                // redColor.
                val availableUnit = item.availableUnit
                productViewHolder.binding.itemStock.text = item.availableStatus
                val lowStockColor = productViewHolder.redColor
                // More than 5 units uses greenColor. Five or fewer, including zero or negative
                // counts, use lowStockColor.
                if (availableUnit <= 0) {
                    productViewHolder.binding.itemStock.setTextColor(lowStockColor)
                } else if (availableUnit > 5) {
                    productViewHolder.binding.itemStock.setTextColor(productViewHolder.greenColor)
                } else {
                    productViewHolder.binding.itemStock.setTextColor(lowStockColor)
                }
                // Item clicks use code 22 and go to the holder's owner with the product.
                productViewHolder.itemView.setOnClickListener(ClickListener(22, productViewHolder.owner, item))
            }
        }
    }

    /**
     * The viewType that RecyclerView passes in is shadowed and ignored; the constructor flag
     * decides. Reward rows are inflated without attaching to the parent, then bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val binding = InvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                InvoiceViewHolder(this, binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_reward_item_new, parent, false)
                val binding = AdapterRewardItemNewBinding.bind(view)
                HistoryColorViewHolder(this, binding)
            }
        }
    }
}
