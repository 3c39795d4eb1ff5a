/*
 * NavController.navigate takes this object and reads the action id and the arguments bundle from
 * it. Two directions are equal when both the link and the flag match, and hashCode follows the
 * same two fields.
 */
package invoice.detail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * The invoice details screen's action to the zoom image screen, for an image of the invoice or of
 * its comments. The keys are the ones the zoom screen reads.
 */
public final class InvoiceImageDirection implements NavDirections {
    public final String imageLink;
    public final boolean internalImage;

    public InvoiceImageDirection(String imageLink, boolean internalImage) {
        // A null link throws here, before any field is set, so equals, hashCode and toString can
        // use imageLink without a null check.
        Intrinsics.checkNotNullParameter(imageLink, "imageLink");
        this.imageLink = imageLink;
        this.internalImage = internalImage;
    }

    @Override
    public int getActionId() {
        return R.id.toZoomImageFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("image_link", imageLink);
        result.putBoolean("internal_image", internalImage);
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InvoiceImageDirection)) {
            return false;
        }
        InvoiceImageDirection other = (InvoiceImageDirection) object;
        return imageLink.equals(other.imageLink) && internalImage == other.internalImage;
    }

    @Override
    public int hashCode() {
        // A link with hash h gives h*31+1 when internalImage is true and h*31 when it is false,
        // which matches equals.
        return imageLink.hashCode() * 31 + (internalImage ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ToZoomImageFragment(imageLink=" + imageLink + ", internalImage=" + internalImage + ")";
    }
}
