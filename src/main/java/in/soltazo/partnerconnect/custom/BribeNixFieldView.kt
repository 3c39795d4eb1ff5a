/*
 * Builds one form-input row inside a ConstraintLayout from a BribeNixField model. Construction
 * inflates a fixed container and calls renderField once, but formField is still null then, so the
 * view starts hidden. renderField clears attribItem, picks a row layout from the field's type and
 * then validations.type, and wires listeners that receive the same formField instance. Some
 * branches also write userInput or userInputId back into formField while rendering. viewOnly and
 * validations.isEnable meet in isDisabled to decide what stays editable, and both take effect only
 * on the next renderField call.
 */
package `in`.soltazo.partnerconnect.custom

import app.util.AppUtils
import androidx.viewbinding.ViewBindings

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.constraintlayout.widget.ConstraintLayout
import arrays.ObjectArrayAdapter
import app.callback.BribeNixListener
import app.cart.FormTextWatcher
import app.cart.JsonItemAdapter
import app.cart.MediaAdapter
import app.cart.MultiClickListener
import com.google.gson.JsonObject
import app.obdezo.CheckedValueListener
import app.obdezo.BribeNixClickListener
import app.obdezo.BribeNixItemClickListener
import app.obdezo.BribeNixMediaCallback
import app.obdezo.BribeNixTextWatcher
import app.obdezo.FormFieldHolder
import app.obdezo.FormInputFilter
import app.obdezo.MultiCheckListener
import app.obdezo.PickerClickListener
import app.obdezo.ValidationClickListener
import icons.getVerifiedIcon
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixFieldValueSet
import `in`.soltazo.partnerconnect.rest.response.product.ProductMedia
import `in`.soltazo.partnerconnect.sukisaathi.R
import inputs.OtpBinding
import invoices.DisplayInvoiceBinding
import kotlin.jvm.internal.Ref
import layouts.LanguageItemBinding
import app.listeners.ClickListener
import helpers.isValidCoordinates
import app.cart.dao.RecordHolder
import rows.CartRowBinding
import toggles.SwitchCheckListener
import utils.getIdField
import utils.getStringField
import utils.hasValue
import utils.normalizeBoolean
import watchers.FieldTextWatcher

/**
 * Renders one BribeNixField into attribItem as a single input row, chosen by the field's type and
 * then by validations.type. Call renderField again after changing formField or viewOnly; the
 * setters only store values.
 */
