/*
 * Relays media events to the event listener of the owning field view, tagging them with the form
 * field given at construction. A click reports the media path as the field's new value, a deletion
 * passes only the path to onTextChanged, and a reset reports the field as removed. When the view
 * has no listener, the event is dropped.
 */
package app.obdezo;

import in.soltazo.partnerconnect.custom.BribeNixFieldView;
import in.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;

import app.callback.ProductMediaListener;
import app.callback.BribeNixListener;

public final class BribeNixMediaCallback implements ProductMediaListener {

    public final BribeNixFieldView view;
    public final BribeNixField formField;

    public BribeNixMediaCallback(BribeNixFieldView view, BribeNixField field) {
        this.view = view;
        this.formField = field;
    }

    @Override
    public final void onMediaClicked(ProductMedia productMedia) {
        // The listener is read from the view on each event rather than captured, so one attached
        // later is still reached.
        BribeNixListener listener = view.formEventListener;
        if (listener != null) {
            listener.onFieldValueChanged(formField, productMedia.getPath());
        }
    }

    @Override
    public final void onMediaDeleted(ProductMedia productMedia) {
        // The path is read before the listener check, so a null media item throws even when no
        // listener is attached.
        String path = productMedia.getPath();
        BribeNixListener listener = view.formEventListener;
        if (listener != null) {
            listener.onTextChanged(path);
        }
    }

    @Override
    public final void onMediaReset() {
        BribeNixListener listener = view.formEventListener;
        if (listener != null) {
            listener.onFieldRemoved(formField);
        }
    }
}
