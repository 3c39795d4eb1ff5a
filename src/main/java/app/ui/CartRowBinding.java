/*
 * Holds one saved-UPI row's views as final fields, each set once by the constructor from views the
 * caller has already found, so the adapter reads them without repeated lookups. Nothing here
 * inflates or searches the layout, so a wrong or null argument only shows up when that field is
 * used.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of adapter_upi_detail_item: one saved UPI id (holder, UPI id, QR code), with a delete
 * icon and a radio button for picking it. PaymentDetailsAdapter looks the views up itself.
 */
public final class CartRowBinding {
    public final MaterialCardView root;
    /**
     * The three barriers are ConstraintLayout helpers that position other views; they hold no text
     * or image to set.
     */
    public final Barrier barrierCenter;
    public final Barrier barrierEnd;
    public final Barrier barrierStart;
    public final ImageView close;
    public final TextView holderName;
    public final TextView holderNameLabel;
    public final ImageView qrCode;
    public final TextView upi;
    public final TextView upiLabel;
    public final RadioButton radioButton;
    public final int kind;

    public CartRowBinding(MaterialCardView root, Barrier barrierCenter, Barrier barrierEnd, Barrier barrierStart,
            ImageView close, TextView holderName, TextView holderNameLabel, ImageView qrCode, TextView upi,
            TextView upiLabel, RadioButton radioButton, int kind) {
        this.root = root;
        this.barrierCenter = barrierCenter;
        this.barrierEnd = barrierEnd;
        this.barrierStart = barrierStart;
        this.close = close;
        this.holderName = holderName;
        this.holderNameLabel = holderNameLabel;
        this.qrCode = qrCode;
        this.upi = upi;
        this.upiLabel = upiLabel;
        this.radioButton = radioButton;
        this.kind = kind;
    }

    /**
     * Returns the card that every other field sits inside.
     */
    public MaterialCardView getRoot() {
        return root;
    }
}
