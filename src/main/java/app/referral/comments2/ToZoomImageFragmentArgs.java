/*
 * Navigation action toward the zoom image screen that carries an image link and whether the image
 * is internal. getArguments packs both values under the keys image_link and internal_image. equals
 * and hashCode compare both fields.
 */
package app.referral.comments2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import in.soltazo.partnerconnect.sukisaathi.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToZoomImageFragmentArgs implements NavDirections {
    public final int actionId;
    public final String imageLink;
    public final boolean internalImage;

    public ToZoomImageFragmentArgs(String imageLink, boolean internalImage) {
        // A null link throws here, so hashCode and equals can rely on a non-null imageLink.
        Intrinsics.checkNotNullParameter(imageLink, "imageLink");
        this.imageLink = imageLink;
        this.internalImage = internalImage;
        this.actionId = R.id.toZoomImageFragment;
    }

    @Override
    public final Bundle getArguments() {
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
        }
        if (!(obj instanceof ToZoomImageFragmentArgs)) {
            return false;
        }
        ToZoomImageFragmentArgs toZoomImageFragmentArgs = (ToZoomImageFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.imageLink, toZoomImageFragmentArgs.imageLink) || this.internalImage != toZoomImageFragmentArgs.internalImage) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a link with hash 10 and internalImage true gives 10 * 31 + 1 = 311.
        return (this.imageLink.hashCode() * 31) + (this.internalImage ? 1 : 0);
    }

    public final String toString() {
        return "ToZoomImageFragment(imageLink=" + this.imageLink + ", internalImage=" + this.internalImage + ")";
    }
}
