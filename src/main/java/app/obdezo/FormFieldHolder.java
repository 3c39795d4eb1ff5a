package app.obdezo;

import com.google.android.material.slider.Slider;

import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;

/**
 * The field reference cannot be reassigned, but the field object itself can still change.
 * As the slider's listener it stores each new value as the field's input, e.g. "5.0".
 */
public final class FormFieldHolder implements Slider.OnChangeListener {
    public final BribeNixField formField;

    public FormFieldHolder(BribeNixField formField) {
        this.formField = formField;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        formField.setUserInput(String.valueOf(value));
    }
}
