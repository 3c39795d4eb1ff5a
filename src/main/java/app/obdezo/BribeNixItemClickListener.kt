/*
 * Handles a pick from a dropdown whose adapter items are JsonObjects. It copies the chosen item's
 * "displayText" and id into the form field, writes the text into the dropdown with the cursor at
 * the end, then drops focus and hides the keyboard.
 */
package app.obdezo

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.cart.dao.RecordHolder
import com.google.gson.JsonObject
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField
import utils.getJsonId
import utils.getJsonString

class BribeNixItemClickListener(
        val formField: BribeNixField,
        val binding: RecordHolder,
        val context: Context
        ) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        val formField = formField
        val binding = binding
        val context = context

        // The adapter must supply JsonObject items, or this cast throws.
        val item =
                parent.getItemAtPosition(position) as JsonObject
        // A missing "displayText" stores and shows an empty string, while the id is still taken
        // from the item.
        val value: String =
                item.getJsonString("displayText") ?: ""

        formField.userInput = value
        formField.userInputId = item.getJsonId()
        binding.spinnerDropdown.setText(value)
        // Places the cursor after the last character, e.g. at index 5 for "Delhi".
        binding.spinnerDropdown.setSelection(value.length)
        binding.spinnerDropdown.getListSelection()
        // Focus is cleared before the keyboard is hidden through the dropdown's window token.
        binding.spinnerDropdown.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding.spinnerDropdown.windowToken, 0)
    }
}
