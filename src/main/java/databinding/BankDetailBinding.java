/*
 * Holds the views of one saved bank-account item: a label and a value text view for each of the
 * six fields, a close icon, a radio button and a barrier. The constructor only stores what it is
 * handed; nothing here inflates the layout or looks views up by id.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of adapter_bank_detail_item: one saved bank account (holder, bank, account number and
 * type, IFSC, branch), with a delete icon and a radio button for picking it.
 * PaymentDetailsAdapter looks the views up itself.
 */
public final class BankDetailBinding {
    public final MaterialCardView root;
    public final MaterialCardView card;
    public final Barrier barrierStart;
    public final ImageView close;
    public final TextView accNumber;
    public final TextView accNumberLabel;
    public final TextView accType;
    public final TextView accTypeLabel;
    public final TextView bankName;
    public final TextView bankNameLabel;
    public final TextView branch;
    public final TextView branchLabel;
    public final TextView holderName;
    public final TextView holderNameLabel;
    public final TextView ifsc;
    public final TextView ifscLabel;
    public final RadioButton radioButton;

    /**
     * Every view arrives already found, and each is stored as given; no argument is checked, so a
     * null view only shows up where its field is later used.
     */
    public BankDetailBinding(MaterialCardView card, Barrier barrierStart, ImageView close, TextView accNumber,
            TextView accNumberLabel, TextView accType, TextView accTypeLabel, TextView bankName, TextView bankNameLabel,
            TextView branch, TextView branchLabel, TextView holderName, TextView holderNameLabel, TextView ifsc,
            TextView ifscLabel, RadioButton radioButton) {
        // root and card are both set from the one card argument, so getRoot returns the same view
        // as the card field.
        this.root = card;
        this.card = card;
        this.barrierStart = barrierStart;
        this.close = close;
        this.accNumber = accNumber;
        this.accNumberLabel = accNumberLabel;
        this.accType = accType;
        this.accTypeLabel = accTypeLabel;
        this.bankName = bankName;
        this.bankNameLabel = bankNameLabel;
        this.branch = branch;
        this.branchLabel = branchLabel;
        this.holderName = holderName;
        this.holderNameLabel = holderNameLabel;
        this.ifsc = ifsc;
        this.ifscLabel = ifscLabel;
        this.radioButton = radioButton;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
