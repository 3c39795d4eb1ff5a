package app.cart;

import app.helpers.AppHelper;
import in.soltazo.partnerconnect.app.MyApplication;

public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final SkuConfigViewHolder owner;

    public RefreshRunnable(SkuConfigViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every kind, 0 or any other, ends in the same call, which stores the owner's sku config
        // with its changed quantity.
        switch (kind) {
            case 0:
                SkuConfigViewHolder viewHolder = owner;
                MyApplication application = MyApplication.instance;
                AppHelper.getDatabase().getSkuConfigDao().updateSkuConfig(viewHolder.sku);
                break;
            default:
                viewHolder = owner;
                MyApplication currentApplication = MyApplication.instance;
                AppHelper.getDatabase().getSkuConfigDao().updateSkuConfig(viewHolder.sku);
        }
    }
}
