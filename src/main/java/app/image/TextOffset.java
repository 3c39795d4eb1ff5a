/*
 * Parcelable text label with an x and a y offset. writeToParcel writes text, then x, then y, and
 * the Parcel constructor reads them back in that order, so the two must stay in step.
 */
package app.image;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableCreator;

public final class TextOffset implements Parcelable {
    /**
     * Android finds this static CREATOR field by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<TextOffset> CREATOR = new ParcelableCreator(26);
    public final String text;
    public final float x;
    public final float y;

    public TextOffset(String text, float ogX, float ogY) {
        this.text = text;
        this.x = ogX;
        this.y = ogY;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.text);
        parcel.writeFloat(this.x);
        parcel.writeFloat(this.y);
    }

    /**
     * Reads the string first, then x, then y, matching writeToParcel. Reordering either side would
     * swap the values.
     */
    public TextOffset(Parcel parcel) {
        this.text = parcel.readString();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
    }
}
