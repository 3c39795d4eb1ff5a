/*
 * Adds the typed payload from the "response" key to the shared status envelope; getT returns it,
 * or null when absent.
 */
package in.soltazo.partnerconnect.rest.base;

import com.google.gson.annotations.SerializedName;
public final class GenericResponse<T> extends BaseResponse {

    @SerializedName("response")
    private T response;

    public final T getT() {
        return this.response;
    }

    public final void setT(T t) {
        this.response = t;
    }
}
