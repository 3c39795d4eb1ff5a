/*
 * Typed navigation arguments for the reward product screen: the redeemable points and the reward
 * item. fromBundle reads both from a bundle and throws an IllegalArgumentException when either key
 * is absent or the item is null. equals, hashCode and toString cover both fields.
 */
package app.reward;

import android.os.Bundle;
import android.os.Parcelable;

import in.soltazo.partnerconnect.rest.response.reward.catalogue.RewardProductItem;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import common.StringConcatHelper;

public final class RewardProductItemFragmentArgs implements NavArgs {
   public final int redeemablePoints;
   public final RewardProductItem rewardItem;

   public RewardProductItemFragmentArgs(int redeemablePoints, RewardProductItem rewardItem) {
      this.redeemablePoints = redeemablePoints;
      this.rewardItem = rewardItem;
   }

   public static final RewardProductItemFragmentArgs fromBundle(Bundle bundle) {
      // If this check fails, the points argument is treated as missing. The points are read before
      // the item is looked at.
      if(StringConcatHelper.containsArgument(bundle, "bundle", RewardProductItemFragmentArgs.class, "redeemable_points")) {
         int redeemablePoints = bundle.getInt("redeemable_points");
         if(bundle.containsKey("reward_item")) {
            // The type check comes before the read, so a RewardProductItem that is neither
            // Parcelable nor Serializable throws UnsupportedOperationException even when the key
            // is present.
            if(!Parcelable.class.isAssignableFrom(RewardProductItem.class) && !Serializable.class.isAssignableFrom(RewardProductItem.class)) {
               throw new UnsupportedOperationException(RewardProductItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            } else {
               Object rewardItem = bundle.get("reward_item");
               // A key that is present with a null value is rejected separately from a missing
               // key, so fromBundle never builds args with a null item.
               if(rewardItem != null) {
                  return new RewardProductItemFragmentArgs(redeemablePoints, (RewardProductItem)rewardItem);
               } else {
                  throw new IllegalArgumentException("Argument \"reward_item\" is marked as non-null but was passed a null value.");
               }
            }
         } else {
            throw new IllegalArgumentException("Required argument \"reward_item\" is missing and does not have an android:defaultValue");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"redeemable_points\" is missing and does not have an android:defaultValue");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RewardProductItemFragmentArgs)) {
         return false;
      } else {
         RewardProductItemFragmentArgs args = (RewardProductItemFragmentArgs)other;
         boolean equal;
         // Points are compared first. areEqual then handles null items and otherwise uses the
         // item's equals.
         if(this.redeemablePoints != args.redeemablePoints) {
            equal = false;
         } else if(!Intrinsics.areEqual(this.rewardItem, args.rewardItem)) {
            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
   }

   @Override
   public final int hashCode() {
      int hash = this.redeemablePoints * 31;
      RewardProductItem rewardItem = this.rewardItem;
      // Example: 100 points give 3100 plus the item's hash code; int overflow simply wraps.
      int result = hash + rewardItem.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      // Produces text such as RewardProductItemFragmentArgs(redeemablePoints=100, rewardItem=...),
      // using the item's own toString.
      StringBuilder builder = new StringBuilder("RewardProductItemFragmentArgs(redeemablePoints=");
      builder.append(this.redeemablePoints);
      builder.append(", rewardItem=");
      builder.append(this.rewardItem);
      builder.append(")");
      return builder.toString();
   }
}
