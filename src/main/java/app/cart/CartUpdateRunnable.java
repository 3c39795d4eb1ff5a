/*
 * Runs cart database work for a product row, with the action chosen by an integer kind. Kind 0
 * looks up the Cart for the response's SKU, stores the result on the CartViewHolder2 and posts a
 * CartQuantityUpdater to the row's container. That updater gets kind 1 when a cart entry exists
 * and kind 2 when it does not. Any other kind adds the product to the cart. An existing entry for
 * the SKU has its quantity stepped up; otherwise a new Cart filled from the response is inserted.
 * The DAO calls run on whichever thread runs this runnable, and view work is sent through
 * View.post.
 */
package app.cart;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cart.dao.RecordHolder;
import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.rest.response.product.ProductResponse;
import app.common.CartRowBinding;

public final class CartUpdateRunnable implements Runnable {
   public final int kind;
   public final CartViewHolder2 owner;
   public final ProductResponse response;

   public CartUpdateRunnable(CartViewHolder2 owner, ProductResponse response, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.response = response;
   }

   @Override
   public void run() {
      switch (this.kind) {
         case 0: {
            MyApplication app = MyApplication.instance;
            // The lookup result is written to owner.cart before the branch, so the posted updater
            // can read it from the holder. When no entry matches, owner.cart becomes null.
            Cart cart = this.owner.cart = AppHelper.getDatabase().getCartDao().findCartBySkuId(this.response.getSkuId());
            CartRowBinding binding = this.owner.binding;
            // View.post queues the updater on the UI thread, since this runnable may be on a
            // worker thread.
            if (cart != null) {
               ((ConstraintLayout) binding.container).post(new CartQuantityUpdater(this.owner, 1));
            } else {
               ((ConstraintLayout) binding.container).post(new CartQuantityUpdater(this.owner, 2));
            }
            break;
         }
         default: {
            MyApplication app = MyApplication.instance;
            RecordHolder cartDao = AppHelper.getDatabase().getCartDao();
            // A full Cart is built from the response before the lookup. It is saved only when no
            // entry for the SKU exists.
            Cart it = new Cart();
            this.response.getProductId();
            it.setProductId(this.response.getProductId());
            it.setSkuId(this.response.getSkuId());
            it.setProductImage(this.response.getProductImage());
            it.setProductName(this.response.getDisplayname());
            it.setOfferPrice(this.response.getOfferPriceDouble());
            // The quoted price starts at 0.0. The product's own prices go into offerPrice and
            // productPrice.
            it.setQuotedPrice(0.0D);
            it.setRewardPoints(this.response.getRewardPoints());
            it.setGstRate(this.response.getGstRate());
            it.setProductPrice(this.response.getPriceDouble());
            it.setOrderingUnit(this.response.getOrderingUnit());
            it.setOrderQtyType(this.response.getOrderQtyType());
            it.setOrderQtyMin(this.response.getOrderQtyMin());
            it.setOrderInitialQty(this.response.getOrderInitialQty());
            it.setOrderQtyMax(this.response.getOrderQtyMax());
            it.setPerfValue(this.response.getPerfValue());
            it.setPerfValueUnitId(this.response.getPerfValueUnitId());
            it.setPerfUnitName(this.response.getPerfUnitName());
            it.setOrderQtyPrecision(this.response.getOrderQtyPrecision());
            Cart get = cartDao.findCartBySkuId(this.response.getSkuId());
            if (get != null) {
               // An existing entry's quantity becomes response.updateQty(currentQty, true), and
               // that row is updated in place. The Cart built above is not used on this path.
               get.setQty(this.response.updateQty(get.getQty(), true));
               cartDao.updateCart(get);
            } else {
               // A new entry starts at the product's initial order quantity, not at its minimum.
               it.setQty(this.response.getOrderInitialQty());
               cartDao.insertCart(it);
            }
            break;
         }
      }

   }
}
