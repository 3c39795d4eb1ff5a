package app.tasks;

import app.helpers.AppHelper;

/**
 * Database work run off the main thread; kind picks the job. Kind 1, after an order is placed:
 * the cart and its SKU configurations are emptied.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;

    public BackgroundTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                AppHelper.getDatabase().cartDao().deleteAllCarts();
                AppHelper.getDatabase().skuConfigDao().deleteAllSkuConfigs();
                break;
            default:
                break;
        }
    }
}
