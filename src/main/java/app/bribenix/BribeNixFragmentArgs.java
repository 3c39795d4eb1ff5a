/*
 * Typed navigation arguments for BribeNixFragment: the form definition and its config. fromBundle
 * rebuilds them from a Bundle. It requires both the "form" and "configData" keys with non-null
 * values, and otherwise throws IllegalArgumentException. Equality, hash code and string form are
 * computed from these two fields only.
 */
package app.bribenix;

import android.os.Bundle;
import android.os.Parcelable;

import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;

import java.io.Serializable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class BribeNixFragmentArgs implements NavArgs {
    public final FormCoreData form;
    public final FormConfigModel configData;

    public BribeNixFragmentArgs(FormCoreData form2, FormConfigModel configData2) {
        this.form = form2;
        this.configData = configData2;
    }

    /**
     * The form's listeners name configData formData or formParams, and form formCoreData.
     */
    public final FormConfigModel getFormData() {
        return this.configData;
    }

    public final FormConfigModel getFormParams() {
        return this.configData;
    }

    public final FormCoreData getFormCoreData() {
        return this.form;
    }

    public static final BribeNixFragmentArgs fromBundle(Bundle bundle) {
        FormCoreData formCoreData;
        FormConfigModel formConfigModel;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Setting the class loader first lets the Bundle find the app's model classes when it
        // unparcels the stored values.
        bundle.setClassLoader(BribeNixFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("form")) {
            // This tests the classes, not the stored value, so it gives the same answer on every
            // call. A model type that is neither Parcelable nor Serializable would make every call
            // throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(FormCoreData.class) || Serializable.class.isAssignableFrom(FormCoreData.class)) {
                // Bundle.get is untyped, so a value of another type stored under "form" fails at
                // this cast with ClassCastException.
                FormCoreData formCoreData2 = (FormCoreData) bundle.get("form");
                if (formCoreData2 != null) {
                    formCoreData = formCoreData2;
                } else {
                    throw new IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(FormCoreData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue");
        }
        // "form" is checked before "configData", so a bundle missing both reports the missing
        // "form".
        if (bundle.containsKey("configData")) {
            if (Parcelable.class.isAssignableFrom(FormConfigModel.class) || Serializable.class.isAssignableFrom(FormConfigModel.class)) {
                FormConfigModel formConfigModel2 = (FormConfigModel) bundle.get("configData");
                if (formConfigModel2 != null) {
                    formConfigModel = formConfigModel2;
                } else {
                    throw new IllegalArgumentException("Argument \"configData\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(FormConfigModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"configData\" is missing and does not have an android:defaultValue");
        }
        return new BribeNixFragmentArgs(formCoreData, formConfigModel);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BribeNixFragmentArgs)) {
            return false;
        }
        BribeNixFragmentArgs bribeNixFragmentArgs = (BribeNixFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.form, bribeNixFragmentArgs.form)) {
            return false;
        }
        if (Intrinsics.areEqual(this.configData, bribeNixFragmentArgs.configData)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Matches equals: both fields take part. For example, a form hash of 2 and a config hash
        // of 5 give 2 * 31 + 5 = 67.
        return this.configData.hashCode() + (this.form.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BribeNixFragmentArgs(form=");
        sb.append(this.form);
        sb.append(", configData=");
        sb.append(this.configData);
        sb.append(')');
        return sb.toString();
    }
}
