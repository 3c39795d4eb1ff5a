/*
 * Acts as a component factory for a container, with two behaviours picked by kind. One runs a
 * wrapped factory inside a trace section named by the label. The other returns a PlatformInfo
 * pairing the label with one platform detail read from the Context the container supplies. That
 * detail is chosen by the kind field of the payload, cast to CartItemViewHolder: target SDK,
 * minimum SDK, device form factor, or by default the installer package name.
 */
package device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Trace;

import cart.CartItemViewHolder;

import com.google.firebase.FirebaseCommonRegistrar;

import k8.q_2;

public final class PlatformInfoProvider implements k8.e_2 {
    public final String label;
    /**
     * 0 selects the platform-info path; any other value takes the tracing path, which casts
     * payload to k8.b_2.
     */
    public final int kind;
    public final Object payload;

    public PlatformInfoProvider(String str, int i, Object obj) {
        this.kind = i;
        this.label = str;
        this.payload = obj;
    }

    @Override // k8.e_2
    public final Object a(q_2 container) {
        int i = this.kind;
        Object obj = this.payload;
        String str = this.label;
        switch (i) {
            default:
                // Runs the wrapped factory inside a trace section named after the label
                k8.b_2 component = (k8.b_2) obj;
                try {
                    Trace.beginSection(str);
                    return component.f.a(container);
                } finally {
                    // endSection sits in finally so the section is closed even when the wrapped
                    // factory throws.
                    Trace.endSection();
                }
            case 0:
                CartItemActionListener cartItemActionListener = (CartItemActionListener) obj;
                Context context = (Context) container.a(Context.class);
                int type = ((CartItemViewHolder) cartItemActionListener).kind;
                // Stays empty whenever the chosen detail is unavailable, for example no installer
                // recorded or an SDK too old for the field.
                String str2 = "";
                // Picks which platform detail is reported under the label
                switch (type) {
                    default: {
                        PackageManager packageManager = context.getPackageManager();
                        String installerPackageName = packageManager.getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            // Spaces and slashes become underscores, so an installer name such as
                            // "a b/c" is reported as "a_b_c".
                            str2 = installerPackageName.replace(' ', '_').replace('/', '_');
                        }
                        break;
                    }
                    case 3: {
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        if (appInfo != null) {
                            int i2 = Build.VERSION.SDK_INT;
                            // ApplicationInfo.minSdkVersion exists from API 24 on, so older
                            // devices report an empty string.
                            if (i2 >= 24) {
                                str2 = String.valueOf(appInfo.minSdkVersion);
                            }
                        }
                        break;
                    }
                    case 4: {
                        int i3 = Build.VERSION.SDK_INT;
                        // Checks run in the order tv, watch, auto, embedded and stop at the first
                        // match; a device with none of these features reports an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            str2 = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            str2 = "watch";
                            break;
                        }
                        // The automotive feature is only checked from API 23 and the embedded one
                        // from API 26, so older devices skip them.
                        if (i3 >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            str2 = "auto";
                            break;
                        }
                        if (i3 >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            str2 = "embedded";
                        }
                        break;
                    }
                    case 2: {
                        ApplicationInfo appInfo = context.getApplicationInfo();
                        if (appInfo != null) {
                            str2 = String.valueOf(appInfo.targetSdkVersion);
                        }
                        break;
                    }
                }
                return new PlatformInfo(str, str2);
        }
    }
}
