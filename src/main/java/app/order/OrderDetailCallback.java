/*
 * Handles the server results of the order detail screen's background calls, with the branch fixed
 * by the action code given at construction. Action 0 takes an uploaded image path. On success it
 * adds that path to the fragment's media adapter and clears the pending invoice file. Action 1
 * shows the returned order comments in a dialog. Any other action reloads the order after a
 * successful call. onResponse dispatches every action, and each non-zero action goes through
 * handleResponse.
 */
package app.order;

import app.util.AppUtils;

import app.cart.MediaAdapter;
import app.cart.MultiTypeAdapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;



import app.callback.ResponseCallback;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.product.ProductMedia;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;

import util.DialogDismissListener;

public final class OrderDetailCallback implements ResponseCallback {
   /**
    * Selects the branch: 0 expects a String path, 1 a comment list wrapped in GenericResponse, and
    * any other value only needs success to trigger a reload.
    */
   public final int action;
   public final OrderDetailFragment fragment;

   public OrderDetailCallback(OrderDetailFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Runs for every action except 0 and expects the result already cast to GenericResponse.
    */
   public final void handleResponse(Pair error, GenericResponse response) {
      OrderDetailFragment fragment = this.fragment;
      switch (this.action) {
         case 1:
            if (error == null && response != null) {
               // The payload is read as a raw List of comment items, so a payload of any other
               // type fails here with a ClassCastException.
               List comments = (List) response.getT();
               if (comments != null) {
                  // A null context means the fragment is detached, so the comments are dropped
                  // without a dialog or toast.
                  Context context = fragment.getContext();
                  if (context != null) {
                     if (!((Collection) comments).isEmpty()) {
                        Dialog dialog = new Dialog(context);
                        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                        // setContentView.
                        dialog.requestWindowFeature(1);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.order_comment_dialog);
                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view);
                        ImageView close = (ImageView) dialog.findViewById(R.id.close);
                        MultiTypeAdapter adapter = new MultiTypeAdapter(1);
                        recyclerView.setAdapter(adapter);
                        adapter.replaceItems(comments);
                        close.setOnClickListener(new DialogDismissListener(dialog, 0));
                        dialog.show();
                     } else {
                        // An empty comment list shows a toast instead of an empty dialog.
                        AppUtils.showToast(fragment.getString(R.string.no_data_found_camelcase));
                     }
                  }
               }
            }
            return;
         default:
            // Failed calls are ignored here, and only a success reloads the order.
            if (error == null && response != null) {
               fragment.loadOrder();
            }
            return;
      }
   }

   @Override
   public final void onResponse(Pair error, Object result) {
      switch (this.action) {
         case 0:
            String path = (String) result;
            // A non-empty path with no error counts as success, and an empty path without an error
            // gets the generic retry toast.
            if (error == null) {
               if (AppUtils.isNotEmpty(path)) {
                  OrderDetailFragment fragment = this.fragment;
                  AppUtils.showToast(fragment.getString(R.string.image_uploaded_successfully));
                  if (fragment.mediaAdapter != null) {
                     ProductMedia media = new ProductMedia();
                     media.setPath(AppUtils.orEmpty(path));
                     MediaAdapter mediaAdapter = fragment.mediaAdapter;
                     if (mediaAdapter != null) {
                        mediaAdapter.addMedia(media);
                     }
                  }
                  // The pending invoice uri and file are cleared only after a successful upload,
                  // so a failed upload leaves them set.
                  fragment.invoicePdfUri = null;
                  fragment.invoiceFile = null;
               } else {
                  AppUtils.showToast(R.string.something_went_wrong_please_try_again);
               }
            } else {
               // On failure the pair's second element carries the message shown to the user.
               AppUtils.showToast((String) error.second);
            }
            return;
         case 1:
            // Both non-zero cases delegate, and handleResponse then separates action 1 from the
            // rest.
            this.handleResponse(error, (GenericResponse) result);
            return;
         default:
            this.handleResponse(error, (GenericResponse) result);
            return;
      }
   }
}
