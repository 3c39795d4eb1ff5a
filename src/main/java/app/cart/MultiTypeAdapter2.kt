/*
 * Backs a RecyclerView whose row kind is fixed once by the constructor's mode value instead of per
 * item, so every row in one adapter instance has the same layout and model type. Callers fill the
 * shared items list through setItems or updateItems, which differ by mode in whether empty input
 * clears the list and whether a refresh is signalled. Creation and binding both switch on that
 * same mode to inflate a layout and cast each element to the matching model. The modes cover
 * configurable attribute inputs, filter groups with a nested choice list, KYC log entries, scheme
 * descriptions and comments. getSelectedItems reads selection flags back from the filter groups'
 * attributes, so it fits only the filter mode.
 */
package app.cart


import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.comments.DateFormatter
import app.listeners.ClickListener
import app.util.AppUtils
import app.widget.RadioCheckedListener
import `in`.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib
import `in`.soltazo.partnerconnect.rest.response.CommentsResponse
import `in`.soltazo.partnerconnect.rest.response.filter.FilterItem
import `in`.soltazo.partnerconnect.rest.response.kyc.KYCLogItem
import `in`.soltazo.partnerconnect.rest.response.schemes.SchemeMetaData
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.sukisaathi.databinding.AdapterAppliedSchemesLayoutBinding
import `in`.soltazo.partnerconnect.sukisaathi.databinding.AppProfileLayoutBinding
import `in`.soltazo.partnerconnect.sukisaathi.databinding.ItemCustomAttrBinding
import `in`.soltazo.partnerconnect.sukisaathi.databinding.ItemFilterBinding
import ui.rewards.adapter.BindingViewHolder

