/*
 * DiffUtil callback for referral comments, shared through INSTANCE. Two items are the same row
 * when their referral ids compare equal with ==, and unchanged when Intrinsics.areEqual reports
 * the items equal.
 */
package app.referral.comments;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralCommentsItem;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralCommentsDiff extends DiffUtil.ItemCallback {

    public static final ReferralCommentsDiff INSTANCE = new ReferralCommentsDiff();

    @Override
    public final boolean areContentsTheSame(Object oldObj, Object newObj) {
        ReferralCommentsItem referralCommentsItem = (ReferralCommentsItem) oldObj;
        ReferralCommentsItem referralCommentsItem2 = (ReferralCommentsItem) newObj;
        Intrinsics.checkNotNullParameter(referralCommentsItem, "oldItem");
        Intrinsics.checkNotNullParameter(referralCommentsItem2, "newItem");
        // areEqual is null-safe and otherwise falls back to the item's own equals.
        return Intrinsics.areEqual(referralCommentsItem, referralCommentsItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObj, Object newObj) {
        ReferralCommentsItem referralCommentsItem = (ReferralCommentsItem) oldObj;
        ReferralCommentsItem referralCommentsItem2 = (ReferralCommentsItem) newObj;
        Intrinsics.checkNotNullParameter(referralCommentsItem, "oldItem");
        Intrinsics.checkNotNullParameter(referralCommentsItem2, "newItem");
        // Matching by referral id alone means comments that share an id are treated as the same
        // row while diffing.
        return referralCommentsItem.getReferralId() == referralCommentsItem2.getReferralId();
    }
}
