/*
 * Handles taps on a sku quantity row, with kind choosing the action: 0 steps the quantity down, 1
 * steps it up, and any other value asks before removing. Each branch first clears focus from the
 * quantity input and does nothing when the holder has no sku. Quantity changes are set on the
 * SkuConfig and followed by a Runnable run through AsyncTask.execute. Removal goes through a
 * yes/no alert whose yes listener does the work.
 */
package app.cart;

import app.util.AppUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;

import app.helpers.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import in.soltazo.partnerconnect.sukisaathi.R;

public final class SkuQuantityClickListener implements View.OnClickListener {
    /**
     * 0 decreases, 1 increases, anything else removes.
     */
    public final int kind;
    public final SkuConfigViewHolder owner;
    /**
     * The adapter, used for its context when building dialogs and toasts.
     */
    public final CustomAttribAdapter holder;

    public SkuQuantityClickListener(SkuConfigViewHolder skuConfigViewHolder, CustomAttribAdapter customAttribAdapter, int i) {
        this.kind = i;
        this.owner = skuConfigViewHolder;
        this.holder = customAttribAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SkuConfigViewHolder skuConfigViewHolder = this.owner;
                Intrinsics.checkParameterIsNotNull(skuConfigViewHolder, "this$0");
                CustomAttribAdapter customAttribAdapter = this.holder;
                Intrinsics.checkParameterIsNotNull(customAttribAdapter, "this$1");
                ((EditText) skuConfigViewHolder.binding.quantityInput).clearFocus();
                SkuConfig skuConfig2 = skuConfigViewHolder.sku;
                if (skuConfig2 != null) {
                    // The next lower quantity comes from SkuConfig.stepQty with false; the step
                    // rule is not in this class.
                    double dStepQty = skuConfig2.stepQty(skuConfig2.getQty(), false);
                    // going below the minimum order quantity asks before removing the item
                    if (dStepQty < skuConfig2.getOrderQtyMin()) {
                        Context context = customAttribAdapter.context;
                        String string = context.getString(R.string.are_you_sure_you_want_to_remove);
                        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri…_sure_you_want_to_remove)");
                        // Example: with a minimum of 5 and a stepped value of 4, the dialog opens
                        // and qty is left unchanged; SkuDialogClickListener gets the sku, holder
                        // and adapter, and the no button has no listener.
                        AppHelper.showAlertDialog(context, string, context.getString(R.string.yes), context.getString(R.string.no), new SkuDialogClickListener(skuConfig2, skuConfigViewHolder, customAttribAdapter), null);
                        break;
                    } else {
                        // The new quantity is set before the background RefreshRunnable is started
                        // with the holder.
                        skuConfig2.setQty(dStepQty);
                        AsyncTask.execute(new RefreshRunnable(skuConfigViewHolder, 0));
                        break;
                    }
                }
                break;
            case 1:
                SkuConfigViewHolder skuConfigViewHolder3 = this.owner;
                Intrinsics.checkParameterIsNotNull(skuConfigViewHolder3, "this$0");
                CustomAttribAdapter customAttribAdapter2 = this.holder;
                Intrinsics.checkParameterIsNotNull(customAttribAdapter2, "this$1");
                ((EditText) skuConfigViewHolder3.binding.quantityInput).clearFocus();
                SkuConfig skuConfig3 = skuConfigViewHolder3.sku;
                if (skuConfig3 != null) {
                    double dStepQty2 = skuConfig3.stepQty(skuConfig3.getQty(), true);
                    // Stepping past the maximum shows a toast with the limit text and keeps the
                    // old quantity. Example: a maximum of 10 and a stepped value of 12 is refused.
                    if (dStepQty2 > skuConfig3.getOrderQtyMax()) {
                        AppUtils.showToast(customAttribAdapter2.context.getString(R.string.maximum_order_limit_is_) + skuConfig3.getOrderQtyMaxText());
                    } else {
                        skuConfig3.setQty(dStepQty2);
                        // The raised quantity is set first, then the sku is passed with code 21 to
                        // a runnable on a background thread.
                        AsyncTask.execute(new androidx.activity.m_2(21, skuConfig3));
                    }
                }
                break;
            default:
                SkuConfigViewHolder skuConfigViewHolder4 = this.owner;
                Intrinsics.checkParameterIsNotNull(skuConfigViewHolder4, "this$0");
                CustomAttribAdapter customAttribAdapter3 = this.holder;
                Intrinsics.checkParameterIsNotNull(customAttribAdapter3, "this$1");
                ((EditText) skuConfigViewHolder4.binding.quantityInput).clearFocus();
                // Remove asks for confirmation whatever the current quantity; DialogClickListener
                // with code 1 handles the answer.
                if (skuConfigViewHolder4.sku != null) {
                    Context context2 = customAttribAdapter3.context;
                    String string2 = context2.getString(R.string.are_you_sure_you_want_to_remove);
                    Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(R.stri…_sure_you_want_to_remove)");
                    AppHelper.showAlertDialog(context2, string2, context2.getString(R.string.yes), context2.getString(R.string.no), new DialogClickListener(1, skuConfigViewHolder4, customAttribAdapter3), null);
                    break;
                }
                break;
        }
    }
}
