/*
 * Holds the status envelope that every backend reply shares, which GenericResponse extends with a
 * typed payload. Gson fills the fields by their JSON keys.
 */
package in.soltazo.partnerconnect.rest.base;

import app.util.AppUtils;

import com.google.gson.annotations.SerializedName;
import in.soltazo.partnerconnect.rest.utils.RestUtils;

import kotlin.Pair;

public class BaseResponse {

    @SerializedName("message")
    private String message;


    /**
     * Defaults to true, and Gson keeps that default when the key is missing because the class has
     * a no-argument constructor. A reply without "error_status" therefore counts as an error.
     */
    @SerializedName("error_status")
    private boolean errorStatus = true;

    @SerializedName("error")
    private ErrorResponse errorResponse;

    /**
     * Returns null on success. Otherwise it returns a Pair titled "Error" whose text
     * is the message passed through AppUtils.safeString.
     */
    public final Pair validateResponse() {
        // Only this flag decides the outcome. The nested error object and its code are not read
        // here.
        if (this.errorStatus) {
            return RestUtils.INSTANCE.isAuthorized(this) ? new Pair("Error", AppUtils.safeString(this.message)) : new Pair("Error", AppUtils.safeString(this.message));
        } else {
            return null;
        }
    }

    public final ErrorResponse getErrorResponse() {
        return this.errorResponse;
    }

    public final boolean getErrorStatus() {
        return this.errorStatus;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    public final void setErrorStatus(boolean errorStatus) {
        this.errorStatus = errorStatus;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Read from the JSON "error" object. errorCode stays 0 when "error_code" is absent.
     */
    public class ErrorResponse {
        @SerializedName("error_code")
        private int errorCode;

        public final int getErrorCode() {
            return this.errorCode;
        }

        public final void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }
    }
}
