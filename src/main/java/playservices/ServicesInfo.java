package playservices;

import com.google.android.gms.common.GoogleApiAvailability;

/** The Play services version the app was built against. */
public final class ServicesInfo {
    public static final int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    private ServicesInfo() {
    }
}
