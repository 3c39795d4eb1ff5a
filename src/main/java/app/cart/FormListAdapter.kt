/*
 * Shows FormCoreData entries in a RecyclerView. onCreateViewHolder picks the holder class from
 * formType, onBindViewHolder casts to that same class and fills it from items, and setItems swaps
 * the contents and redraws. Taps leave through ClickListener for type 0 rows and through
 * SubFormItemClickListener for the rest, each carrying the position bound at that time.
 */
package app.cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LinkedTreeMap
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import app.dashboard.ExtractedDataRowBinding
import app.bribenix.BribeNixItemBinding
import app.subform.SubFormItemBinding
import app.util.AppUtils
import java.util.ArrayList

/**
 * formType 0 binds BribeNixItemBinding rows. Every other value binds SubFormItemBinding rows, and
 * onBindViewHolder treats them all alike.
 */
class FormListAdapter(val formType: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var owner: Any? = null

    override fun getItemCount(): Int {
        // Every branch gives items.size, so the count does not depend on formType.
        return when(formType) {
            0-> {
                items.size
            }

   1-> {
                items.size
            }
            else -> {
                items.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(formType) {
            // The holder cast below holds because onCreateViewHolder makes a BankViewHolder
            // exactly for formType 0. Items must be FormCoreData, or the next cast throws.
            0-> {
                (holder as BankViewHolder).let {
                    val item = items[position] as FormCoreData
                    // The != false test treats a null title as empty, so null, "" and "  " all
                    // hide the title.
                    if(item.meta.formTitle?.trim { it <= ' ' }?.isEmpty() != false) {
                        it.binding.title.visibility = View.GONE
                    } else {
                        it.binding.title.text = item.meta.formTitle
                        it.binding.title.visibility = View.VISIBLE
                    }
                    it.binding.subTitle.text = item.meta.formSubtitle
                    // A null isCompleted hides the check mark, just as false does.
                    it.binding.checkImage.visibility = if( item.isCompleted == true ) View.VISIBLE else View.GONE
                    it.binding.root.setOnClickListener(ClickListener(position, 0, it.owner))
                }
            }

            else-> {
                (holder as CartItemViewHolder).let {
                    val item = items[position] as FormCoreData
                    // A recycled holder still has the rows of the item it showed before; without
                    // clearing, rows would pile up.
                    it.binding.extractedList.removeAllViews()
                    val layoutInflater = it.binding.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    var previewValue = ""
                    // Insertion order sets the row order. A repeated label replaces the value but
                    // keeps its first place, so "Name"="A" then "Name"="B" gives one row "Name:
                    // B".
                    val jsonObjectMap = LinkedTreeMap<String, JsonElement>(false)
                    item.formFields.forEach { field ->
                        if(AppUtils.isNonEmpty(field.userInput)) {
                            // Image uploads and nested forms never appear. Stored "&and;"
                            // separators display as " | ". For example, "A&and;B" shows as "A |
                            // B".
                            if(field.validations?.type != "imageUpload" &&
                                field.type != "nestedForm" ) {
                                val value = field.userInput.replace("&and;", " | ")
                                // If several fields with input are marked as preview, the last one
                                // wins.
                                if(field.useAsPreview == true) {
                                    previewValue = value
                                } else {
                                    jsonObjectMap.put(field.getPlaceHolderOrLabel(), JsonPrimitive(value))
                                }
                            }
                        }
                    }
                    // With no preview value the title is hidden, so a recycled row shows no stale
                    // title.
                    if(previewValue.isNotEmpty()) {
                        it.binding.title.visibility = View.VISIBLE
                        it.binding.title.text = previewValue
                    } else {
                        it.binding.title.visibility = View.GONE
                    }
                    jsonObjectMap.keys.forEach { key ->
                        val b = ExtractedDataRowBinding.inflate(layoutInflater, it.binding.extractedList)
                        it.binding.extractedList.addView(b.root)
                        val v = jsonObjectMap.get(key)
                        // Only JsonPrimitive values are put in the map, so every key gets both its
                        // label and its message.
                        if(v is JsonPrimitive) {
                            b.label.text = "${key}:"
                            b.message.text = v.asString
                        }
                    }
                    // Both listeners go to the holder's adapter with the bound position. Code 0
                    // marks the remove button and 1 marks a tap on the row.
                    it.binding.removeItem.setOnClickListener(SubFormItemClickListener(it.adapter, position, 0))
                    it.binding.root.setOnClickListener(SubFormItemClickListener(it.adapter, position, 1))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  RecyclerView.ViewHolder {
        // Every type other than 0 builds the same CartItemViewHolder.
        return when(formType) {
            0-> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = BribeNixItemBinding.inflate(layoutInflater, parent, false)
                BankViewHolder(this, binding)
            }

            1-> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SubFormItemBinding.inflate(layoutInflater, parent, false)
                CartItemViewHolder(this, binding)
            }

            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = SubFormItemBinding.inflate(layoutInflater, parent, false)
                CartItemViewHolder(this, binding)
            }
        }
    }

    /**
     * Both branches start empty and differ only in initial capacity.
     */
    val items: ArrayList<Any> = when(formType) {
        1-> {
            ArrayList()
        }
        else -> {
            ArrayList(0)
        }
    }
    fun setItems(items: List<Any>?) {
        // For type 0, null or an empty list clears the rows. For other types, null keeps the
        // current items, though the list is still redrawn, while an empty list clears them.
        when (formType) {
            0 -> {
                this.items.clear()
                if (items?.isNotEmpty() == true)
                    this.items.addAll(items)
                notifyDataSetChanged()
            }

            else -> {
                if (items != null) {
                    this.items.clear()
                    this.items.addAll(items)
                }
                notifyDataSetChanged()
            }
        }
    }
}
