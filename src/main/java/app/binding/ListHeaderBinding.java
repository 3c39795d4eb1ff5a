/*
 * Holds a header's title label and its item list as fields, which the constructor copies from its
 * arguments.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListHeaderBinding {
    public final RecyclerView itemList;
    public final TextView titleLabel;

    public ListHeaderBinding(ConstraintLayout layout, TextView titleLabel, RecyclerView itemList, int index) {
        this.titleLabel = titleLabel;
        this.itemList = itemList;
    }
}
