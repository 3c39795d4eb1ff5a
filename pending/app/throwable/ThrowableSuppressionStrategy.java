/*
 * Sends suppressed-exception recording either to the platform Throwable method or to the inherited
 * fallback, choosing by the shared API level value read on each call.
 */
package app.throwable;

import app.intrinsics.KotlinIntrinsics;
import app.platform.BaseThrowableStrategy;

// Uses Throwable.addSuppressed unless the known API level is below 19.
public class ThrowableSuppressionStrategy extends BaseThrowableStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        KotlinIntrinsics.checkNotNullParameter(cause, "cause");
        KotlinIntrinsics.checkNotNullParameter(exception, "exception");
        Integer num = ApiLevel.value;
        // A null level takes the platform path, the same as a level of 19 or above.
        if (num == null || num.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
