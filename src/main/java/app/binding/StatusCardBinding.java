/*
 * Holds a status card's MaterialCardView, icon and three text labels as fields, so callers set the
 * icon and texts without view lookups. The constructor copies its arguments, storing
 * captionLabelView as captionLabel.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class StatusCardBinding {
    public final MaterialCardView cardView;
    public final ImageView iconImage;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final TextView captionLabel;

    public StatusCardBinding(MaterialCardView cardView, ImageView iconImage, TextView titleLabel, TextView subtitleLabel, TextView captionLabelView, int index) {
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.captionLabel = captionLabelView;
    }
}
