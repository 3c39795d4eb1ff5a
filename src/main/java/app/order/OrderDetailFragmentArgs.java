/*
 * Carries the one required navigation argument of the order detail screen: the order id read from
 * the bundle key "order_id". Two instances are equal exactly when their ids match.
 */
package app.order;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class OrderDetailFragmentArgs implements NavArgs {
   public final int orderId;

   public OrderDetailFragmentArgs(int orderId) {
      this.orderId = orderId;
   }

   public static final OrderDetailFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // The class loader is set before the bundle is read so that any Parcelable values in it
      // unmarshal with the app's classes.
      bundle.setClassLoader(OrderDetailFragmentArgs.class.getClassLoader());
      // The key is checked first because getInt returns 0 for a missing key, which would pass
      // silently as order 0.
      if (!bundle.containsKey("order_id")) {
         throw new IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue");
      }
      int orderId = bundle.getInt("order_id");
      return new OrderDetailFragmentArgs(orderId);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OrderDetailFragmentArgs)) {
         return false;
      } else {
         OrderDetailFragmentArgs args = (OrderDetailFragmentArgs) other;
         return this.orderId == args.orderId;
      }
   }

   @Override
   public final int hashCode() {
      // The id itself is the hash, which stays consistent with equals comparing only the id.
      return this.orderId;
   }

   @Override
   public final String toString() {
      // For example, id 42 gives "OrderDetailFragmentArgs(orderId=42)".
      StringBuilder builder = new StringBuilder();
      builder.append("OrderDetailFragmentArgs(orderId=");
      builder.append(this.orderId);
      builder.append(')');
      return builder.toString();
   }
}
