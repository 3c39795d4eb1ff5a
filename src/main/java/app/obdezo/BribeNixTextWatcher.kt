/*
 * Keeps a form field's userInput and userInputId in step with text typed into a dropdown field. On
 * each change, the trimmed text is compared case-insensitively with the "displayText" of the items
 * in itemsHolder. A match stores the item's own text and id, while no match stores the typed text
 * with no id and shows addNew unless values are restricted. itemsHolder.element is read on every
 * change, so replacing it changes the list matched against without a new watcher.
 */
package app.obdezo

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.cart.dao.RecordHolder
import com.google.gson.JsonObject
import `in`.soltazo.partnerconnect.custom.BribeNixFieldView
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixFieldValidation
import kotlin.jvm.internal.Ref
import utils.getJsonId
import utils.getJsonString
import utils.isValid

class BribeNixTextWatcher(
        val itemsHolder: Ref.ObjectRef<*>,
        val view: BribeNixFieldView,
        val formField: BribeNixField,
        val binding: RecordHolder,
        val validation: BribeNixFieldValidation) : TextWatcher {

    /**
     * Required by TextWatcher; all work happens in onTextChanged.
     */
    override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val formField = formField
        val binding = binding

        // Strips spaces and control characters (anything up to ' ') from both ends.
        val value: String = s.toString().trim { it <= ' ' }
        if (value.isValid) {
            val items = itemsHolder.element as Iterable<JsonObject>
            // find returns the first match. For example, typed " delhi " matches an item "Delhi",
            // and "Delhi" with that item's id is stored.
            val matchingItem =
                    items.find { item ->
                        item.getJsonString("displayText")
                                ?.equals(
                                        s.toString().trim {
                                            it <= ' '
                                        }, ignoreCase = true) ?: false
                    }
            if (matchingItem != null) {
                formField.userInput =
                        matchingItem.getJsonString("displayText") ?: ""
                formField.userInputId = matchingItem.getJsonId()
                binding.addNew.visibility = View.GONE
            } else {
                formField.userInput = s.toString().trim {
                    it <= ' '
                }
                formField.userInputId = null
                // A restrictedValuesOnly of null or false shows addNew; only true hides it.
                binding.addNew.visibility =
                        if (validation.restrictedValuesOnly != true) View.VISIBLE else View.GONE
            }
        } else {
            formField.userInput = ""
            formField.userInputId = null
            binding.addNew.visibility = View.GONE
        }
        // Runs after every branch, including a match and the reset case.
        view.formEventListener?.onFieldCleared(formField)
    }

    /**
     * Required by TextWatcher; left empty.
     */
    override fun afterTextChanged(s: Editable?) {

    }

}
