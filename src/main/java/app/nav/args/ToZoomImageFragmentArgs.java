/*
 * Navigation directions to a zoom image destination, carrying an image link and an internal image
 * flag that getArguments writes under "image_link" and "internal_image" into a new Bundle on each
 * call. The action id is always R.id.toZoomImageFragment, and equality, hashing and toString use
 * only the link and the flag.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToZoomImageFragmentArgs implements NavDirections {
    public final boolean internalImage;
    public final String imageLink;
    public final int actionId;

    public ToZoomImageFragmentArgs(String imageLink, boolean internalImage) {
        // Rejecting a null link here is what lets hashCode call imageLink.hashCode without a
        // check.
        Intrinsics.checkNotNullParameter(imageLink, "imageLink");
        this.imageLink = imageLink;
        this.internalImage = internalImage;
        this.actionId = R.id.toZoomImageFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("image_link", this.imageLink);
        result.putBoolean("internal_image", this.internalImage);
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToZoomImageFragmentArgs)) {
            return false;
        }
        ToZoomImageFragmentArgs other = (ToZoomImageFragmentArgs)object;
        if (!Intrinsics.areEqual(this.imageLink, other.imageLink)) {
            return false;
        }
        return this.internalImage == other.internalImage;
    }

    @Override
    public final int hashCode() {
        int result = this.imageLink.hashCode();
        // Adds 1 or 0 for the flag to 31 times the link hash: a link hashing to 10 gives 311 with
        // the flag true and 310 with it false.
        return result * 31 + (this.internalImage ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ToZoomImageFragment(imageLink=" + this.imageLink + ", internalImage=" + this.internalImage + ")";
    }
}
