package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.image.TextOffset;
import app.scroll.ScrollSavedState;

/**
 * Parcelable.Creator shared by several parcelable classes; kind names the class it rebuilds.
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
            default:
                throw new IllegalStateException("No parcelable class for kind " + kind);
        }
    }
}