class BribeNixFieldView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * lateinit, but setView assigns it from init before calling renderField, so every render,
     * including the one during construction, finds it set. attribItem is the container renderField
     * empties and refills.
     */
    lateinit var binding: LanguageItemBinding

    @JvmField var formField: BribeNixField? = null

    @JvmField var formEventListener: BribeNixListener? = null

    /**
     * When true, isDisabled returns true for every widget whatever validations.isEnable holds. It
     * only affects widgets built by a later renderField call.
     */
    var viewOnly = false

    companion object{
        /**
         * Threshold for valueSafeMaxLength: a LengthFilter is added only for values above 0, so 0
         * or a negative value means no length limit.
         */
        const val DEFAULT_VALUE = 0
    }

    init {
        // Property initializers above run before this block, so setView's renderField sees
        // formField null and hides consMain.
        setView(attrs)
    }

    /**
     * Inflates the container with attachToRoot false, adds it explicitly, and builds binding from
     * it. It throws if the layout lacks attrib_item.
     */
    private fun setView(attrs: AttributeSet?) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.flex_form_field_view, this, false)
        addView(view)
        // Searches the inflated view's subtree for attrib_item and returns null when it is absent.
        val attribItem: LinearLayout? = ViewBindings.findChildViewById(view, R.id.attrib_item)
        if (attribItem == null) {
            // The resource name is only used to make the exception message readable.
            val resourceName = view.resources.getResourceName(R.id.attrib_item)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Casting the root throws ClassCastException if the layout's root is not a
        // ConstraintLayout. The root is passed as both the first and third binding arguments.
        val consMain = view as ConstraintLayout
        binding = LanguageItemBinding(consMain, attribItem, consMain, 13)

        renderField()

    }

    // A field is read-only when the whole view is view-only or the field itself is disabled
    fun isDisabled(enable: Boolean?): Boolean {
        // Null isEnable counts as enabled; only an explicit false disables. For example, viewOnly
        // false with isEnable null gives false, while viewOnly true with isEnable true gives true.
        return viewOnly || enable == false
    }

    /**
     * Any widget states from earlier renders are discarded, except when the field is hidden. A
     * type or validations.type with no matching branch leaves consMain visible but attribItem
     * empty. A null validations hides consMain for every type except textField, which still adds a
     * row with default settings.
     */
    fun renderField() {
        // Guard against a null context reaching the inflater lookup below.
        val context = context ?: return
        // A local copy lets the null check smart-cast, which the mutable property itself would not
        // allow.
        val formField = formField
        if(formField == null){
            binding.consMain.visibility = View.GONE
            return
        }

        // This hides consMain and returns before clearing attribItem, so rows from an earlier
        // render stay but are not shown.
        if(formField.validations?.isVisible == false){
            binding.consMain.visibility = View.GONE
            return
        }else{
            binding.consMain.visibility = View.VISIBLE
        }

        // Without this, each renderField call would stack another row under the previous ones.
        binding.attribItem.removeAllViews()

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Types are matched as exact, case-sensitive strings.
        when (formField.type) {
            "textField" -> {
            // The textField row carries a label, an input layout, a validate button and an input;
            // the steps below reset each of these before validations adjust them.
            val inputBind = OtpBinding.inflateInput(inflater, binding.attribItem)

            inputBind.label.text = formField.mandatoryLabel
            inputBind.inputLayout.hint = formField.placeHolderOrLabel
            inputBind.et.setText(formField.userInput)
            // Hidden by default; only the mobile branch with an otpBased config can show it again.
            inputBind.validateButton.visibility = View.GONE

            // Cleared by default; the verified icon is set only for an already validated mobile
            // number.
            inputBind.inputLayout.startIconDrawable = null

            // The prefix is shown only when hasValue accepts it; otherwise the layout keeps
            // whatever prefix it was inflated with.
            if (hasValue(formField.prefix)) {
                inputBind.inputLayout.prefixText = formField.prefix
            }

            // Attached before the validations block, so the setText of userInputWithPrefix for
            // disabled fields below runs with this watcher already listening.
            inputBind.et.addTextChangedListener(
                FormTextWatcher(
                    2,
                    inputBind,
                    formField
                )
            )

            formField.validations?.let { validations ->
                inputBind.et.isEnabled = !isDisabled(validations.isEnable)
                // Disabled fields show userInputWithPrefix instead of the plain userInput set
                // above.
                if (isDisabled(validations.isEnable)) {
                    inputBind.et.setText(formField.userInputWithPrefix)
                }

                // This assignment replaces the whole filters array. Later steps prepend to it, so
                // order matters: integer with max 10 and allowedSpecialCharacter false ends as
                // FormInputFilter(1), FormInputFilter(0), LengthFilter(10).
                if (validations.valueSafeMaxLength > DEFAULT_VALUE) {
                    inputBind.et.filters = arrayOf(
                        InputFilter.LengthFilter(validations.valueSafeMaxLength)
                    )
                }

                // Compared with false so that a null allowedSpecialCharacter adds no filter.
                if (validations.allowedSpecialCharacter == false) {
                    inputBind.et.filters = arrayOf<InputFilter>(
                        FormInputFilter(0),
                        *inputBind.et.filters
                    )
                }

                // Each numeric or phone branch sets inputType and prepends its own
                // FormInputFilter, keeping any filters added above.
                when (validations.type) {
                    "integer" -> {
                        inputBind.et.inputType = InputType.TYPE_CLASS_NUMBER
                        inputBind.et.filters = arrayOf<InputFilter>(
                            FormInputFilter(1),
                            *inputBind.et.filters
                        )
                    }

                    "double" -> {
                        // Number class with the decimal flag OR-ed in, so the keyboard offers a
                        // decimal point.
                        inputBind.et.inputType =
                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        inputBind.et.filters = arrayOf<InputFilter>(
                            FormInputFilter(2),
                            *inputBind.et.filters
                        )
                    }

                    "email" -> {
                        inputBind.et.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }

                    "mobile" -> {
                        // With otpBased present there are three outcomes: already validated locks
                        // the input and shows the verified icon even in viewOnly mode; disabled
                        // locks it with no button; otherwise it stays editable and the button
                        // appears only when otpValidationRequired is true.
                        inputBind.et.inputType = InputType.TYPE_CLASS_PHONE
                        inputBind.et.filters = arrayOf<InputFilter>(
                            FormInputFilter(3),
                            *inputBind.et.filters
                        )

                        val otpBaseValidation = validations.otpBased
                        otpBaseValidation?.let {
                            // Checked before isDisabled, so a validated number shows as verified
                            // regardless of viewOnly.
                            if (formField.userInputValidated) {
                                inputBind.validateButton.visibility = View.GONE
                                inputBind.et.isEnabled = false
                                inputBind.inputLayout.startIconDrawable =
                                    getVerifiedIcon(context)
                            } else {
                                if (isDisabled(validations.isEnable)) {
                                    inputBind.validateButton.visibility = View.GONE
                                    inputBind.et.isEnabled = false
                                } else {
                                    inputBind.validateButton.visibility =
                                        if (otpBaseValidation.otpValidationRequired) View.VISIBLE else View.GONE
                                    inputBind.et.isEnabled = true
                                    inputBind.inputLayout.startIconDrawable = null
                                    // The click handler gets the validations, the row binding, the
                                    // field and the OTP config.
                                    inputBind.validateButton.setOnClickListener(
                                        BribeNixClickListener(
                                            validations,
                                            inputBind,
                                            context,
                                            formField,
                                            otpBaseValidation
                                        )
                                    )
                                }
                            }
                        }
                            ?: run {
                                // Without an OTP config the number behaves like a plain field: no
                                // button and no icon, with editability from isDisabled.
                                inputBind.validateButton.visibility = View.GONE
                                inputBind.et.isEnabled = !isDisabled(validations.isEnable)
                                inputBind.inputLayout.startIconDrawable = null
                            }
                    }

                    "pinCode" -> {
                        inputBind.et.inputType = InputType.TYPE_CLASS_NUMBER
                        inputBind.et.filters = arrayOf<InputFilter>(
                            FormInputFilter(4),
                            *inputBind.et.filters
                        )
                    }

                    else -> {
                        // Any other or null validations.type gets plain text input with sentence
                        // capitalisation.
                        inputBind.et.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                    }
                }


            }

            // Added even when validations is null, unlike the other types.
            binding.attribItem.addView(inputBind.root)
        }

        "nestedForm" -> {
            formField.validations?.let { validations ->
                when (validations.type) {
                    "subForm" -> {
                        // Sub-form row: the value list is shown as read-only chips, and the
                        // tertiary view opens the sub-form through ClickListener with this view
                        // and formField.
                        val inputBind = RecordHolder.inflateSubForm(inflater, binding.attribItem)

                        (inputBind.extra as TextView).text = formField.mandatoryLabel
                        inputBind.tilSubForm.hint = formField.placeHolderOrLabel
                        inputBind.tilSubForm.visibility = View.VISIBLE
                        // Chips start hidden and are shown below only when at least one value
                        // survives the split.
                        inputBind.chipsGroup.visibility = View.GONE

                        // Multiple values are stored joined by "&and;"
                        val chipValue = formField.userInput
                        // Only segments that pass hasValue become chips. For example, "A&and;B"
                        // gives chips A and B.
                        val splitChips = chipValue.split("&and;")
                        val userInputList = mutableListOf<String>()
                        splitChips
                            .forEach {
                                if (hasValue(it)) {
                                    userInputList.add(it)
                                }
                            }

                        if (userInputList.isEmpty()) {
                            inputBind.chipsGroup.visibility = View.GONE
                        } else {
                            inputBind.chipsGroup.visibility = View.VISIBLE
                            // Clears any chips the inflated layout carried before adding one per
                            // value.
                            inputBind.chipsGroup.removeAllViews()

                            userInputList
                                .forEach {
                                    val chipBinding =
                                        DisplayInvoiceBinding.inflateChip(
                                            inflater,
                                            inputBind.chipsGroup
                                        )
                                    chipBinding.button.text = it
                                    inputBind.chipsGroup.addView(chipBinding.button)
                                }
                        }

                        (inputBind.tertiary as View).setOnClickListener(
                            ClickListener(
                                24,
                                this,
                                formField
                            )
                        )

                        binding.attribItem.addView(inputBind.root)
                    }

                    "customDropDown" -> {
                        // Searchable drop-down whose choices depend on formField.parentInput,
                        // picked from validations.valueSet by matching comparator.
                        val inputBind =
                            RecordHolder.inflateDropDown(inflater, binding.attribItem)

                        (inputBind.extra as TextView).text = formField.mandatoryLabel

                        (inputBind.lock as TextInputLayout).isEnabled =
                            !isDisabled(validations.isEnable)
                        (inputBind.lock as TextInputLayout).hint = formField.placeHolderOrLabel

                        // Returns true only when parentField is set to a value above 0 while
                        // parentInput is not above 0. For example, parentField 5 with parentInput
                        // 0 gives true.
                        fun isParentFieldNotEmptyOrParentItemNotSelected(): Boolean {

                            val emptyParent = formField.parentField != null && formField.parentField!! > 0

                            val selectedParent = formField.parentInput > 0

                            return emptyParent && !selectedParent
                        }

                        // Restricted lists, or a dependent field whose parent has no selection,
                        // turn off focus on both the layout and the dropdown.
                        if (validations.restrictedValuesOnly == true || isParentFieldNotEmptyOrParentItemNotSelected()) {
                            (inputBind.lock as TextInputLayout).isFocusable = false
                            (inputBind.lock as TextInputLayout).isFocusableInTouchMode = false
                            inputBind.spinnerDropdown.isFocusable = false
                            inputBind.spinnerDropdown.isFocusableInTouchMode = false
                        } else {
                            (inputBind.lock as TextInputLayout).isFocusable = true
                            (inputBind.lock as TextInputLayout).isFocusableInTouchMode = true
                            inputBind.spinnerDropdown.isFocusable = true
                            inputBind.spinnerDropdown.isFocusableInTouchMode = true
                        }

                        // A mutable holder handed to BribeNixTextWatcher, so the watcher reads
                        // whichever list element points to rather than a fixed list.
                        val listToUse = Ref.ObjectRef<MutableList<JsonObject>>()

                        // Starts empty and stays empty when no valueSet entry matches the parent.
                        listToUse.element = mutableListOf()

                        // Snapshot used for creating a missing value set and passed to
                        // ValidationClickListener.
                        val parentInput = formField.parentInput

                        // Values available for the selected parent, and the previously chosen one among them
                        validations.valueSet?.run {
                            // First value set whose comparator equals parentInput. A null valueSet
                            // or no match falls through to the elvis branch that hides addNew.
                            return@run find { enquiryItem ->
                                enquiryItem.comparator == formField.parentInput
                            }
                        }?.also { enquiryValueSet ->
                            listToUse.element = enquiryValueSet.availableValues

                            // The stored selection is found by id: userInputId 42 matches an
                            // element whose "id" member is 42. Elements without "id" are skipped.
                            val listItemSelected =
                                enquiryValueSet.availableValues.find { element ->
                                    element.get("id") != null && element.get("id").asLong == formField.userInputId
                                }

                            listItemSelected?.also {
                                it.toString()
                                val displayText =
                                    it.getStringField("displayText") ?: ""
                                // userInput and userInputId are rewritten from the list item, so
                                // the stored display text follows the current list entry.
                                formField.userInput = displayText
                                formField.userInputId = it.getIdField()

                                // setSelection moves the cursor to the end of the text just set.
                                inputBind.spinnerDropdown.setText(displayText)
                                inputBind.spinnerDropdown.setSelection(displayText.length)
                                // The stored value is in the list, so no add-new action is
                                // offered.
                                inputBind.addNew.visibility = View.GONE
                            }
                                ?: run {
                                    // No id matched, so typed text that is not in the list shows
                                    // addNew. An empty input hides it.
                                    if (hasValue(formField.userInput)) {

                                        inputBind.spinnerDropdown.setText(
                                            formField.userInput

                                        )
                                        inputBind.spinnerDropdown.setSelection(
                                            formField.userInput.length
                                        )

                                        inputBind.addNew.visibility = View.VISIBLE
                                    } else {
                                        inputBind.addNew.visibility = View.GONE
                                    }
                                }
                        }
                            ?: run {
                                // No value set exists for this parent, so there is nothing to add
                                // to.
                                inputBind.addNew.visibility = View.GONE

                                // For a chosen parent, an empty value set with that comparator is
                                // appended to validations.valueSet if it is non-null. A later
                                // render then finds a set for this parent.
                                if (parentInput > 0) {
                                    val enquiryValue = BribeNixFieldValueSet()
                                    enquiryValue.comparator = parentInput

                                    validations.valueSet?.add(enquiryValue)
                                }
                            }

                        // The adapter gets a separate ArrayList copy of the current elements.
                        val listToSpinner = ArrayList(listToUse.element)

                        // The third argument treats a null restrictedValuesOnly as unrestricted.
                        val serverListSpin =
                            JsonItemAdapter(context, listToSpinner, validations.restrictedValuesOnly != true)

                        // Runs after the text was set above, so the initial suggestions are
                        // narrowed to the selected or typed text.
                        serverListSpin.filter.filter(AppUtils.textOf(inputBind.spinnerDropdown))

                        // A restricted list with exactly one entry selects that entry, overwriting
                        // any selection made above.
                        if (validations.restrictedValuesOnly == true && listToUse.element!!.size == 1) {
                            listToUse.element!![0].also {
                                val displayText: String = it.getStringField(
                                    "displayText"
                                ) ?: ""
                                formField.userInput = displayText
                                formField.userInputId = it.getIdField()
                                inputBind.spinnerDropdown
                                    .setText(formField.userInput)
                                inputBind.spinnerDropdown
                                    .setSelection(displayText.length)
                            }
                        }

                        // Set after the filter call above; the adapter instance is the same one
                        // that was filtered.
                        inputBind.spinnerDropdown.setAdapter(serverListSpin)

                        // The item-click handler gets formField, the row binding and the context.
                        inputBind.spinnerDropdown.onItemClickListener = BribeNixItemClickListener(
                            formField,
                            inputBind,
                            context
                        )
                        // Registered after all the setText calls above, so those initial texts do
                        // not reach this watcher.
                        inputBind.spinnerDropdown.addTextChangedListener(
                            BribeNixTextWatcher(
                                listToUse,
                                this,
                                formField,
                                inputBind,
                                validations
                            )
                        )

                        // Receives the parentInput snapshot taken before any valueSet change.
                        inputBind.addNew.setOnClickListener(
                            ValidationClickListener(
                                validations,
                                this,
                                inputBind,
                                parentInput,
                                formField,
                                context
                            )
                        )

                        binding.attribItem.addView(inputBind.root)
                    }
                }
                // Makes the let block return Unit rather than the when's value, so the elvis
                // branch below runs only when validations is null.
                Unit
            }
                ?: run {
                    // attribItem was already cleared, so hiding consMain leaves nothing stale
                    // visible.
                    binding.consMain.visibility = View.GONE
                }
        }

        "widgetButton" -> {
            formField.validations?.let { validations ->
                when (validations.type) {
                    "time" -> {
                        // CartRowBinding holds time, date, address and image inputs. Each
                        // widgetButton branch shows its own input and hides the others.
                        val formBinding = CartRowBinding.inflate(inflater, binding.attribItem)

                        formBinding.title.text = formField.mandatoryLabel

                        formBinding.tilTimeInput.hint = formField.placeHolderOrLabel
                        formBinding.tilTimeInput.visibility = View.VISIBLE
                        formBinding.tilDateInput.visibility = View.GONE
                        formBinding.tilAddress.visibility = View.GONE
                        formBinding.tilImage.visibility = View.GONE
                        formBinding.mediaRecyclerView.visibility = View.GONE

                        formBinding.etTime.setText(
                            formField.userInput
                        )

                        formBinding.etTime.isEnabled =
                            !isDisabled(validations.isEnable)

                        // The time, date and dateTime branches share PickerClickListener and
                        // differ only in the last argument: 1 here, 0 for date, 2 for dateTime.
                        formBinding.etTime.setOnClickListener(
                            PickerClickListener(
                                formBinding,
                                context,
                                formField,
                                1
                            )
                        )

                        binding.attribItem.addView(formBinding.root)

                    }

                    "imageUpload" -> {
                        val formBinding = CartRowBinding.inflate(inflater, binding.attribItem)

                        // The same list object is passed to setMedia and to the image click
                        // listener.
                        val productMediaList = arrayListOf<ProductMedia>()

                        formBinding.title.text = formField.mandatoryLabel

                        formBinding.tilImage.hint = formField.placeHolderOrLabel
                        formBinding.tilImage.visibility = View.VISIBLE
                        formBinding.mediaRecyclerView.visibility = View.VISIBLE
                        formBinding.tilDateInput.visibility = View.GONE
                        formBinding.tilTimeInput.visibility = View.GONE
                        formBinding.tilAddress.visibility = View.GONE

                        // Image paths are stored joined by "&and;"
                        formField.userInput.split(
                            "&and;"
                        )
                            .forEachIndexed { index, value ->
                                if (hasValue(value)) {
                                    val product = ProductMedia()
                                    // index counts every split segment, including ones hasValue
                                    // rejects, so ids can have gaps. If the middle of three
                                    // segments is rejected, the paths get ids 1 and 3.
                                    product.id = index + 1
                                    product.path = value
                                    productMediaList.add(product)
                                }
                            }

                        val mediaAdapterList: MediaAdapter
                        // The adapter is created only when there are paths; otherwise the recycler
                        // shown just above is hidden again and gets no adapter.
                        if (productMediaList.isNotEmpty()) {
                            formBinding.mediaRecyclerView.visibility = View.VISIBLE

                            val imageArray = BribeNixMediaCallback(this, formField)

                            // The third argument ties whether the media can be edited to
                            // isDisabled, matching the image input's enabled state.
                            mediaAdapterList = MediaAdapter(
                                imageArray, false,
                                !isDisabled(validations.isEnable)
                            )
                            formBinding.mediaRecyclerView.adapter = mediaAdapterList
                            mediaAdapterList.setMedia(productMediaList)
                        } else {
                            formBinding.mediaRecyclerView.visibility = View.GONE
                        }

                        formBinding.etImage.isEnabled = !isDisabled(validations.isEnable)

                        // The click handler gets the validations, the current media list, this
                        // view and formField.
                        formBinding.etImage.setOnClickListener(
                            BribeNixClickListener(
                                validations,
                                productMediaList,
                                context,
                                this,
                                formField
                            )
                        )

                        binding.attribItem.addView(formBinding.root)

                    }

                    "date" -> {
                        // The date row uses etDate with picker argument 0.
                        val formBinding = CartRowBinding.inflate(inflater, binding.attribItem)

                        formBinding.title.text = formField.mandatoryLabel
                        formBinding.tilDateInput.hint = formField.placeHolderOrLabel
                        formBinding.tilDateInput.visibility = View.VISIBLE
                        formBinding.tilTimeInput.visibility = View.GONE
                        formBinding.tilAddress.visibility = View.GONE
                        formBinding.tilImage.visibility = View.GONE
                        formBinding.mediaRecyclerView.visibility = View.GONE

                        formBinding.etDate.setText(
                            formField.userInput
                        )

                        formBinding.etDate.isEnabled =
                            !isDisabled(validations.isEnable)

                        formBinding.etDate.setOnClickListener(
                            PickerClickListener(
                                formBinding,
                                context,
                                formField,
                                0
                            )
                        )

                        binding.attribItem.addView(formBinding.root)

                    }

                    "geoLocation" -> {
                        val formBinding = CartRowBinding.inflate(inflater, binding.attribItem)

                        formBinding.title.text = formField.mandatoryLabel

                        formBinding.tilDateInput.hint = formField.placeHolderOrLabel
                        formBinding.tilDateInput.visibility = View.GONE
                        formBinding.tilTimeInput.visibility = View.GONE
                        formBinding.tilAddress.visibility = View.VISIBLE
                        formBinding.tilImage.visibility = View.GONE
                        formBinding.mediaRecyclerView.visibility = View.GONE

                        formBinding.etAddress.isEnabled =
                            !isDisabled(validations.isEnable)

                        // MultiClickListener gets this view and formField together with the
                        // validations.
                        formBinding.etAddress.setOnClickListener(
                            MultiClickListener(
                                context, validations,
                                formField, this, 2
                            )
                        )

                        // The saved address is shown only when isValidCoordinates accepts geoLoc;
                        // otherwise the input is cleared and the hint asks the user to select an
                        // address.
                        if (formField.addressData?.geoLoc.isValidCoordinates()) {

                            // Formats as the address line, then city, state and pin code separated
                            // by " | " on a second line.
                            val addressText = "%s\n%s | %s | %s".format(
                                formField.addressData?.address,
                                formField.addressData?.city,
                                formField.addressData?.state,
                                formField.addressData?.pinCode
                            )
                            formBinding.etAddress.setText(addressText)
                            // " *" is appended when isRequiredField returns true for useAsPreview,
                            // giving a hint such as "Address *".
                            formBinding.tilAddress.hint =
                                context.getString(R.string.address) +
                                    if (validations.isRequiredField(
                                            formField.useAsPreview
                                        )
                                    ) " *" else ""
                        } else {
                            formBinding.etAddress.setText("")
                            formBinding.tilAddress.hint =
                                context.getString(R.string.select_address) +
                                    if (validations.isRequiredField(
                                            formField.useAsPreview
                                        )
                                    ) " *" else ""
                        }

                        binding.attribItem.addView(formBinding.root)

                    }

                    "dateTime" -> {
                        // The dateTime row reuses the date input and passes 2 as the picker
                        // argument.
                        val formBinding = CartRowBinding.inflate(inflater, binding.attribItem)

                        formBinding.title.text = formField.mandatoryLabel

                        formBinding.tilDateInput.hint = formField.placeHolderOrLabel
                        formBinding.tilDateInput.visibility = View.VISIBLE
                        formBinding.tilTimeInput.visibility = View.GONE
                        formBinding.tilAddress.visibility = View.GONE
                        formBinding.tilImage.visibility = View.GONE
                        formBinding.mediaRecyclerView.visibility = View.GONE

                        formBinding.etDate.setText(
                            formField.userInput
                        )

                        formBinding.etDate.isEnabled =
                            !isDisabled(validations.isEnable)

                        formBinding.etDate.setOnClickListener(
                            PickerClickListener(
                                formBinding,
                                context,
                                formField,
                                2
                            )
                        )

                        binding.attribItem.addView(formBinding.root)

                    }
                }
                Unit
            }
                ?: run {
                    binding.consMain.visibility = View.GONE
                }
        }

        "button" -> {
            formField.validations?.let { validations ->
                when (validations.type) {
                    "radioButton" -> {
                        // This branch uses OtpBinding.inflate rather than inflateInput. That row
                        // holds a radio group, checkbox list, switch and seek bar, and each button
                        // branch shows exactly one of them.
                        val formBinding = OtpBinding.inflate(inflater, binding.attribItem)

                        formBinding.title.text = formField.mandatoryLabel

                        formBinding.radioGroup.visibility = View.VISIBLE
                        formBinding.linCheckboxes.visibility = View.GONE
                        formBinding.switchWidget.visibility = View.GONE
                        formBinding.seekbar.visibility = View.GONE

                        // Clears any buttons inflated with the layout before adding one per
                        // option.
                        formBinding.radioGroup.removeAllViews()

                        validations.getNonNullValue().forEach { item ->
                            val radioBinding = DisplayInvoiceBinding.inflateRadio(
                                inflater, formBinding.radioGroup
                            )
                            val radioButton = radioBinding.button
                            // Each button needs a distinct id so the RadioGroup can keep a single
                            // checked child.
                            radioButton.id = View.generateViewId()
                            radioButton.text = item
                            radioButton.isEnabled =
                                !isDisabled(validations.isEnable)
                            // Case-insensitive, so a stored "yes" checks the "Yes" option.
                            radioButton.isChecked = formField.userInput.equals(
                                item, ignoreCase = true
                            )
                            // Attached after isChecked is set, so the initial check state does not
                            // reach the listener.
                            radioButton.setOnCheckedChangeListener(
                                CheckedValueListener(
                                    formField,
                                    item
                                )
                            )

                            formBinding.radioGroup.addView(radioButton)
                        }

                        binding.attribItem.addView(formBinding.root)

                    }

                    "checkBox" -> {
                        val formBinding = OtpBinding.inflate(inflater, binding.attribItem)

                        formBinding.title.text = formField.mandatoryLabel

                        formBinding.radioGroup.visibility = View.GONE
                        formBinding.linCheckboxes.visibility = View.VISIBLE
                        formBinding.switchWidget.visibility = View.GONE
                        formBinding.seekbar.visibility = View.GONE

                        formBinding.linCheckboxes.removeAllViews()

                        // Checked values are stored joined by "&and;"
                        val chipValueList = formField.userInput.split("&and;")

                        // Working list of checked values. Every MultiCheckListener gets this same
                        // instance together with its own item.
                        val chipList = arrayListOf<String>()

                        chipValueList.forEach { item ->
                            if (hasValue(item)) {
                                chipList.add(item)
                            }
                        }

                        validations.getNonNullValue().forEach { item ->
                            val checkBinding = DisplayInvoiceBinding.inflateCheckbox(
                                inflater, formBinding.radioGroup
                            )
                            val checkBoxButton = checkBinding.button
                            checkBoxButton.id = View.generateViewId()
                            checkBoxButton.text = item
                            checkBoxButton.isEnabled =
                                !isDisabled(validations.isEnable)
                            // Exact, case-sensitive match, unlike the radio branch.
                            checkBoxButton.isChecked = chipList.contains(item)

                            // As with radio buttons, the listener is attached after the initial
                            // check state, so that state does not reach it.
                            checkBoxButton.setOnCheckedChangeListener(
                                MultiCheckListener(
                                    chipList, item,
                                    formField
                                )
                            )
                            formBinding.linCheckboxes.addView(checkBoxButton)
                        }
                        binding.attribItem.addView(formBinding.root)
                    }

                    "switch" -> {
                        val formBinding = OtpBinding.inflate(inflater, binding.attribItem)

                        // The label goes on the switch itself, so the separate title is hidden.
                        formBinding.switchWidget.text = formField.mandatoryLabel
                        formBinding.title.visibility = View.GONE

                        formBinding.radioGroup.visibility = View.GONE
                        formBinding.linCheckboxes.visibility = View.GONE
                        formBinding.switchWidget.visibility = View.VISIBLE

                        formBinding.seekbar.visibility = View.GONE

                        formBinding.switchWidget.isEnabled =
                            !isDisabled(validations.isEnable)

                        // Registered before the checked state is set below, so that assignment can
                        // notify this listener.
                        formBinding.switchWidget.setOnCheckedChangeListener(
                            SwitchCheckListener(
                                2,
                                formField
                            )
                        )

                        // Stored value is rewritten as "true" or "false" to match the switch
                        if (normalizeBoolean(
                                formField.userInput
                            ).equals(
                                "true", ignoreCase = true
                            )
                        ) {
                            // For example, if normalizeBoolean returns "True" the switch is
                            // checked and userInput becomes "true". Any other result, including
                            // empty input, stores "false".
                            formBinding.switchWidget.isChecked = true
                            formField.userInput =
                                formBinding.switchWidget.isChecked.toString()
                        } else {
                            formBinding.switchWidget.isChecked = false
                            formField.userInput =
                                formBinding.switchWidget.isChecked.toString()
                        }


                        binding.attribItem.addView(formBinding.root)
                    }

                    "seekBar" -> {
                        val formBinding = OtpBinding.inflate(inflater, binding.attribItem)

                        formBinding.title.text = formField.mandatoryLabel

                        formBinding.radioGroup.visibility = View.GONE
                        formBinding.linCheckboxes.visibility = View.GONE
                        formBinding.switchWidget.visibility = View.GONE
                        formBinding.seekbar.visibility = View.VISIBLE

                        formBinding.seekbar.isEnabled =
                            !isDisabled(validations.isEnable)

                        // The slider range comes from validations.minLength and maxLength.
                        formBinding.seekbar.valueFrom = validations.minLength.toFloat()
                        formBinding.seekbar.valueTo = validations.maxLength.toFloat()
                        formBinding.seekbar.value = AppUtils.toDoubleOr(formField.userInput, validations.minLength.toDouble())
                            .toFloat()
                        // FormFieldHolder receives formField and is added as a change listener on
                        // the slider.
                        formBinding.seekbar.addOnChangeListener(
                            FormFieldHolder(formField)
                        )

                        binding.attribItem.addView(formBinding.root)
                    }

                    "dropDown" -> {
                        // Fixed-option drop-down. Unlike customDropDown it never takes focus, and
                        // its options come from getNonNullValue rather than valueSet.
                        val inputBind = RecordHolder.inflateDropDown(inflater, binding.attribItem)

                        (inputBind.extra as TextView).text = formField.mandatoryLabel
                        (inputBind.lock as TextInputLayout).isFocusable = false
                        (inputBind.lock as TextInputLayout).isFocusableInTouchMode = false
                        inputBind.spinnerDropdown.isFocusable = false
                        inputBind.spinnerDropdown.isFocusableInTouchMode = false

                        (inputBind.lock as TextInputLayout).isEnabled = !isDisabled(validations.isEnable)
                        (inputBind.lock as TextInputLayout).hint = formField.placeHolderOrLabel

                        val spinnerAdapter =
                            ObjectArrayAdapter(context, validations.getNonNullValue().toArray())

                        inputBind.spinnerDropdown.setAdapter(spinnerAdapter)
                        // Set before the watcher is added, so the initial value does not reach
                        // FieldTextWatcher.
                        inputBind.spinnerDropdown.setText(formField.userInput)
                        inputBind.spinnerDropdown.addTextChangedListener(
                            FieldTextWatcher(
                                1,
                                formField
                            )
                        )

                        binding.attribItem.addView(inputBind.root)
                    }
                }
                // Keeps the let block's result non-null, so the elvis below runs only for a null
                // validations, as in the other types.
                Unit
            }
                ?: run {
                    // Hides the row when a button field has no validations.
                    binding.consMain.visibility = View.GONE
                }
        }
        }
    }

    /**
     * Only stores the listener; nothing already rendered is rewired.
     */
    fun setOnFormEventListener(onFormImageListener: BribeNixListener) {
        this.formEventListener = onFormImageListener
    }
    /**
     * Only stores the flag; call renderField afterwards to apply it to the widgets.
     */
    fun setIsViewOnly(viewOnly: Boolean) {
        this.viewOnly = viewOnly
    }

}
