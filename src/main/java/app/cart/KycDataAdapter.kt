/*
 * Binds KYC records to cards in a RecyclerView. Each card shows the type, a coloured status chip,
 * an optional form subtitle, and either an updated-on date or a list of extracted values built as
 * rows. setFormList replaces the backing list and redraws every card. The mode is chosen for the
 * whole adapter by showUpdatedDate, which the bind code reads through the adapter reference the
 * holder gets in onCreateViewHolder.
 */
package app.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.listeners.ClickListener
import app.callback.BribeNixListener
import app.callback.IndexListener
import app.util.AppUtils
import app.dashboard.ExtractedDataRowBinding
import `in`.soltazo.partnerconnect.rest.response.kyc.KYCDataItem
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.sukisaathi.databinding.KycDataItemBinding

class KycDataAdapter() : RecyclerView.Adapter<ViewHolder>() {

    /**
     * setFormList copies into this list, so the caller's list can change afterwards without
     * affecting what is shown.
     */
    val items = ArrayList<KYCDataItem>(0)
    @JvmField
    var listener: IndexListener? = null
    @JvmField
    var clickListener: BribeNixListener? = null
    var showUpdatedDate: Boolean = false

    fun setFormList(formList: MutableList<KYCDataItem>) {

        items.clear()

        if (!formList.isEmpty()) {
            items.addAll(formList)
        }

        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns only CardItemViewHolder.
        val cardHolder = holder as CardItemViewHolder
        val kycItem = items[position]

        // True when kycType is null or holds only spaces and control characters, which hides the
        // type label.
        val isEmpty = kycItem.kycType?.trim { it <= ' ' }?.isEmpty() ?: true

        val binding = cardHolder.binding

        if (isEmpty) {
            binding.kycType.visibility = View.GONE
        } else {
            binding.kycType.text = kycItem.kycType
            binding.kycType.visibility = View.VISIBLE
        }

        binding.kycStatus.text = kycItem.status

        kycItem.colorHex?.bgColorState?.let {
            binding.kycStatus.chipBackgroundColor = it
        }

        kycItem.colorHex?.colorState?.let {
            binding.kycStatus.setTextColor(it)
        }

        val formData = kycItem.bribeNix

        if (formData != null) {

            binding.kycNumber.visibility = View.VISIBLE

            val subtitle = formData.meta.formSubtitle

            binding.kycNumber.text = subtitle
        } else {
            binding.kycNumber.visibility = View.GONE
        }

        val adapter = cardHolder.adapter
        // Date mode replaces both the message and the extracted rows with the updated-on line.
        if (adapter.showUpdatedDate) {

            binding.kycMessage.visibility = View.GONE
            binding.extractedList.visibility = View.GONE

            binding.kycUpdateDate.visibility = View.VISIBLE

            val context1: Context = binding.root.context
            binding.kycUpdateDate.text = context1.getString(
                R.string.updated_on__date, kycItem.formattedUpdateDate
            )
        } else {

            binding.kycUpdateDate.visibility = View.GONE

            if (kycItem.extractedData.size() > 0) {
                binding.kycMessage.visibility = View.VISIBLE
                binding.kycMessage.setOnClickListener(
                    ClickListener (5, kycItem, cardHolder))
            } else {
                binding.kycMessage.visibility = View.GONE
            }


            // Rows are rebuilt on every bind because a recycled holder may still carry rows from
            // another item.
            binding.extractedList.removeAllViews()
            val context: Context = binding.root.context

            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Keys whose values are arrays, objects or JSON null get no row.
            for (key in kycItem.extractedData.keySet()) {
                if (kycItem.extractedData.get(key).isJsonPrimitive) {

                    val value = kycItem.extractedData.get(key).asString

                    // comma-separated values are shown as one row each
                    val kycImgs = value?.let {
                        // For example, "a.jpg, b.jpg," splits into a.jpg, " b.jpg" and an empty
                        // tail. Trimming and dropLastWhile reduce these to two rows labelled "key
                        // 1:" and "key 2:". A value that isNonEmpty rejects skips the split and
                        // gives one row holding that value.
                        it.takeIf { s -> AppUtils.isNonEmpty(s) }
                            ?.split(",".toRegex())
                            ?.map { s -> s.trim() }
                            ?.dropLastWhile { s -> s.isEmpty() }
                            ?.toTypedArray()
                            ?: listOf(it).toTypedArray()
                    } ?: emptyArray()

                    var i = 0

                    for (k in kycImgs) {

                        i += 1
                        val tv2 = ExtractedDataRowBinding.inflate(inflater, binding.extractedList, false)

                        if (kycImgs.size > 1) {
                            tv2.label.text = "${key} ${i}:"
                        } else {
                            tv2.label.text = "${key}:"
                        }


                        // Entries that pass isNonEmpty are passed to AppUtils.setImageLink with
                        // the view_image string as label. Other entries show their raw text.
                        if (AppUtils.isNonEmpty(k)) {

                            val message = tv2.message as TextView
                            val string = tv2.root.context.getString(R.string.view_image)
                            AppUtils.setImageLink(
                                message, string, k, ClickListener (6, adapter, k)
                            )

                        } else {
                            tv2.message.text = k
                        }

                        binding.extractedList.addView(tv2.root)
                    }

                }
            }

            // Visibility follows the record's isExpanded flag, so the expanded state lives on the
            // item and survives rebinding.
            binding.extractedList.visibility = if (kycItem.isExpanded)
                View.VISIBLE
            else View.GONE

        }

        // Chip and card use the same listener class and bound position, told apart only by the
        // last argument: 0 for the chip and 1 for the card.
        binding.kycStatus.setOnClickListener(
            ItemClickListener (adapter, position, 0)
        )

        binding.root.setOnClickListener(
            ItemClickListener (adapter, position, 1)
        )
    }


    /**
     * viewType is ignored and every card uses kyc_data_item. The holder keeps this adapter so bind
     * code can read showUpdatedDate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.kyc_data_item, parent, false)

        return CardItemViewHolder (this, KycDataItemBinding.bind(view))
    }
}
