/*
 * Holder for a referral row. Its CartRowBinding root becomes the item view, and it keeps the
 * binding along with the ReferralAdapter passed at construction, so row code can reach both.
 */
package app.referral.comments;

import androidx.recyclerview.widget.RecyclerView;

import app.styles.CartRowBinding;

public final class ReferralViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultType = 0;
    public final ReferralAdapter owner;
    public final CartRowBinding viewBinding;

    public ReferralViewHolder(ReferralAdapter referralAdapter, CartRowBinding cartRowBinding) {
        super(cartRowBinding.getRoot());
        this.owner = referralAdapter;
        this.viewBinding = cartRowBinding;
    }
}
