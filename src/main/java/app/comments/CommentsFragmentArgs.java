/*
 * Carries one required navigation argument, the int under "invoice_id", read from a Bundle; two
 * instances are equal and hash alike exactly when their invoiceId matches.
 */
package app.comments;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class CommentsFragmentArgs implements NavArgs {

	public final int invoiceId;

	public CommentsFragmentArgs(int invoiceId) {

		this.invoiceId = invoiceId;

	}

	public static final CommentsFragmentArgs fromBundle(Bundle bundle) {

		Intrinsics.checkNotNullParameter(bundle, "bundle");
		bundle.setClassLoader(CommentsFragmentArgs.class.getClassLoader());
		// Checking presence first matters because Bundle.getInt returns 0 for a missing key, which
		// would pass as a real id.
		if(!bundle.containsKey("invoice_id")) {

			throw new IllegalArgumentException("Required argument \"invoice_id\" is missing and does not have an android:defaultValue");

		}

		int invoiceId = bundle.getInt("invoice_id");

		return new CommentsFragmentArgs(invoiceId);

	}

	@Override
	public final boolean equals(Object o) {

		if(this == o) {

			return true;

		}

		if(!(o instanceof CommentsFragmentArgs)) {

			return false;

		}

		CommentsFragmentArgs other = (CommentsFragmentArgs) o;

		return invoiceId == other.invoiceId;

	}

	@Override
	public final int hashCode() {

		// The id itself serves as the hash, consistent with equals.
		return invoiceId;

	}

	@Override
	public final String toString() {

		return "PartnerCommentsFragmentArgs(invoiceId=" + invoiceId + ")";

	}

}
