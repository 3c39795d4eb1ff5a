package host;

import android.os.Parcel;
import android.os.Parcelable;

import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;

/**
 * The Parcelable creator shared by the cart records; the index picks the record: 27 Cart,
 * 28 SkuConfig, 29 SkuConfigAttrib. Their writeToParcel writes only a marker int, so a record read
 * back from a Parcel is a fresh default one.
 */
@SuppressWarnings("rawtypes")
public final class HostActivity implements Parcelable.Creator {
    public final int index;

    public HostActivity(int index) {
        this.index = index;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        switch (index) {
            case 27:
                return new Cart();
            case 28:
                return new SkuConfig();
            default:
                return new SkuConfigAttrib();
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (index) {
            case 27:
                return new Cart[size];
            case 28:
                return new SkuConfig[size];
            default:
                return new SkuConfigAttrib[size];
        }
    }
}
