/*
 * Carries the point and cash amounts from the summary part of the home stats reply, split into
 * pending, confirmed and redeemed, plus a lastUpdated string. Gson fills it from JSON, and the
 * same Gson mapping carries it through a Parcel. writeToParcel stores a marker int and then the
 * whole object as JSON; Creator reads the int back, discards it, and rebuilds the object from the
 * JSON. getTotalPoints and getTotalCash work out their results from the three stored parts on
 * every call.
 */
package in.soltazo.partnerconnect.rest.response.home_stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HomeStatsSummary implements Parcelable {

    @SerializedName("pen_points")
    private double pendingPoints;

    @SerializedName("pen_cash")
    private double pendingCash;

    @SerializedName("conf_points")
    private double confirmedPoints;

    @SerializedName("conf_cash")
    private double confirmedCash;

    @SerializedName("redeemed_points")
    private double redeemedPoints;

    @SerializedName("redeemed_cash")
    private double redeemedCash;

    @SerializedName("last_updated")
    private String lastUpdated = "";

    /**
     * The parcel holds one int followed by the fields as a JSON string. createFromParcel must read
     * exactly what writeToParcel writes, so change both together.
     */
    public static final android.os.Parcelable.Creator<HomeStatsSummary> CREATOR = new Creator();

    /**
     * Gson's fromJson runs the no-argument constructor, so lastUpdated keeps its empty default for
     * any JSON that lacks last_updated.
     */
    public static final class Creator implements android.os.Parcelable.Creator<HomeStatsSummary> {
        @Override
        public final HomeStatsSummary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The int is read only to step past it; its value is not checked.
            parcel.readInt();
            return new Gson().fromJson(parcel.readString(), HomeStatsSummary.class);
        }

        @Override
        public final HomeStatsSummary[] newArray(int size) {
            return new HomeStatsSummary[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final double getConfirmedCash() {
        return confirmedCash;
    }

    public final double getConfirmedPoints() {
        return confirmedPoints;
    }

    public final String getLastUpdated() {
        return lastUpdated;
    }

    public final double getPendingCash() {
        return pendingCash;
    }

    public final double getPendingPoints() {
        return pendingPoints;
    }

    public final double getRedeemedCash() {
        return redeemedCash;
    }

    public final double getRedeemedPoints() {
        return redeemedPoints;
    }

    /**
     * Sums the three cash parts each time it is called, so a setter changes the total at once. For
     * example, pending 10, confirmed 20 and redeemed 5 return 35.
     */
    public final double getTotalCash() {
        return pendingCash + confirmedCash + redeemedCash;
    }

    /**
     * Same rule for points: pending 100, confirmed 50 and redeemed 25 give 175.
     */
    public final double getTotalPoints() {
        return pendingPoints + confirmedPoints + redeemedPoints;
    }

    public final void setConfirmedCash(double confirmedCash) {
        this.confirmedCash = confirmedCash;
    }

    public final void setConfirmedPoints(double confirmedPoints) {
        this.confirmedPoints = confirmedPoints;
    }

    public final void setLastUpdated(String lastUpdated) {
        Intrinsics.checkNotNullParameter(lastUpdated, "<set-?>");
        this.lastUpdated = lastUpdated;
    }

    public final void setPendingCash(double pendingCash) {
        this.pendingCash = pendingCash;
    }

    public final void setPendingPoints(double pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public final void setRedeemedCash(double redeemedCash) {
        this.redeemedCash = redeemedCash;
    }

    public final void setRedeemedPoints(double redeemedPoints) {
        this.redeemedPoints = redeemedPoints;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
        // Gson skips static fields, so CREATOR stays out and only the seven data fields go into
        // the JSON, under their SerializedName keys.
        parcel.writeString(new Gson().toJson(this));
    }
}
