package in.soltazo.partnerconnect.rest.response.partner_invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceCommentsResponse implements Parcelable {
    public static final Parcelable.Creator<InvoiceCommentsResponse> CREATOR = new Creator();
    @SerializedName("data")
    private List<InvoiceCommentItem> commentsList = new ArrayList<>(0);

    public int describeContents() {
        return 0;
    }

    public final List<InvoiceCommentItem> getCommentsList() {
        return this.commentsList;
    }

    public final void setCommentsList(List<InvoiceCommentItem> commentsList) {
        Intrinsics.checkNotNullParameter(commentsList, "<set-?>");
        this.commentsList = commentsList;
    }

    /**
     * Writes the int 1 followed by the fields as a JSON string, so an instance rebuilt from a
     * parcel keeps its comments.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(1);
        parcel.writeString(new Gson().toJson(this));
    }

    public static final class Creator implements Parcelable.Creator<InvoiceCommentsResponse> {
        public final InvoiceCommentsResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the int and the JSON written by writeToParcel. The two must stay in step if more
            // fields are ever parceled.
            parcel.readInt();
            return new Gson().fromJson(parcel.readString(), InvoiceCommentsResponse.class);
        }

        public final InvoiceCommentsResponse[] newArray(int size) {
            return new InvoiceCommentsResponse[size];
        }
    }
}
