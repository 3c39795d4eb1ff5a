/*
 * Keeps a multi-select form field's input in step with its checkboxes: each toggle adds or removes
 * this box's value in the given list and then rebuilds the field's input from the whole list. A
 * list passed to several boxes of one field therefore gathers every checked value.
 */
package app.obdezo;

import android.widget.CompoundButton;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

import java.util.ArrayList;

import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ArrayList checkedList;
    public final String value;
    public final BribeNixField formField;

    public MultiCheckListener(ArrayList checkedList, String value, BribeNixField formField) {
        this.checkedList = checkedList;
        this.value = value;
        this.formField = formField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ArrayList checkedList = this.checkedList;
        // Each captured value is checked for null on every toggle and throws if null.
        Intrinsics.checkNotNullParameter(checkedList, "$checkedList");
        String value = this.value;
        Intrinsics.checkNotNullParameter(value, "$value");
        BribeNixField formField = this.formField;
        Intrinsics.checkNotNullParameter(formField, "$formField");
        if (isChecked) {
            checkedList.add(value);
        } else {
            // remove drops the first equal entry only, and does nothing if the value is absent.
            checkedList.remove(value);
        }
        // Values are joined by "&and;" in the order they were checked, so checking "A" then "B"
        // gives "A&and;B".
        formField.setUserInput(TextUtils.join("&and;", checkedList));
    }
}
