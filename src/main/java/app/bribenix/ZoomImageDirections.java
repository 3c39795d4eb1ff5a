/*
 * Navigation target for the image zoom screen. It carries the image link and an internal-image
 * flag, gives them to the receiving screen in a Bundle, and compares by value. The action id is
 * always R.id.toZoomFragment.
 */
package app.bribenix;

import android.os.Bundle;

import androidx.navigation.NavDirections;
import kotlin.jvm.internal.Intrinsics;

import in.soltazo.partnerconnect.sukisaathi.R;

public final class ZoomImageDirections implements NavDirections {
    public final String imageLink;
    public final boolean internalImage;
    public final int actionId;

    public ZoomImageDirections(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "imageLink");
        this.imageLink = str;
        this.internalImage = z;
        this.actionId = R.id.toZoomFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The receiving screen reads its arguments under the keys "image_link" and
        // "internal_image".
        bundle.putString("image_link", this.imageLink);
        bundle.putBoolean("internal_image", this.internalImage);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomImageDirections)) {
            return false;
        }
        ZoomImageDirections zoomImageDirections = (ZoomImageDirections) obj;
        if (!Intrinsics.areEqual(this.imageLink, zoomImageDirections.imageLink)) {
            return false;
        }
        if (this.internalImage == zoomImageDirections.internalImage) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The link hash times 31 plus 1 when internalImage is true, or plus 0 when false. For
        // example, a link hash of 10 gives 311 or 310.
        int hashCode = this.imageLink.hashCode() * 31;
        int r1 = this.internalImage ? 1 : 0;
        int i = r1;
        if (r1 != 0) {
            i = 1;
        }
        return hashCode + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ToZoomFragment(imageLink=");
        sb.append(this.imageLink);
        sb.append(", internalImage=");
        sb.append(this.internalImage);
        sb.append(')');
        return sb.toString();
    }
}
