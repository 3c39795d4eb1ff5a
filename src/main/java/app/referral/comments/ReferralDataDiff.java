/*
 * DiffUtil callback for referral data items, shared through INSTANCE. Two items are the same row
 * when their referral ids are equal, and unchanged when the whole items are equal; both checks go
 * through Intrinsics.areEqual.
 */
package app.referral.comments;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralDataItem;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralDataDiff extends DiffUtil.ItemCallback<ReferralDataItem> {

    public static final ReferralDataDiff INSTANCE = new ReferralDataDiff();

    @Override
    public final boolean areContentsTheSame(ReferralDataItem oldObj, ReferralDataItem newObj) {
        // The casts repeat the declared parameter types and change nothing.
        ReferralDataItem referralDataItem = (ReferralDataItem) oldObj;
        ReferralDataItem referralDataItem2 = (ReferralDataItem) newObj;
        Intrinsics.checkNotNullParameter(referralDataItem, "oldItem");
        Intrinsics.checkNotNullParameter(referralDataItem2, "newItem");
        // Content equality rests on ReferralDataItem's equals, so any field it leaves out does not
        // trigger a rebind.
        return Intrinsics.areEqual(referralDataItem, referralDataItem2);
    }

    @Override
    public final boolean areItemsTheSame(ReferralDataItem oldObj, ReferralDataItem newObj) {
        ReferralDataItem referralDataItem = (ReferralDataItem) oldObj;
        ReferralDataItem referralDataItem2 = (ReferralDataItem) newObj;
        Intrinsics.checkNotNullParameter(referralDataItem, "oldItem");
        Intrinsics.checkNotNullParameter(referralDataItem2, "newItem");
        // Ids go through Intrinsics.areEqual rather than ==, unlike ReferralCommentsDiff.
        return Intrinsics.areEqual(referralDataItem.getReferralId(), referralDataItem2.getReferralId());
    }
}
