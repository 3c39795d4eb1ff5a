/*
 * Dialog button handler that ignores which button was pressed. It runs a SkuConfigUpdateRunnable
 * with the sku config, row holder and adapter on AsyncTask's serial background executor, which
 * keeps the work off the UI thread.
 */
package app.cart;

import android.content.DialogInterface;
import android.os.AsyncTask;

import in.soltazo.partnerconnect.db.modals.SkuConfig;

public final class SkuDialogClickListener implements DialogInterface.OnClickListener {
    public final SkuConfig skuConfig;
    public final SkuConfigViewHolder owner;
    public final CustomAttribAdapter outer;

    public SkuDialogClickListener(SkuConfig skuConfig,
            SkuConfigViewHolder owner, CustomAttribAdapter outer) {
        this.skuConfig = skuConfig;
        this.owner = owner;
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AsyncTask.execute(new SkuConfigUpdateRunnable(skuConfig, owner, outer));
    }
}
