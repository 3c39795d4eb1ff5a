package in.soltazo.partnerconnect.rest.base;

import json.JsonKey;

public final class GenericResponse<T> extends BaseResponse {

    @JsonKey("response")
    private T response;

    /**
     * The payload from "response". It stays null until set, so check the error status first.
     */
    public final T getT() {
        return this.response;
    }

    public final void setT(T t) {
        this.response = t;
    }
}
