package app.invoice.callback;

import app.util.AppUtils;

import android.content.DialogInterface;
import android.util.Pair;


import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.sukisaathi.R;

import app.callback.ResponseCallback;

public final class UploadResultCallback implements ResponseCallback {
    public final KycLogBottomSheet fragment;

    public UploadResultCallback(KycLogBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair error, Object result) {
        GenericResponse response = (GenericResponse) result;
        // A non-null error pair means nothing is closed and nothing is reported.
        if (error == null) {
            boolean dismissed = false;
            // The sheet closes only when a response arrives and its payload is non-null.
            if (response != null && response.getT() != null) {
                fragment.close();
                DialogInterface.OnDismissListener dismissListener = KycLogBottomSheet.dismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss(null);
                    dismissed = true;
                }
            }
            // Reached on a failed payload, or after closing when no static dismiss listener is
            // set. The server message, or the generic string, is shown as a toast.
            if (!dismissed) {
                String message = response != null ? response.getMessage() : null;
                if (message == null) {
                    // no message from the server, fall back to a generic one
                    message = fragment.getBinding().input.getContext().getString(R.string.something_went_wrong_please_try_again);
                }
                AppUtils.showToast(message);
            }
        }
    }

}