// viewType selects which kind of rows this adapter shows
class MultiTypeAdapter2(private val viewType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mode values compared against the constructor argument. Any mode other than 0 to 3, including
     * 4, falls through to the comment branch of every when below.
     */
    private val ITEM_PLACEHOLDER = 0
    private val ITEM_PRODUCT = 1
    private val ITEM_LOG = 2
    private val ITEM_SCHEME = 3
    private val ITEM_COMMENT = 4

    /**
     * Holds elements of whatever model the mode expects; binding casts items[position] to that
     * model and throws ClassCastException if a caller stored a different type.
     */
    val items = ArrayList<Any>()

    /**
     * Replaces the contents with a copy of the given list; null or empty input leaves the list
     * empty.
     */
    fun setItems(list: ArrayList<Any>?) {
        when (viewType) {
            // Only this mode calls notifyDataSetChanged here. In the other modes the contents
            // change without notifying, so rows on screen stay as they were until something later
            // signals a refresh.
            ITEM_PLACEHOLDER -> {
                items.clear()
                list?.let { items.addAll(it) }
                notifyDataSetChanged()
            }
            else-> {
                items.clear()
                if (!list.isNullOrEmpty())
                    items.addAll(list)
            }
        }
    }

    /**
     * Unlike setItems, every branch here that changes the contents also notifies the RecyclerView.
     */
    fun updateItems(list: List<Any>?) {
        when (viewType) {
            // Null or empty input still clears the list, so the filter screen shows no rows.
            ITEM_PRODUCT -> {
                items.clear()
                if (!list.isNullOrEmpty()) {
                    items.addAll(list)
                }
                notifyDataSetChanged()
            }
            // Null or empty input is ignored, so the rows shown before remain: passing an empty
            // list after three log entries keeps all three.
            ITEM_LOG -> {
                if (!list.isNullOrEmpty()) {
                    items.clear()
                    items.addAll(list)
                    notifyDataSetChanged()
                }
            }
            else-> {
                items.clear()
                if (!list.isNullOrEmpty())
                    items.addAll(list)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Every branch returns items.size, so the row count never depends on the mode.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            ITEM_PLACEHOLDER -> items.size
            ITEM_PRODUCT -> items.size
            ITEM_LOG -> items.size
            ITEM_SCHEME -> items.size
            else -> items.size
        }
    }

    /**
     * The viewType parameter is shadowed and ignored; this.viewType, the constructor mode, picks
     * the holder. getItemViewType is not overridden, so the framework passes the same value for
     * every row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            ITEM_PLACEHOLDER -> PlaceholderViewHolder(ItemCustomAttrBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            ITEM_PRODUCT -> ProductViewHolder2(ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            ITEM_LOG -> KycLogViewHolder(
                AppProfileLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ITEM_SCHEME -> PlainViewHolder(
                AdapterAppliedSchemesLayoutBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> BindingViewHolder(
                this,
                AppProfileLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each branch first casts the holder and the item to the mode's types, then fills views. Every
     * branch that shows or hides a view sets that visibility explicitly, because recycled holders
     * keep the state of the row they showed before.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (viewType) {
            ITEM_PLACEHOLDER -> {
                holder as PlaceholderViewHolder
                val skuConfigAttrib =items[position] as SkuConfigAttrib
                // Required attributes get a red " *" after the display name. With a name of
                // "Colour" the builder holds 6 characters before the append, so start is 6 and the
                // span covers positions 6 to 8.
                if (skuConfigAttrib.isRequired == 1) {
                    val text = skuConfigAttrib.dispName
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(text)
                    val start = spannableStringBuilder.length
                    spannableStringBuilder.append(" *")
                    spannableStringBuilder.setSpan(
                        ForegroundColorSpan(Color.RED),
                        start,
                        spannableStringBuilder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.binding.attribLabel.text = spannableStringBuilder
                } else {
                    holder.binding.attribLabel.text = skuConfigAttrib.dispName
                }


                // handle input type and populate the attrib item layout
                // 1 - text boxes
                // 2 - radio buttons
                // 3, 4 - hidden
                when (skuConfigAttrib.inputType) {
                    // Builds one text field per attribute value. removeAllViews runs first because
                    // a recycled holder still has the fields of its previous row, which would
                    // otherwise stack up.
                    1 -> {
                        holder.binding.attribItemLayout.removeAllViews()
                        if (skuConfigAttrib.attributeValue.isNotEmpty()) {
                            skuConfigAttrib.attributeValue.forEach {
                                val editText = EditText(holder.binding.attribLabel.context)
                                editText.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                editText.setHeight(editText.resources.getDimensionPixelSize(R.dimen._32sdp))
                                editText.setPadding(20, editText.paddingTop, 30, editText.paddingBottom)
                                editText.maxLines = 1
                                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                                editText
                                    .setTextColor(
                                        ContextCompat.getColor(
                                            holder.binding.attribLabel.context,
                                            R.color.gunmetal
                                        )
                                    )
                                editText
                                    .setHintTextColor(
                                        ContextCompat.getColor(
                                            holder.binding.attribLabel.context,
                                            R.color.dark_grey
                                        )
                                    )
                                // Default hint; the numeric data types below replace it with a
                                // hint naming the bounds.
                                editText.hint = editText.context.getString(R.string.enter_) + it.dispName

                                when(skuConfigAttrib.dataType){
                                    // Integer input. Both bounds pass through toInt before the
                                    // hasMinValue and hasMaxValue checks, so the conversion runs
                                    // even when a bound is absent, and the hint shows the
                                    // converted value rather than the stored one.
                                    2 -> {
                                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                                        val min = skuConfigAttrib.minValue.toInt()
                                        val max = skuConfigAttrib.maxValue.toInt()
                                        // Picks the hint by which bounds exist: both give the
                                        // between message, only one gives the min or max message,
                                        // neither falls back to the plain enter text.
                                        if (skuConfigAttrib.hasMinValue() && skuConfigAttrib.hasMaxValue()) {
                                            editText.hint = editText.context.getString(
                                                        R.string.enter_s_between_s_and_s,
                                                        it.dispName, min.toString(),max.toString())
                                        } else if (skuConfigAttrib.hasMinValue()) {
                                            editText.hint = editText.context.getString(
                                                R.string.enter_s_min_s,
                                                it.dispName,min.toString()
                                            )
                                        } else if (skuConfigAttrib.hasMaxValue()) {
                                            editText.hint = editText.context.getString(
                                                        R.string.enter_s_max_s,
                                                        it.dispName, max.toString())
                                        } else {
                                            editText.hint = editText.context.getString(R.string.enter_) + it.dispName
                                        }
                                    }
                                    // Decimal input; the bounds are formatted with their own
                                    // toString, with no integer conversion.
                                    3 -> {
                                        editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                        val minD = skuConfigAttrib.minValue
                                        val maxD = skuConfigAttrib.maxValue
                                        if (skuConfigAttrib.hasMinValue() && skuConfigAttrib.hasMaxValue()) {
                                            editText.hint = editText.context.getString(
                                                R.string.enter_s_between_s_and_s,
                                                it.dispName, minD.toString(),maxD.toString()
                                            )
                                        } else if (skuConfigAttrib.hasMinValue()) {
                                            editText.hint = editText.context.getString(
                                                R.string.enter_s_min_s,
                                                it.dispName,minD.toString()
                                            )
                                        } else if (skuConfigAttrib.hasMaxValue()) {
                                            editText.hint = editText.context.getString(
                                                R.string.enter_s_max_s,
                                                it.dispName, maxD.toString()
                                            )
                                        } else {
                                            editText.hint = editText.context.getString(R.string.enter_) + it.dispName
                                        }
                                    }
                                    else -> {
                                        editText.inputType = InputType.TYPE_CLASS_TEXT
                                    }
                                }

                                // A watcher is attached to each field for its own attribute value,
                                // together with the owning attribute and the field itself.
                                editText.addTextChangedListener(
                                    QuantityTextWatcher(
                                        it,
                                        editText,
                                        skuConfigAttrib,
                                        1
                                    )
                                )

                                // The margin is set only after addView. A view that has not been
                                // attached has no layout params, so the cast to
                                // LinearLayout.LayoutParams would fail if these lines ran earlier.
                                holder.binding.attribItemLayout.addView(editText)
                                val params = editText.layoutParams as LinearLayout.LayoutParams
                                params.setMargins(0,0,0,16)
                                editText.layoutParams = params
                            }
                            // With no attribute values the container is hidden instead of being
                            // left empty.
                            holder.binding.attribItemLayout.visibility = View.VISIBLE
                        } else {
                            holder.binding.attribItemLayout.visibility = View.GONE
                        }
                    }

                    // Radio options are placed in a new RadioGroup, which lets only one of them be
                    // checked at a time; the group replaces whatever the container held before.
                    2 -> {
                        val radioGroup = RadioGroup(holder.binding.attribLabel.context)
                        radioGroup.orientation = LinearLayout.VERTICAL
                        val radioLayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        radioGroup.layoutParams = radioLayoutParams

                        holder.binding.attribItemLayout.removeAllViews()
                        if (skuConfigAttrib.attributeValue.isNotEmpty()) {
                            skuConfigAttrib.attributeValue.forEach {
                                val radio = RadioButton(holder.binding.attribLabel.context)
                                radio.layoutParams = radioLayoutParams
                                radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                radio.text = it.dispName
                                // Each option gets a listener tied to its own attribute value.
                                radio.setOnCheckedChangeListener(RadioCheckedListener(1, it))
                                radioGroup.addView(radio)
                            }
                            // A required attribute starts with its first option checked. An
                            // optional one instead gets a trailing none-of-the-above option with
                            // no listener, so picking it only clears the other options.
                            if (skuConfigAttrib.isRequired == 1) {
                                (radioGroup.getChildAt(0) as RadioButton).isChecked = true
                            }else{
                                val radio = RadioButton(holder.binding.attribLabel.context)
                                radio.layoutParams = radioLayoutParams
                                radio.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                                radio.text = holder.binding.root.context.getString(R.string.none_of_the_above)
                                radioGroup.addView(radio)
                            }
                            holder.binding.attribItemLayout.visibility = View.VISIBLE
                            holder.binding.attribItemLayout.addView(radioGroup)
                        } else {
                            holder.binding.attribItemLayout.visibility = View.GONE
                        }
                    }
                    // Input types 3 and 4 show only the label. Any value not handled by this when
                    // leaves the container exactly as the recycled holder left it.
                    3-> {
                        holder.binding.attribItemLayout.visibility = View.GONE
                    }
                    4 -> {
                        holder.binding.attribItemLayout.visibility = View.GONE
                    }
                }

            }

            ITEM_PRODUCT -> {
                holder as ProductViewHolder2
                val filterItem = items[position] as FilterItem
                with(holder.binding) {
                    filterItemLabel.text = filterItem.displayName
                    // A group with no attributes falls back to an empty list, so the nested
                    // adapter just shows nothing.
                    val choiceList = filterItem.attributesList ?: ArrayList()
                    // sortWith sorts in place, so the FilterItem's own attributesList is reordered
                    // on every bind. orderType 0 sorts alphabetically; every other value uses the
                    // numeric-or-alphabetical comparator.
                    if (filterItem.orderType == 0) {
                        choiceList.sortWith(FunctionComparator(FilterAttributeComparator.ALPHABETICAL, 0))
                    } else {
                        choiceList.sortWith(FunctionComparator(FilterAttributeComparator.NUMERIC_OR_ALPHABETICAL, 1))
                    }

                    // A new nested adapter is built on each bind; it holds the same attribute
                    // objects that getSelectedItems later inspects for their isSelected flag.
                    val choiceAdapter = ChoiceAdapter(1)
                    choiceAdapter.apply {
                        listener = CallbackHandler(0, choiceList, choiceAdapter)
                        setItems(choiceList)
                    }
                    itemFilterRecyclerView.apply {
                        adapter = choiceAdapter
                    }
                }
            }
            ITEM_LOG -> {
                holder as KycLogViewHolder
                val item = items[position] as KYCLogItem
                // Used to hide the bottom divider on the final entry only: with five logs,
                // position 4 hides it and positions 0 to 3 show it.
                val isLastItem = position == items.size - 1
                with(holder.binding) {
                    logTitle.text = item.submittedByName
                    logDate.text = item.createDate
                    value.text = item.value
                    // Both action views are hidden before the logType switch, so a recycled row
                    // that showed an image or edit icon does not keep it. Type 1 and any unmatched
                    // type end up with both hidden.
                    editLog.visibility = View.GONE
                    logImage.visibility = View.GONE
                    when (item.logType) {
                        1 -> {
                            editLog.visibility = View.GONE
                            logImage.visibility = View.GONE
                        }

                        // Type 2 treats item.value as an image source, loading it into logImage
                        // with a placeholder drawable, and makes the image clickable.
                        2 -> {
                            editLog.visibility = View.GONE
                            logImage.visibility = View.VISIBLE
                            AppUtils.loadImage(
                                R.drawable.no_image_placeholder,
                                logImage,
                                item.value
                            )
                            logImage.setOnClickListener(KycLogClickListener(item, holder))

                        }

                        // Type 3 shows the edit view with a location icon and a click listener.
                        // That listener is built with the holder and item in the opposite order
                        // from the type 2 one, so it is a different constructor.
                        3 -> {
                            editLog.visibility = View.VISIBLE
                            logImage.visibility = View.GONE
                            editLog.setImageResource(R.drawable.ic_my_location_black_24dp)
                            editLog.setOnClickListener(KycLogClickListener(holder, item))
                        }
                    }
                }
                holder.binding.logDividerLayout.logDividerBottom.apply {
                    visibility = if (isLastItem) View.GONE else View.VISIBLE
                }
            }
            // Scheme rows only set the description text; no visibility is changed.
            ITEM_SCHEME -> {
                holder as PlainViewHolder
                val schemeMetaData = items[position] as SchemeMetaData

                with(holder.binding) {
                    subTitle.text = schemeMetaData.srDesp
                }
            }
            else -> {
                // Comment rows: each optional field is hidden when empty and shown again when
                // present, so values from a recycled row never leak through.
                holder as BindingViewHolder
                val logItem = items[position] as CommentsResponse
                with(holder.binding) {
                    editLog.visibility = View.GONE
                    // The divider is visible on every row except the last one in the owner's list.
                    logDividerLayout.logDividerBottom.visibility =
                        if (position < holder.owner.items.size - 1) View.VISIBLE else View.GONE
                    if (AppUtils.isNullOrEmpty(logItem.submittedByName)) {
                        logTitle.visibility = View.GONE
                    } else {
                        logTitle.visibility = View.VISIBLE
                        logTitle.text = logItem.submittedByName
                    }

                    if (AppUtils.isNullOrEmpty(logItem.createDate)) {
                        logDate.visibility = View.GONE
                    } else {
                        logDate.visibility = View.VISIBLE
                        // Dates are reformatted with the pattern day, abbreviated month, year,
                        // then 12-hour time with an AM/PM marker.
                        logDate.text = DateFormatter.formatDate(
                            logItem.createDate,
                            "dd MMM yyyy hh:mm a"
                        )
                    }

                    // The comment text is set to an empty string rather than hidden, so the row
                    // keeps its layout while clearing any recycled text.
                    if (AppUtils.isNullOrEmpty(logItem.comments)) {
                        value.text = ""
                    } else {
                        value.text = logItem.comments
                    }
                    // An attached image is loaded with a default drawable and made clickable;
                    // without one the image view is hidden.
                    if (AppUtils.isNullOrEmpty(logItem.image)) {
                        logImage.visibility = View.GONE
                    } else {
                        logImage.visibility = View.VISIBLE
                        AppUtils.loadImage(R.drawable.default_image, logImage, logItem.image)
                        logImage.setOnClickListener(ClickListener(20, holder, logItem))
                    }
                }
            }
        }
    }

    /**
     * One list per filter group that has a selection, holding the ids of its selected choices:
     * colour {3, 5} and size {} give [[3, 5]].
     */
    fun getSelectedItems(): ArrayList<ArrayList<Int>> {
        val selected = ArrayList<ArrayList<Int>>()
        // Every element is cast to FilterItem, so calling this in any mode other than the filter
        // one throws ClassCastException.
        items.forEach { item ->
            val ids = ArrayList<Int>()
            (item as FilterItem).attributesList?.forEach { attribute ->
                if (attribute.isSelected) {
                    ids.add(attribute.id)
                }
            }
            // Groups with nothing selected are dropped, so the index of a list in the result need
            // not match the group's index in items.
            if (ids.isNotEmpty()) {
                selected.add(ids)
            }
        }
        return selected
    }
}
