/*
 * Process-wide map values kept in static fields: a fixed fallback coordinate, a current location
 * that stays null until assigned, a timeout in milliseconds and one shared, mutable list of
 * entries.
 */
package app.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public abstract class MapDefaults {
    public static final LatLng defaultLocation = new LatLng(12.97912, 77.5913);
    public static LatLng currentLocation;
    public static long timeoutMillis = 210000000L;
    public static List entries = new ArrayList();
}
