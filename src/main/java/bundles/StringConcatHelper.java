package bundles;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation argument helpers shared by the generated-style *Args classes.
 */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    /**
     * Whether the arguments bundle holds key. The bundle gets the args class's loader first, so
     * parcelable values can be read back. paramName names the bundle in the null check.
     */
    public static boolean containsArgument(Bundle bundle, String paramName, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, paramName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
