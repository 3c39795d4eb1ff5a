package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import app.image.TextOffset;
import app.scroll.ScrollSavedState;
import in.soltazo.partnerconnect.db.modals.Cart;
import in.soltazo.partnerconnect.db.modals.SkuConfig;
import in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib;

/**
 * Parcelable.Creator shared by several parcelable classes; kind names the class it rebuilds:
 * 25 ScrollSavedState, 26 TextOffset, 27 Cart, 28 SkuConfig, 29 SkuConfigAttrib. Cart and
 * SkuConfigAttrib write a marker int followed by their fields as a JSON string. SkuConfig writes
 * only a marker int, so a SkuConfig read back from a Parcel is a fresh default one.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 25:
                return new ScrollSavedState(parcel);
            case 26:
                return new TextOffset(parcel);
            case 27:
                parcel.readInt();
                return new Gson().fromJson(parcel.readString(), Cart.class);
            case 28:
                parcel.readInt();
                return new SkuConfig();
            case 29:
                parcel.readInt();
                return new Gson().fromJson(parcel.readString(), SkuConfigAttrib.class);
            default:
                throw new IllegalStateException("No parcelable class for kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 25:
                return new ScrollSavedState[size];
            case 26:
                return new TextOffset[size];
            case 27:
                return new Cart[size];
            case 28:
                return new SkuConfig[size];
            case 29:
                return new SkuConfigAttrib[size];
            default:
                throw new IllegalStateException("No parcelable class for kind " + kind);
        }
    }
}
