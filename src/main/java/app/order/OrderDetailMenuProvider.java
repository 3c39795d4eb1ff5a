/*
 * Supplies the order detail toolbar menu. onCreateMenu inflates it and stores the bill item in the
 * fragment's editMenuItem and the comments item in its saveMenuItem. The order response callback
 * later shows or hides those items. Selecting bill opens the invoice display using the fragment's
 * invoice. Selecting comments requests the order's comments and passes them to OrderDetailCallback
 * with action 1.
 */
package app.order;

import app.util.AppUtils;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import in.soltazo.partnerconnect.rest.ProductService;
import in.soltazo.partnerconnect.rest.request.order.GetOrderRequest;
import in.soltazo.partnerconnect.rest.response.order.OrderInvoice;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment;

import androidx.core.view.MenuProvider;

import androidx.navigation.fragment.NavHostFragment;

public final class OrderDetailMenuProvider implements MenuProvider {
   public final OrderDetailFragment fragment;

   public OrderDetailMenuProvider(OrderDetailFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem menuItem) {
      int itemId = menuItem.getItemId();
      boolean handled = true;
      OrderDetailFragment fragment = this.fragment;
      if (itemId != R.id.bill) {
         if (itemId != R.id.comments) {
            // Returning false for any other item lets the host process it elsewhere.
            handled = false;
         } else {
            GetOrderRequest request = new GetOrderRequest();
            request.setOrderId(fragment.getViewModel().orderId);
            Context context = fragment.getContext();
            // No request is sent when the fragment is detached.
            if (context != null) {
               ProductService.INSTANCE.getPartnerOrderComments(context, request, new OrderDetailCallback(fragment, 1));
            }
         }
      } else {
         // The invoice is set only once the order has loaded, so a tap before that shows the retry
         // toast.
         OrderInvoice invoice = fragment.invoice;
         if (invoice != null) {
            try {
               NavHostFragment.findNavController(fragment).navigate(new ToDisplayInvoiceFragmentDirections(invoice));
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            AppUtils.showToast(fragment.getString(R.string.something_went_wrong_please_try_again));
         }
      }
      return handled;
   }

   @Override
   public final void onMenuClosed(Menu menu) {
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
      menuInflater.inflate(R.menu.order_detail_menu, menu);
      MenuItem bill = menu.findItem(R.id.bill);
      OrderDetailFragment fragment = this.fragment;
      // The field names cross over: the bill item goes into editMenuItem and the comments item
      // into saveMenuItem.
      fragment.editMenuItem = bill;
      fragment.saveMenuItem = menu.findItem(R.id.comments);
   }

   @Override
   public final void onPrepareMenu(Menu menu) {
   }
}
