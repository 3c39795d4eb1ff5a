/*
 * Parcelable creator that hands each parcel to the CouponDetails constructor taking a Parcel.
 */
package comparators;

import android.os.Parcel;
import android.os.Parcelable;

import in.soltazo.partnerconnect.db.modals.CouponDetails;

/**
 * Rebuilds a CouponDetails with its Parcel constructor.
 */
public final class CouponDetailsCreator implements Parcelable.Creator<CouponDetails> {

    @Override
    public final CouponDetails createFromParcel(Parcel parcel) {
        return new CouponDetails(parcel);
    }

    @Override
    public final CouponDetails[] newArray(int size) {
        // Every slot starts as null, ready for the Parcel code to fill.
        return new CouponDetails[size];
    }
}
