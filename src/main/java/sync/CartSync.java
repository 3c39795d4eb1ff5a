package sync;

import in.soltazo.partnerconnect.utils.ProgressLoader;

/**
 * Runs after a cart sheet is cancelled (app.cart.TaskRunnable kinds 2 and 3, posted 100 ms after
 * the sheet showed the loader). The cart screens observe the Cart table, so they already show the
 * stored rows; what is left is to take the loader down.
 */
public final class CartSync {

    private CartSync() {
    }

    public static void refresh() {
        ProgressLoader.stop();
    }
}
