package navargs;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * The bundle checks shared by the generated-style *FragmentArgs.fromBundle methods.
 */
public final class NavArgsHelper {
    private NavArgsHelper() {
    }

    /**
     * Checks that bundle is not null (paramName names it in the error), points its class loader
     * at argsClass so parcelable arguments can be read, and tells whether key is present.
     */
    public static boolean hasArgument(Bundle bundle, String paramName, Class<?> argsClass, String key) {
        Intrinsics.checkNotNullParameter(bundle, paramName);
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
