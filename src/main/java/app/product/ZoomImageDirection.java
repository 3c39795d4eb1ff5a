/*
 * Navigation action to the zoom image screen, carrying an image link and an internal-image flag.
 * getArguments packs them under image_link and internal_image for the destination, and getActionId
 * returns the fixed action resource. equals and hashCode compare both values.
 */
package app.product;

import android.os.Bundle;

import in.soltazo.partnerconnect.sukisaathi.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomImageDirection implements NavDirections {
    public final String imageLink;
    public final boolean internalImage;
    public final int actionId;

    public ZoomImageDirection(String imageLink, boolean internalImage) {
        // A null link is rejected here, which lets hashCode call imageLink.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(imageLink, "imageLink");
        this.imageLink = imageLink;
        this.internalImage = internalImage;
        // Every instance gets the same action id, so equals and hashCode leave it out.
        this.actionId = R.id.toZoomImageFragment;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is built on each call, so changing the returned Bundle does not affect this
        // object.
        Bundle bundle = new Bundle();
        bundle.putString("image_link", this.imageLink);
        bundle.putBoolean("internal_image", this.internalImage);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ZoomImageDirection)) {
            return false;
        } else {
            ZoomImageDirection other = (ZoomImageDirection)obj;
            if (!Intrinsics.areEqual(this.imageLink, other.imageLink)) {
                return false;
            } else {
                return this.internalImage == other.internalImage;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For a link with hash 100 and internal set to true, the result is 100*31 + 1 = 3101.
        int linkHash = this.imageLink.hashCode();
        boolean internal = this.internalImage;
        return linkHash * 31 + (internal ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ToZoomImageFragment(imageLink=" + this.imageLink + ", internalImage=" + this.internalImage + ")";
    }
}
