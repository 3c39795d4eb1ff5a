/*
 * Click handler for a form field's validation action. A validation that allows restricted values
 * only makes the click hide the row's secondary image and send nothing. Otherwise the click
 * reports the field and its id to the view's event listener, but only if the validation carries a
 * sub-form; with no sub-form or no listener, a toast says the form configuration was not found.
 */
package app.obdezo;

import app.util.AppUtils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import in.soltazo.partnerconnect.custom.BribeNixFieldView;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixFieldValidation;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.callback.BribeNixListener;
import app.cart.dao.RecordHolder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationClickListener implements View.OnClickListener {

    public final BribeNixFieldValidation validation;
    public final BribeNixFieldView view;
    public final RecordHolder binding;
    /**
     * Id handed to the event listener together with the field.
     */
    public final long fieldId;
    public final BribeNixField formField;
    public final Context context;

    public ValidationClickListener(BribeNixFieldValidation validation, BribeNixFieldView view, RecordHolder binding, long fieldId, BribeNixField formField, Context context) {
        this.validation = validation;
        this.view = view;
        this.binding = binding;
        this.fieldId = fieldId;
        this.formField = formField;
        this.context = context;
    }

    @Override
    public final void onClick(View clicked) {
        BribeNixFieldValidation validation = this.validation;
        Intrinsics.checkNotNullParameter(validation, "$it");
        BribeNixFieldView view = this.view;
        // Each captured value is checked for null on every click and throws if null.
        Intrinsics.checkNotNullParameter(view, "this$0");
        RecordHolder binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$tilBinding");
        BribeNixField formField = this.formField;
        Intrinsics.checkNotNullParameter(formField, "$formField");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        // areEqual with Boolean.TRUE sends both null and false to the else branch, so only an
        // explicit true hides the image.
        if (Intrinsics.areEqual(validation.getRestrictedValuesOnly(), Boolean.TRUE)) {
            ImageView imageView = (ImageView) binding.secondary;
            Intrinsics.checkNotNullExpressionValue(imageView, "tilBinding.addNew");
            imageView.setVisibility(8);
        } else {
            FormCoreData listener = validation.getSubForm();
            // kotlinUnit works as a flag: it is set only once the event has been delivered, and a
            // null value triggers the toast, so a missing sub-form and a missing listener give the
            // same message.
            Unit kotlinUnit = null;
            if (listener != null) {
                BribeNixListener eventListener = view.formEventListener;
                if (eventListener != null) {
                    // The sub-form is only checked for null; the listener receives the field id
                    // and the field, not the sub-form.
                    eventListener.onFieldTimeChanged(fieldId, formField);
                    kotlinUnit = Unit.INSTANCE;
                }
            }
            if (kotlinUnit == null) {
                AppUtils.showToast(context.getString(R.string.form_configuration_not_found_please_reach_out_to_support));
            }
        }
    }
}
