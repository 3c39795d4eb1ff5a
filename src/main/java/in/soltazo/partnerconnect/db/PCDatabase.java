package in.soltazo.partnerconnect.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cart.dao.CouponDao;
import app.cart.dao.RecordHolder;
import app.cart.dao.SkuConfigDao;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.CouponDetails;
import in.soltazo.partnerconnect.db.modals.SkuConfig;

/**
 * The app's local Room database ("sukisaathi.db", built in MyApplication): the product cart, the
 * SKU configurations of custom cart items and the coupons added for a multi-coupon redemption.
 * Room finds the implementation, PCDatabase_Impl, by name.
 */
@Database(entities = {Cart.class, SkuConfig.class, CouponDetails.class}, version = 1, exportSchema = false)
public abstract class PCDatabase extends RoomDatabase {

    public abstract RecordHolder cartDao();

    public abstract SkuConfigDao skuConfigDao();

    public abstract CouponDao couponDao();

    // The callers name the same DAOs in several ways; each name returns the one instance.

    public final RecordHolder getCartDao() {
        return cartDao();
    }

    public final RecordHolder getRecordDao() {
        return cartDao();
    }

    public final RecordHolder recordHolder() {
        return cartDao();
    }

    public final SkuConfigDao getSkuConfigDao() {
        return skuConfigDao();
    }

    public final CouponDao getCouponDao() {
        return couponDao();
    }
}
