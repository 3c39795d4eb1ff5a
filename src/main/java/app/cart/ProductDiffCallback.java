/*
 * Tells DiffUtil how to compare product lists. Two entries are the same item when their SKU ids
 * match, and a matched row is redrawn unless the two responses are equal by equals.
 */
package app.cart;

import androidx.recyclerview.widget.DiffUtil;

import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDiffCallback extends DiffUtil.ItemCallback<ProductResponse> {
   /**
    * Holds no state, so one shared instance can serve every list that uses it.
    */
   public static final ProductDiffCallback INSTANCE = new ProductDiffCallback();

   @Override
   public boolean areContentsTheSame(ProductResponse oldItem, ProductResponse newItem) {
      // Goes through ProductResponse.equals, so which fields count for a redraw depends on that
      // method.
      return Intrinsics.areEqual(oldItem, newItem);
   }

   @Override
   public boolean areItemsTheSame(ProductResponse oldItem, ProductResponse newItem) {
      // Intrinsics.areEqual is null-safe, so two products whose SKU ids are both null count as the
      // same item.
      return Intrinsics.areEqual(oldItem.getSkuId(), newItem.getSkuId());
   }
}
