package app.referral.comments;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.partner_referral.ReferralDataItem;

import support.Checks;

/**
 * Row diff for referral data: identity by referral id, content by whole-object equality.
 */
public final class ReferralDataDiff extends DiffUtil.ItemCallback {

    public static final ReferralDataDiff INSTANCE = new ReferralDataDiff();

    @Override
    public final boolean areContentsTheSame(Object oldObj, Object newObj) {
        ReferralDataItem referralDataItem = (ReferralDataItem) oldObj;
        ReferralDataItem referralDataItem2 = (ReferralDataItem) newObj;
        Checks.checkNotNullParameter(referralDataItem, "oldItem");
        Checks.checkNotNullParameter(referralDataItem2, "newItem");
        return Checks.areEqual(referralDataItem, referralDataItem2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObj, Object newObj) {
        ReferralDataItem referralDataItem = (ReferralDataItem) oldObj;
        ReferralDataItem referralDataItem2 = (ReferralDataItem) newObj;
        Checks.checkNotNullParameter(referralDataItem, "oldItem");
        Checks.checkNotNullParameter(referralDataItem2, "newItem");
        // Ids go through Checks.areEqual rather than ==, unlike ReferralCommentsDiff.
        return Checks.areEqual(referralDataItem.getReferralId(), referralDataItem2.getReferralId());
    }
}
