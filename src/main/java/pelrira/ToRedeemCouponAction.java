/*
 * Navigation directions to the toRedeemCouponFragment destination, carrying a withdrawal amount, a
 * type, coupon data and a reward item. getArguments writes these into a new Bundle under fixed
 * keys. For each object it uses putParcelable when the class implements Parcelable, checked first,
 * then putSerializable when it implements Serializable, and otherwise leaves the key out. equals
 * and hashCode cover all four fields.
 */
package pelrira;

import android.os.Bundle;
import android.os.Parcelable;

import in.soltazo.partnerconnect.rest.response.VerifyCouponResponse;
import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;
import in.soltazo.partnerconnect.sukisaathi.R;

import androidx.navigation.NavDirections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ToRedeemCouponAction implements NavDirections {

	public final float withdrawalAmount;

	public final int type;

	public final VerifyCouponResponse couponData;

	public final RewardProductItem rewardItem;


	public ToRedeemCouponAction(float withdrawalAmount, int type, RewardProductItem rewardItem) {
		this.withdrawalAmount = withdrawalAmount;
		this.type = type;
		// This constructor always sets couponData to null, so coupon_data is written as a null
		// value and hashCode adds 0 for it.
		this.couponData = null;
		this.rewardItem = rewardItem;
	}

	@Override
	public final int getActionId() {
		return R.id.toRedeemCouponFragment;
	}

	@Override
	public final Bundle getArguments() {

		Bundle bundle = new Bundle();
		// lastStatus holds the current key name and is reassigned before each put.
		String lastStatus = "withdrawal_amount";
		float f = this.withdrawalAmount;
		bundle.putFloat(lastStatus, f);
		lastStatus = "type";
		int i = this.type;
		bundle.putInt(lastStatus, i);
		lastStatus = "coupon_data";

		Serializable serializable;
		Parcelable parcelable;
		// These checks depend only on the classes, so for a given build the same branch is taken
		// on every call.
		if(Parcelable.class.isAssignableFrom(VerifyCouponResponse.class)) {
			parcelable = (Parcelable)this.couponData;
			bundle.putParcelable(lastStatus, parcelable);
		} else if(Serializable.class.isAssignableFrom(VerifyCouponResponse.class)) {
			serializable = (Serializable)this.couponData;
			bundle.putSerializable(lastStatus, serializable);
		}

		lastStatus = "reward_item";
		if(Parcelable.class.isAssignableFrom(RewardProductItem.class)) {
			parcelable = (Parcelable)this.rewardItem;
			bundle.putParcelable(lastStatus, parcelable);
		} else if(Serializable.class.isAssignableFrom(RewardProductItem.class)) {
			serializable = (Serializable)(Object)this.rewardItem;
			bundle.putSerializable(lastStatus, serializable);
		}

		return bundle;
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof ToRedeemCouponAction)) {
			return false;
		} else {
			ToRedeemCouponAction otherAction = (ToRedeemCouponAction)other;
			// Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which
			// keeps equals consistent with floatToIntBits in hashCode.
			if(Float.compare(this.withdrawalAmount, otherAction.withdrawalAmount)!=0) {
				return false;
			} else if(this.type != otherAction.type) {
				return false;
			} else if(!Intrinsics.areEqual(this.couponData, otherAction.couponData)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.rewardItem, otherAction.rewardItem);
			}
		}
	}

	@Override
	public final int hashCode() {
		// The result is ((A*31 + T)*31 + C)*31 + R, where A is the amount's bits, T the type, and
		// C and R the coupon and item hashes with 0 for null; the arithmetic wraps on int
		// overflow.
		int hash = Float.floatToIntBits(this.withdrawalAmount) * 31;
		int fieldHash = this.type;
		hash = (hash + fieldHash) * 31;
		VerifyCouponResponse couponResponse = this.couponData;
		if(couponResponse==null) {
			fieldHash = 0;
		} else {
			fieldHash = couponResponse.hashCode();
		}

		int combined = (hash + fieldHash) * 31;
		RewardProductItem rewardProductItem = this.rewardItem;
		if(rewardProductItem!=null) {
			fieldHash = rewardProductItem.hashCode();
		} else {
			fieldHash = 0;
		}

		return combined + fieldHash;
	}

	@Override
	public final String toString() {
		// Lists all four fields, with the null couponData printed as null.
		return "ToRedeemCouponFragment(withdrawalAmount=" + this.withdrawalAmount + ", type=" + this.type + ", couponData=" + this.couponData + ", rewardItem=" + this.rewardItem + ")";
	}
}
