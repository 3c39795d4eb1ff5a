/*
 * Saves a view's page, offset and orientation value during state saving: it writes them after the
 * superclass state into a Parcel and reads them back in the same order.
 */
package app.scroll;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class ScrollSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ScrollSavedState> CREATOR = new parcel.ParcelableCreator(25);
    public int page;
    public int offset;
    public int orientationValue;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.page);
        parcel.writeInt(this.offset);
        parcel.writeInt(this.orientationValue);
    }

    /**
     * Reads must follow the write order in writeToParcel (page, offset, orientationValue), or the
     * values are swapped.
     */
    public ScrollSavedState(Parcel parcel) {
        super(parcel);
        this.page = parcel.readInt();
        this.offset = parcel.readInt();
        this.orientationValue = parcel.readInt();
    }

    /**
     * Wraps the superclass's saved state. The three ints stay 0 until the caller sets them before
     * saving.
     */
    public ScrollSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
