/*
 * Navigation arguments carrying one required HomeStatsSummary under the key "summary". fromBundle
 * throws IllegalArgumentException when the argument is reported missing or its value is null. It
 * throws UnsupportedOperationException when HomeStatsSummary is neither Parcelable nor
 * Serializable. Equality, hashing and the text form all depend on summary alone.
 */
package pelrira;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import common.StringConcatHelper;

import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsSummary;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PelriRaFragmentArgs implements NavArgs {

	public final HomeStatsSummary summary;



	public PelriRaFragmentArgs(HomeStatsSummary summary) {
		this.summary = summary;
	}

	public static final PelriRaFragmentArgs fromBundle(Bundle bundle) {
		if(!StringConcatHelper.containsArgument(bundle, "bundle", PelriRaFragmentArgs.class, "summary")) {
			throw new IllegalArgumentException("Required argument \"summary\" is missing and does not have an android:defaultValue");
		} else {
			HomeStatsSummary summary;
			// The same untyped bundle.get read serves both Parcelable and Serializable values,
			// followed by a cast.
			if(Parcelable.class.isAssignableFrom(HomeStatsSummary.class) || Serializable.class.isAssignableFrom(HomeStatsSummary.class)) {
				summary = (HomeStatsSummary)bundle.get("summary");
				// A key that is present but holds null is rejected, so every instance from
				// fromBundle has a non-null summary.
				if(summary == null) {
					throw new IllegalArgumentException("Argument \"summary\" is marked as non-null but was passed a null value.");
				} else {
					return new PelriRaFragmentArgs(summary);
				}
			} else {
				throw new UnsupportedOperationException(HomeStatsSummary.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
		}
	}

	@Override
	public final boolean equals(Object other) {
		if(this == other) {
			return true;
		} else if(!(other instanceof PelriRaFragmentArgs)) {
			return false;
		} else {
			PelriRaFragmentArgs otherArgs = (PelriRaFragmentArgs)other;
			// areEqual treats two null summaries as equal.
			return Intrinsics.areEqual(this.summary, otherArgs.summary);
		}
	}

	@Override
	public final int hashCode() {
		// Relies on summary being non-null, which fromBundle guarantees but the constructor does
		// not check.
		return this.summary.hashCode();
	}

	@Override
	public final String toString() {
		return "PelriRaFragmentArgs(summary=" + this.summary + ")";
	}
}
