package in.soltazo.partnerconnect;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Test-side stand-in for the phone's location (a device): a GPS fix at the partner's shop, and,
 * as a Robolectric shadow of Geocoder (whose answers come from a network service), that place's
 * address for any point. Use with @Config(shadows = DeviceLocation.class).
 */
@Implements(Geocoder.class)
public class DeviceLocation {

    static final double LATITUDE = 18.5204;
    static final double LONGITUDE = 73.8567;

    /** The GPS provider has a fix at the shop. */
    static void install(Context context) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setTime(System.currentTimeMillis());
        ShadowLocationManager manager = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        manager.setLocationEnabled(true);
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.simulateLocation(fix);
    }

    private static List<Address> at(double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setAddressLine(0, "12 MG Road, Pune, Maharashtra 411001");
        address.setLocality("Pune");
        address.setAdminArea("Maharashtra");
        address.setPostalCode("411001");
        return Collections.singletonList(address);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return at(latitude, longitude);
    }

    @Implementation(minSdk = 33)
    protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
        listener.onGeocode(at(latitude, longitude));
    }
}
