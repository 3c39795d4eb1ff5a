package in.soltazo.partnerconnect.ui.activity;

import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.k1_2;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputEditText;

import java.util.List;

import app.binding.SelectLocationBinding;
import app.callbacks3.BaseActivity;
import app.callbacks3.LocationCallback;
import app.callbacks3.SelectLocationClickListener;
import app.callbacks3.SelectLocationDialogListener;
import app.helpers.AppHelper;
import app.helpers.MultiRoleAdapter;
import app.maps.MapDefaults;
import app.util.AppUtils;
import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.sukisaathi.R;
import util.LocaleHelper;

/**
 * Lets the partner pick a point on the map (or take the device location) and fill in the address
 * for it. The result goes back to the caller as the extras address_geo_loc ("lat,lng"),
 * address_line, address_city, address_state and address_ZIP (see SelectLocationClickListener).
 * With has_loc_data the caller also sends the saved address in those extras, and the partner may
 * pick another point by tapping the map; without it only the device location is taken.
 */
public final class SelectLocationActivity extends BaseActivity implements OnMapReadyCallback {
    public static final int INIT_MARKER = 0;
    public static final float DEFAULT_ZOOM = 16.0F;

    public SelectLocationBinding binding;
    /** The address the caller sent, or null. */
    public AddressData addressData;
    /** Tapping the map picks a point only when the caller allows other locations than the current one. */
    public boolean pickEnabled;
    public GoogleMap googleMap;
    public Marker marker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // Nothing is picked until the map or the device gives a point.
        MapDefaults.currentLocation = null;
        pickEnabled = getIntent().getBooleanExtra("has_loc_data", false);
        if (pickEnabled) {
            addressData = new AddressData().update(getIntent());
        }
        binding.backButton.setOnClickListener(new SelectLocationClickListener(this, 0));
        binding.submitButton.setOnClickListener(new SelectLocationClickListener(this, 1));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_container);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.map_container, mapFragment).commitNow();
        }
        mapFragment.getMapAsync(this);
        // The map only shows the point: the saved address fills the form at once, and without one
        // the device location is asked for, whether or not the map can be shown.
        String geoLoc = addressData != null ? addressData.getGeoLoc() : null;
        if (MultiRoleAdapter.isValidCoordinates(geoLoc)) {
            // geoLoc reads "lat,lng", e.g. "12.97,77.59".
            String[] parts = geoLoc.split(",");
            MapDefaults.currentLocation = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            binding.locationDetails.setVisibility(View.VISIBLE);
            ((TextInputEditText) binding.addressInput).setText(AppUtils.safeString(addressData.getAddress()));
            ((TextInputEditText) binding.cityInput).setText(AppUtils.safeString(addressData.getCity()));
            ((TextInputEditText) binding.stateInput).setText(AppUtils.safeString(addressData.getState()));
            ((TextInputEditText) binding.pinCodeInput).setText(AppUtils.safeString(addressData.getPinCode()));
        } else {
            requestLocationAccess();
        }
    }

    /**
     * Sets the map up: no buildings or traffic, no map toolbar, the blue dot when location access is
     * granted. The map opens on the point picked so far (the saved address or the device location)
     * with a marker, else at the default location; a tap or a drag of the marker picks another point
     * when the caller allows it.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        map.setBuildingsEnabled(false);
        if (hasLocationPermission()) {
            try {
                map.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setTrafficEnabled(false);
        googleMap = map;
        LatLng latLng = MapDefaults.currentLocation;
        if (latLng == null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(MapDefaults.defaultLocation));
        } else {
            String title = AppUtils.textOf(binding.addressInput);
            marker = map.addMarker(new MarkerOptions().position(latLng).title(title).draggable(pickEnabled));
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
        map.animateCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        if (pickEnabled) {
            map.setOnMapClickListener(this::onLocationPicked);
            map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
                @Override
                public void onMarkerDragStart(Marker dragged) {
                }

                @Override
                public void onMarkerDrag(Marker dragged) {
                }

                @Override
                public void onMarkerDragEnd(Marker dragged) {
                    onLocationPicked(dragged.getPosition());
                }
            });
        }
    }

    private boolean hasLocationPermission() {
        for (String permission : LocaleHelper.LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the location permissions; once they are granted and location is on, the pending
     * k1_2(0, this) fetches the device location (see PermissionResultHandler).
     */
    public final void requestLocationAccess() {
        progressDialog = new k1_2(0, this);
        notificationLauncher.launch(LocaleHelper.LOCATION_PERMISSIONS);
    }

    /** The permission and location settings are in place: fetch the device location. */
    public final void fetchCurrentLocation() {
        MultiRoleAdapter.fetchLocation(this, new k1_2(0, this));
    }

    /**
     * The device location, or null when none came in time: then the partner may try again (4) or
     * leave (3).
     */
    public final void onCurrentLocation(Location location) {
        if (location != null) {
            onLocationPicked(new LatLng(location.getLatitude(), location.getLongitude()));
        } else {
            AppHelper.showAlertDialog(this, getString(R.string.location_not_found_please_try_after_some_time),
                    getString(R.string.okay), getString(R.string.cancel),
                    new SelectLocationDialogListener(this, 4), new SelectLocationDialogListener(this, 3));
        }
    }

    /**
     * Moves the marker to the picked point, keeps it as the current location and looks its address
     * up; the address fills the form (showAddress).
     */
    public final void onLocationPicked(LatLng latLng) {
        MapDefaults.currentLocation = latLng;
        if (googleMap != null) {
            if (marker != null) {
                marker.remove();
            }
            marker = googleMap.addMarker(new MarkerOptions().position(latLng).draggable(pickEnabled));
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, DEFAULT_ZOOM));
        }
        MultiRoleAdapter.reverseGeocode(this, latLng.latitude, latLng.longitude, new LocationCallback(this, latLng));
    }

    /**
     * Fills the address form from the first address found for the picked point. With none found
     * the form is shown as it is, for the partner to type in.
     */
    public final void showAddress(LatLng latLng, List addresses) {
        if (MapDefaults.currentLocation != latLng) {
            // A later pick has replaced this one.
            return;
        }
        binding.locationDetails.setVisibility(View.VISIBLE);
        if (addresses == null || addresses.isEmpty()) {
            return;
        }
        Address address = (Address) addresses.get(0);
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        if (marker != null) {
            marker.setTitle(line);
        }
        ((TextInputEditText) binding.addressInput).setText(AppUtils.safeString(line));
        ((TextInputEditText) binding.cityInput).setText(AppUtils.safeString(
                address.getLocality() != null ? address.getLocality() : address.getSubAdminArea()));
        ((TextInputEditText) binding.stateInput).setText(AppUtils.safeString(address.getAdminArea()));
        ((TextInputEditText) binding.pinCodeInput).setText(AppUtils.safeString(address.getPostalCode()));
    }
}
