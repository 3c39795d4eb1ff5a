/*
 * Callback contract through which a form-field widget reports to its host when fields are
 * selected, edited, given a value or time, cleared or removed.
 */
package app.callback;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

public interface BribeNixListener {
    void onFieldSelected(BribeNixField field);

    void onTextChanged(String str);

    void onFieldCleared(BribeNixField field);

    void onFieldValueChanged(BribeNixField field, String str);

    void onFieldTimeChanged(long j, BribeNixField field);

    void onFieldRemoved(BribeNixField field);
}
