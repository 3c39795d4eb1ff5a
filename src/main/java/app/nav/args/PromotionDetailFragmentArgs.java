/*
 * Navigation arguments for a promotion detail screen, carrying one PromotionItem read from the
 * "promotion_detail" bundle key. fromBundle is the only parser here, and equality and the hash
 * code depend only on that item.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import common.StringConcatHelper;

import in.soltazo.partnerconnect.rest.response.PromotionItem;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PromotionDetailFragmentArgs implements NavArgs {

	public final PromotionItem promotionItem;

	public PromotionDetailFragmentArgs(PromotionItem promotionItem) {
		super();
		this.promotionItem = promotionItem;
	}

	/** The promotion, read from Kotlin as args.promotionitem. */
	public final PromotionItem getPromotionitem() {
		return promotionItem;
	}

    /**
     * A missing key throws IllegalArgumentException, as does a key whose value is null. The
     * Parcelable or Serializable test checks the class, not the value, so it either passes on
     * every call or throws UnsupportedOperationException on every call.
     */
    public static final PromotionDetailFragmentArgs fromBundle(Bundle bundle) {
        PromotionItem promotionItem;
        if (!StringConcatHelper.containsArgument(bundle, "bundle", PromotionDetailFragmentArgs.class, "promotion_detail")) {
            throw new IllegalArgumentException("Required argument \"promotion_detail\" is missing and does not have an android:defaultValue");
        }
        if (Parcelable.class.isAssignableFrom(PromotionItem.class) || Serializable.class.isAssignableFrom(PromotionItem.class)) {
            // Bundle.get returns the stored object as is, so the cast throws ClassCastException if
            // the key holds some other type.
            promotionItem = (PromotionItem)bundle.get("promotion_detail");
            if (promotionItem == null) {
                throw new IllegalArgumentException("Argument \"promotion_detail\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(PromotionItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return new PromotionDetailFragmentArgs(promotionItem);
    }

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof PromotionDetailFragmentArgs)) {
			return false;
		}

		PromotionDetailFragmentArgs other = (PromotionDetailFragmentArgs)object;
		if (!Intrinsics.areEqual(promotionItem, other.promotionItem)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Matches equals, which compares the same item; the constructor accepts null, and hashCode
		// then throws NullPointerException.
		return promotionItem.hashCode();
	}

    @Override
    public final String toString() {
        return "PromotionDetailsFragmentArgs(promotionDetail=" + this.promotionItem + ")";
    }
}
