/*
 * Typed navigation argument holding the referral item a comments screen was opened with.
 * fromBundle rebuilds it from the destination's argument Bundle. equals, hashCode and toString all
 * depend on that one item.
 */
package app.referral.comments2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import in.soltazo.partnerconnect.rest.response.partner_referral.PartnerFormDataItem;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralCommentsArgs implements NavArgs {
    public final PartnerFormDataItem referralItem;

    public ReferralCommentsArgs(PartnerFormDataItem partnerFormDataItem) {
        this.referralItem = partnerFormDataItem;
    }

    public static final ReferralCommentsArgs fromBundle(Bundle bundle) {
        PartnerFormDataItem partnerFormDataItem;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unmarshal the app's own
        // Parcelable or Serializable class.
        bundle.setClassLoader(ReferralCommentsArgs.class.getClassLoader());
        // Three failure cases: a missing key or a null value throws IllegalArgumentException, and
        // an item type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (bundle.containsKey("referral_item")) {
            if (Parcelable.class.isAssignableFrom(PartnerFormDataItem.class) || Serializable.class.isAssignableFrom(PartnerFormDataItem.class)) {
                partnerFormDataItem = (PartnerFormDataItem) bundle.get("referral_item");
                if (partnerFormDataItem == null) {
                    throw new IllegalArgumentException("Argument \"referral_item\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(PartnerFormDataItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"referral_item\" is missing and does not have an android:defaultValue");
        }
        return new ReferralCommentsArgs(partnerFormDataItem);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralCommentsArgs)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses the item's own equals.
        if (!Intrinsics.areEqual(this.referralItem, ((ReferralCommentsArgs) obj).referralItem)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.referralItem.hashCode();
    }

    public final String toString() {
        return "PartnerReferralCommentsFragmentArgs(referralItem=" + this.referralItem + ")";
    }
}
