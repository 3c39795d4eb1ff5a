/*
 * Configures OTP checking for a form: whether it is required, the code length, and the
 * BribeNixEventCallBack endpoints for validating the code and for submitting. Gson fills it from
 * JSON, and otpLength is 4 when the key is absent. The parcel form holds only the int marker, and
 * createFromParcel returns otpValidationRequired false, length 4 and both callbacks null.
 */
package in.soltazo.partnerconnect.rest.response.flexi_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
public final class OTPBasedValidation implements Parcelable {

    public static final Parcelable.Creator<OTPBasedValidation> CREATOR = new OTPBasedValidation.Creator();

    @SerializedName("otpValidationRequired")
    private boolean otpValidationRequired;

    /**
     * This is null when the JSON omits onValidate, so callers must check it before reading api or
     * allowedRetries, and onSubmit behaves the same way.
     */
    @SerializedName("onValidate")
    private BribeNixEventCallBack onValidate;

    @SerializedName("onSubmit")
    private BribeNixEventCallBack onSubmit;

    @SerializedName("otpLength")
    private int otpLength;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A value for otpLength present in the JSON overrides this default of 4.
     */
    public OTPBasedValidation() {
        this.otpLength = 4;
    }

    public final BribeNixEventCallBack getOnSubmit() {
        return this.onSubmit;
    }

    public final BribeNixEventCallBack getOnValidate() {
        return this.onValidate;
    }

    public final int getOtpLength() {
        return this.otpLength;
    }

    public final boolean getOtpValidationRequired() {
        return this.otpValidationRequired;
    }

    public final void setOnSubmit(BribeNixEventCallBack onSubmit) {
        this.onSubmit = onSubmit;
    }

    public final void setOnValidate(BribeNixEventCallBack onValidate) {
        this.onValidate = onValidate;
    }

    public final void setOtpLength(int otpLength) {
        this.otpLength = otpLength;
    }

    public final void setOtpValidationRequired(boolean otpValidationRequired) {
        this.otpValidationRequired = otpValidationRequired;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // onValidate and onSubmit are Parcelable but are not written here, so they are lost on
        // this path.
        parcel.writeInt(1);
    }

    public static final class Creator implements Parcelable.Creator<OTPBasedValidation> {
        @Override
        public final OTPBasedValidation createFromParcel(Parcel parcel) {
            parcel.readInt();
            return new OTPBasedValidation();
        }

        @Override
        public final OTPBasedValidation[] newArray(int size) {
            return new OTPBasedValidation[size];
        }
    }
}
