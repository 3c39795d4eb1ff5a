/*
 * Navigation action to the redeem-coupon screen. It carries a withdrawal amount, a type code and a
 * reward item, which getArguments packs into a bundle under fixed keys. Coupon data is also part
 * of the arguments, but this constructor always sets it to null, so it is sent as a null entry.
 * equals, hashCode and toString cover all four fields.
 */
package app.reward;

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
      // This constructor always sets this to null, so the bundle's coupon_data entry is null.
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
      bundle.putFloat("withdrawal_amount", this.withdrawalAmount);
      bundle.putInt("type", this.type);
      // Each object is stored as a Parcelable if its class implements Parcelable, otherwise as a
      // Serializable; if it is neither, its key is left out. The check looks at the declared
      // class, not the value, so a null value is still put under its key.
      if(Parcelable.class.isAssignableFrom(VerifyCouponResponse.class)) {
         VerifyCouponResponse couponData = this.couponData;
         bundle.putParcelable("coupon_data", couponData);
      } else if(Serializable.class.isAssignableFrom(VerifyCouponResponse.class)) {
         VerifyCouponResponse couponData = this.couponData;
         bundle.putSerializable("coupon_data", (Serializable)couponData);
      }

      RewardProductItem rewardItem = this.rewardItem;
      if(Parcelable.class.isAssignableFrom(RewardProductItem.class)) {
         bundle.putParcelable("reward_item", rewardItem);
      } else if(Serializable.class.isAssignableFrom(RewardProductItem.class)) {
         bundle.putSerializable("reward_item", (Serializable)(Object)rewardItem);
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
         ToRedeemCouponAction action = (ToRedeemCouponAction)other;
         float otherAmount = action.withdrawalAmount;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
         // which keeps equals consistent with the floatToIntBits hash.
         if(Float.compare(this.withdrawalAmount, otherAmount) != 0) {
            return false;
         } else {
            int type = this.type;
            int otherType = action.type;
            if(type != otherType) {
               return false;
            } else {
               VerifyCouponResponse couponData = this.couponData;
               VerifyCouponResponse otherCouponData = action.couponData;
               if(!Intrinsics.areEqual(couponData, otherCouponData)) {
                  return false;
               } else {
                  RewardProductItem rewardItem = this.rewardItem;
                  RewardProductItem otherRewardItem = action.rewardItem;
                  if(!Intrinsics.areEqual(rewardItem, otherRewardItem)) {
                     return false;
                  } else {
                     boolean equal = true;
                     return equal;
                  }
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int amountBits = Float.floatToIntBits(this.withdrawalAmount);
      // Fields are folded in order as h*31 + next, with null objects counting as 0. Example:
      // amount 0.0 (bits 0) and type 2 give (0*31+2)*31 = 62; with a null coupon this becomes
      // (62+0)*31 = 1922, and then the item's hash is added.
      int hash = (amountBits * 31 + this.type) * 31;
      VerifyCouponResponse couponData = this.couponData;
      int itemHash = 0;
      int couponHash;
      if(couponData == null) {
         couponHash = 0;
      } else {
         couponHash = couponData.hashCode();
      }

      int result = (hash + couponHash) * 31;
      RewardProductItem rewardItem = this.rewardItem;
      if(rewardItem != null) {
         itemHash = rewardItem.hashCode();
      }

      result += itemHash;
      return result;
   }

   @Override
   public final String toString() {
      // The text starts with "ToRedeemCouponFragment(" rather than this class's own name.
      StringBuilder builder = new StringBuilder("ToRedeemCouponFragment(withdrawalAmount=");
      builder.append(this.withdrawalAmount);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", couponData=");
      builder.append(this.couponData);
      builder.append(", rewardItem=");
      builder.append(this.rewardItem);
      builder.append(")");
      return builder.toString();
   }
}
