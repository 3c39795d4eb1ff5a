/*
 * Carries the navigation arguments of the redeem coupon screen: a withdrawal amount, a type, and
 * an optional coupon or reward item. fromBundle reads each key only when it is present. Missing
 * keys give an amount of 0, type 1 and null objects. Equality, hashing and text form use the four
 * primary fields, and the mirror fields always hold the same values.
 */
package app.callbacks2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

import in.soltazo.partnerconnect.rest.response.VerifyCouponResponse;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;

import java.io.Serializable;

/**
 * Instances cannot change after construction, since every field is final.
 */
public final class RedeemCouponFragmentArgs implements NavArgs {
    public final float withdrawalAmount;
    public final int type;
    public final VerifyCouponResponse couponData;
    public final RewardProductItem rewardItem;
    /** withdrawalAmount, couponData and rewardItem under the names the dialog listeners read. */
    public final float amount;
    public final VerifyCouponResponse couponResponse;
    public final RewardProductItem rewardProductItem;

    /**
     * The same three values are stored twice, so both names stay equal for the life of the object.
     */
    public RedeemCouponFragmentArgs(float withdrawalAmount, int type, VerifyCouponResponse couponData, RewardProductItem rewardItem) {
        this.withdrawalAmount = withdrawalAmount;
        this.type = type;
        this.couponData = couponData;
        this.rewardItem = rewardItem;
        this.amount = withdrawalAmount;
        this.couponResponse = couponData;
        this.rewardProductItem = rewardItem;
    }

    public static final RedeemCouponFragmentArgs fromBundle(Bundle bundle) {
        float withdrawalAmount = 0.0f;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so that Parcelable payloads of app classes can
        // be rebuilt.
        bundle.setClassLoader(RedeemCouponFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("withdrawal_amount")) {
            withdrawalAmount = bundle.getFloat("withdrawal_amount");
        }
        int type = 1;
        if (bundle.containsKey("type")) {
            type = bundle.getInt("type");
        }
        VerifyCouponResponse couponData = null;
        if (bundle.containsKey("coupon_data")) {
            // The type check throws UnsupportedOperationException if the class is neither
            // Parcelable nor Serializable, even when the stored value is null.
            if (Parcelable.class.isAssignableFrom(VerifyCouponResponse.class) || Serializable.class.isAssignableFrom(VerifyCouponResponse.class)) {
                // A present key with a null value still yields null.
                couponData = (VerifyCouponResponse) bundle.get("coupon_data");
            } else {
                throw new UnsupportedOperationException(VerifyCouponResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        RewardProductItem rewardItem = null;
        if (bundle.containsKey("reward_item")) {
            if (Parcelable.class.isAssignableFrom(RewardProductItem.class) || Serializable.class.isAssignableFrom(RewardProductItem.class)) {
                rewardItem = (RewardProductItem) bundle.get("reward_item");
            } else {
                throw new UnsupportedOperationException(RewardProductItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return new RedeemCouponFragmentArgs(withdrawalAmount, type, couponData, rewardItem);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedeemCouponFragmentArgs)) {
            return false;
        }
        RedeemCouponFragmentArgs otherArgs = (RedeemCouponFragmentArgs) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // floatToIntBits in hashCode.
        if (Float.compare(withdrawalAmount, otherArgs.withdrawalAmount) != 0) {
            return false;
        }
        if (type != otherArgs.type) {
            return false;
        }
        // Payload objects are compared with their own equals, and two nulls count as equal.
        if (!Intrinsics.areEqual(couponData, otherArgs.couponData)) {
            return false;
        }
        return Intrinsics.areEqual(rewardItem, otherArgs.rewardItem);
    }

    @Override
    public int hashCode() {
        // For amount 0, type 1 and both objects null, this gives 0, then 1, then 31, then 961.
        int result = Float.floatToIntBits(withdrawalAmount);
        result = result * 31 + type;
        int couponHash = (result * 31) + (couponData == null ? 0 : couponData.hashCode());
        return couponHash * 31 + (rewardItem == null ? 0 : rewardItem.hashCode());
    }

    @Override
    public String toString() {
        // The mirror fields are left out because they repeat the printed ones.
        return "RedeemCouponFragmentArgs(withdrawalAmount=" + withdrawalAmount + ", type=" + type + ", couponData=" + couponData + ", rewardItem=" + rewardItem + ")";
    }
}
