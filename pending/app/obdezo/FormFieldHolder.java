package app.obdezo;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

/**
 * The field reference cannot be reassigned, but the field object itself can still change.
 */
public final class FormFieldHolder {
    public final BribeNixField formField;

    public FormFieldHolder(BribeNixField formField) {
        this.formField = formField;
    }
}
