package app.throwable;

import kotlin.jvm.internal.Intrinsics;
import app.platform.BaseThrowableStrategy;

// Uses Throwable.addSuppressed unless the known API level is below 19.
public class ThrowableSuppressionStrategy extends BaseThrowableStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer num = ApiLevel.value;
        // A null level counts as new enough. Only a known level below 19 uses the base strategy.
        if (num == null || num.intValue() >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
