/*
 * Navigation action to the zoom image screen, carrying a required image link and an internal-image
 * flag. getArguments packs them under image_link and internal_image in a new Bundle on each call,
 * and the action id is fixed to R.id.toZoomImageFragment. Two actions are equal only when both the
 * link and the flag match.
 */
package elvovan;

import android.os.Bundle;

import in.soltazo.partnerconnect.sukisaathi.R;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class ToZoomImageAction implements NavDirections {
    public final String imageLink;
    public final boolean internalImage;
    public final int actionId;

    public ToZoomImageAction(String str, boolean z) {
        // A null link is rejected here, which lets hashCode call imageLink.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(str, "imageLink");
        this.imageLink = str;
        this.internalImage = z;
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
        if (!(obj instanceof ToZoomImageAction)) {
            return false;
        }
        ToZoomImageAction toZoomImageAction = (ToZoomImageAction) obj;
        String str = toZoomImageAction.imageLink;
        String str2 = this.imageLink;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        return this.internalImage == toZoomImageAction.internalImage;
    }

    @Override
    public final int hashCode() {
        // The link hash is multiplied by 31 and the flag adds 1, so a link hashing to 10 with
        // internalImage true gives 311.
        return (this.imageLink.hashCode() * 31) + (this.internalImage ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "ToZoomImageFragment(imageLink=" + this.imageLink + ", internalImage=" + this.internalImage + ")";
    }
}
