/*
 * Binds an invoice detail response onto the detail screen. An error pair shows its message on the
 * fragment. Otherwise the payload is stored on the fragment's view model, and the header, status
 * chip, dates, reward line and extracted-data rows are filled through fragment.binding. The coupon
 * list then sets coupon-section visibility through the constructor's binding and refills the
 * fragment's detail adapter. A null response with no error, or a response whose t is null, changes
 * nothing.
 */
package invoice.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.util.AppUtils
import `in`.soltazo.partnerconnect.rest.base.GenericResponse
import `in`.soltazo.partnerconnect.rest.response.partner_invoice.InvoiceDetailResponse
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.partner_invoice_upload.invoice_detail.InvoiceDetailsFragment
import app.dashboard.ExtractedDataRowBinding
import app.binding.InvoiceDetailLayoutBinding
import app.ui.clicks.ClickHandler
import app.callback.ResponseCallback

class InvoiceDetailResponseCallback(
    private val fragment: InvoiceDetailsFragment,
    private val binding: InvoiceDetailLayoutBinding,
    ) : ResponseCallback {

    override fun onResponse(error: Pair<*, *>?, response: Any?) {
        val response = response as GenericResponse<InvoiceDetailResponse>?
        if (error != null) {
            // The second element of the error pair is taken as the message text; the first element
            // is not read.
            fragment.showError(error.second as String, true)

        } else if (response != null) {
            response
                .t?.apply {
                    val viewModel = fragment.viewModel

                    viewModel?.detail = this
                    viewModel?.detail?.formData = this.formData

                    // One flag drives both the fragment's expanded state and the menu item's
                    // visibility.
                    val showIcon = showEditIcon()
                    fragment.isExpanded = showIcon
                    fragment.menuItem?.isVisible = showIcon

                    fragment.binding?.run {
                        val itemView = root
                        val ctx = itemView.context
                        headerTxt.text = AppUtils.formatLabel("Invoice Ref ID:  ", invoiceRefId)

                        with(status) {
                            visibility = View.VISIBLE
                            // Drafts get a fixed dark-grey chip with white text. Other statuses
                            // show the response's status text, and each colorHex colour is applied
                            // only when present, so a missing colour keeps the chip's current one.
                            if (isDraftTrue()) {
                                text = "Draft"
                                setChipBackgroundColorResource(R.color.dark_grey)
                                setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            } else {
                                text = this@apply.status
                                colorHex?.colorState?.apply {
                                    setTextColor(this)
                                }
                                colorHex?.bgColorState?.apply {
                                    chipBackgroundColor = this
                                }
                            }
                        }

                        // Each date line ends with a newline, including the last, so the text ends
                        // in a line break.
                        tilOne.text = SpannableStringBuilder().apply {
                            append(AppUtils.formatLabel("Create Date:  ", createDate)).append("\n")
                            append(AppUtils.formatLabel("Update Date:  ", updateDate)).append("\n")
                        }

                        points.apply {
                            // The cast expects an Int; zero or less hides the line. For example, 0
                            // gives GONE, while 25 gives VISIBLE with "Total Rewards:  25 ".
                            visibility = if((rewardDisbursed as Int)>0) View.VISIBLE else View.GONE
                            text = AppUtils.formatLabel("Total Rewards:  ", "$rewardDisbursed ")
                        }

                        extractedList.apply {
                            // Clearing first means a repeated response rebuilds the rows instead
                            // of appending a second copy.
                            removeAllViews()
                            val keys = extractedData.keySet()
                            keys.forEach { key ->

                                val eachElement = extractedData[key]
                                // Only JSON primitives become rows; objects, arrays and JSON nulls
                                // are skipped.
                                if(!eachElement.isJsonPrimitive)
                                    return@forEach

                                val value = eachElement.asString ?: return@forEach
                                var links: Array<String>?

                                // Image values may hold several comma-separated links
                                if(AppUtils.isImageUrl(value)) {
                                    // For "a.jpg, b.jpg," the split gives "a.jpg", " b.jpg" and
                                    // "", which trim to "a.jpg", "b.jpg" and "". dropLastWhile
                                    // then removes only the trailing empty entry, so an empty
                                    // entry in the middle would stay.
                                    links = value.split(",".toRegex()).map { it.trim() }
                                        .dropLastWhile { it.isEmpty() }.toTypedArray()

                                } else {
                                    links = arrayOf(value)
                                }

                                links.forEachIndexed { index, s ->
                                    val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    val flex = ExtractedDataRowBinding.inflate(inflater, this)
                                    with(flex) {
                                        label.setTextColor(ContextCompat.getColor(ctx, R.color.black))
                                        // Labels are numbered only when one key yields several
                                        // links. For example, key Photo with two links gives
                                        // "Photo 1:" and "Photo 2:".
                                        label.text =
                                            if (links.size > 1)
                                                "$key ${index + 1}:"
                                            else
                                                "$key:"

                                        // Each piece is checked again: image links open through
                                        // fragment.visitImageUrl, map locations get a map link,
                                        // and anything else is shown as plain text.
                                        if (AppUtils.isImageUrl(s)) {
                                            AppUtils.setImageLink(
                                                message,
                                                root.context.getString(R.string.view_image),
                                                s
                                            ) {
                                                fragment.visitImageUrl(s)

                                            }
                                        } else if (AppUtils.isMapLocation(s)) {
                                            AppUtils.setMapLink(
                                                message,
                                                root.context,
                                                root.context.getString(R.string.view_on_map),
                                                s
                                            )
                                        } else {
                                            message.text = s
                                        }
                                    }
                                    addView(flex.root)
                                }
                            }
                        }

                        val text = ctx.getString(R.string.collapse)
                        with(expandCollapse) {
                            this.text = text
                            setOnClickListener(ClickHandler(16, fragment))
                        }
                    }

                    // A null coupon list is treated as empty, which hides the whole coupon section
                    // below.
                    val list = couponCodeList ?: emptyList()
                    with(binding) {
                        expandCollapse.visibility =
                            if (list.isNotEmpty()) View.VISIBLE else View.GONE
                        couponsTitle.visibility =
                            if (list.isNotEmpty()) View.VISIBLE else View.GONE
                        recyclerViewDetailList.visibility =
                            if (list.isNotEmpty()) View.VISIBLE else View.GONE
                    }


                    fragment.detailItems.run {
                        // An empty list leaves the adapter's earlier items untouched; only the
                        // section views are hidden above.
                        if (list.size > 0) {
                            items.clear()
                            items.addAll(list)
                            this@run.notifyDataSetChanged()
                        }
                    }
                }
        }
    }

}
