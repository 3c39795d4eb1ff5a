/*
 * Navigation arguments carrying one coupon id, read from a Bundle under the key "coupon_id". Two
 * instances are equal exactly when their ids match, and the hash is the id itself, which keeps
 * hashCode consistent with equals.
 */
package app.coupon2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class CouponDetailArgs implements NavArgs {

    public final int couponId;

    public CouponDetailArgs(int couponId) {
        this.couponId = couponId;
    }

    public static final CouponDetailArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the Bundle before any value is read from it.
        bundle.setClassLoader(CouponDetailArgs.class.getClassLoader());
        // Bundle.getInt returns 0 for a missing key, so presence is checked first to tell a
        // missing argument from a real id of 0.
        if (!bundle.containsKey("coupon_id")) {
            throw new IllegalArgumentException("Required argument \"coupon_id\" is missing and does not have an android:defaultValue");
        }
        return new CouponDetailArgs(bundle.getInt("coupon_id"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponDetailArgs)) {
            return false;
        }
        return this.couponId == ((CouponDetailArgs) obj).couponId;
    }

    @Override
    public final int hashCode() {
        return this.couponId;
    }

    @Override
    public final String toString() {
        return "CouponTransactionDetailFragmentArgs(couponId=" + this.couponId + ")";
    }
}
