/*
 * Navigation arguments for the reward order detail screen, carrying one required int,
 * redemption_id. fromBundle reads it from a Bundle and throws IllegalArgumentException when the
 * key is absent. Equality, hashing and the text form all depend only on that id.
 */
package elvovan;

import android.os.Bundle;

import common.StringConcatHelper;

import androidx.navigation.NavArgs;

import text.TextUtils2;

public final class RewardOrderDetailFragmentArgs implements NavArgs {
    public final int redemptionId;

    public RewardOrderDetailFragmentArgs(int i) {
        this.redemptionId = i;
    }

    public static final RewardOrderDetailFragmentArgs fromBundle(Bundle bundle) {
        if (StringConcatHelper.containsArgument(bundle, "bundle", RewardOrderDetailFragmentArgs.class, "redemption_id")) {
            return new RewardOrderDetailFragmentArgs(bundle.getInt("redemption_id"));
        }
        throw new IllegalArgumentException("Required argument \"redemption_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RewardOrderDetailFragmentArgs)) {
            return false;
        }
        return this.redemptionId == ((RewardOrderDetailFragmentArgs) obj).redemptionId;
    }

    @Override
    public final int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, which compares only the
        // id.
        return this.redemptionId;
    }

    @Override
    public final String toString() {
        return TextUtils2.append(new StringBuilder("RewardOrderDetailFragmentArgs(redemptionId="), this.redemptionId, ")");
    }
}
