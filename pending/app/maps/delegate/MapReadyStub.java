/*
 * Handles the remote map-ready callback. On transaction 1 it reads the map delegate binder, wraps
 * it, and sets up the map for SelectLocationActivity, one IPC request at a time on the map proxy
 * or the UI-settings proxy, rethrowing any RemoteException as RuntimeRemoteException. The camera
 * then goes either to a default position followed by a location request, or to the saved
 * geo-location with a draggable marker and filled address fields. When picking is enabled a click
 * listener is registered, and only after all of this is the wrapper stored on the activity as
 * googleMap.
 */
package app.maps.delegate;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.k1_2;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.material.textfield.TextInputEditText;

import app.content.ColorUtils;

import app.compat.StringUtils;
import app.compat.ViewModelProviderFactory;

import app.helpers.MultiRoleAdapter;

import in.soltazo.partnerconnect.models.AddressData;
import in.soltazo.partnerconnect.ui.activity.SelectLocationActivity;

import app.text.LanguageUtils;

import app.binding.SelectLocationBinding;

import app.runtime.KotlinIntrinsics;

import app.maps.MapDefaults;

import app.callback.ActivityRunnable;

import app.util.AppUtils;

import app.maps.internal.ParcelWriter;

import app.maps.listener.ActivityHolder;
import app.maps.listener.ActivityWrapper;

import app.maps.options.LocationOptions;

import app.ipc.ParcelableStub;
import app.ipc.RemoteProxy;

import app.dynamic.RemoteObject;
import app.dynamic.RemoteObjectStub;

/**
 * Subclasses must be ActivityWrapper instances whose target is a SelectLocationActivity, because
 * onTransact casts both without checking; any other type throws ClassCastException.
 */
public abstract class MapReadyStub extends ParcelableStub {
    public MapReadyStub(String descriptor, int flags) {
        super(descriptor, flags);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Transaction 1 hands over the ready map delegate
        if (code == 1) {
            GoogleMapProxy googleMapProxy;
            // A null binder leaves googleMapProxy null. queryLocalInterface returns the in-process
            // implementation when the delegate lives in this process; otherwise the binder is
            // wrapped in a new GoogleMapProxy for the IGoogleMapDelegate descriptor.
            IBinder binder = data.readStrongBinder();
            if (binder == null) {
                googleMapProxy = null;
            } else {
                IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                if (iface instanceof GoogleMapProxy) {
                    googleMapProxy = (GoogleMapProxy) iface;
                } else {
                    googleMapProxy = new GoogleMapProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 4);
                }
            }
            int loadMarker = ParcelWriter.loadMarker;
            // Only the binder is expected, so any unread bytes mean a different layout and the
            // call is rejected with BadParcelableException before the activity is touched.
            int dataAvail = data.dataAvail();
            if (dataAvail > 0) {
                String message = StringUtils.concat("Parcel data not fully consumed, unread size: ", dataAvail);
                throw new BadParcelableException(message);
            }
            ActivityWrapper wrapperActivity = (ActivityWrapper) this;
            // Every later request goes through this wrapper's delegate field, which holds the
            // proxy built above.
            ViewModelProviderFactory googleMap = new ViewModelProviderFactory(googleMapProxy);
            SelectLocationActivity wrappedActivity = (SelectLocationActivity) wrapperActivity.target;
            wrappedActivity.getClass();
            // Transaction 41 with argument 0 is the first request sent to the map. Every request
            // here rethrows RemoteException as the unchecked RuntimeRemoteException, so a remote
            // failure aborts the rest of the setup.
            try {
                GoogleMapProxy googleMapProxy1 = (GoogleMapProxy) googleMap.delegate;
                Parcel parcel1 = googleMapProxy1.obtainRequest();
                parcel1.writeInt(0);
                googleMapProxy1.sendRequest(parcel1, 41);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
            // Transaction 22 with argument 1 is sent only when fine or coarse location is granted
            // (checkPermission result 0). With neither granted the request is skipped and setup
            // continues.
            if (ColorUtils.checkPermission(wrappedActivity, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || ColorUtils.checkPermission(wrappedActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                try {
                    GoogleMapProxy googleMapProxy2 = (GoogleMapProxy) googleMap.delegate;
                    Parcel locationRequest = googleMapProxy2.obtainRequest();
                    locationRequest.writeInt(1);
                    googleMapProxy2.sendRequest(locationRequest, 22);
                } catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
            }
            // UI settings are fetched once and cached on the map wrapper
            com.bumptech.glide.c_2 uiSettings;
            try {
                // On the first call the map is asked for its UI settings (transaction 25). The
                // returned binder is wrapped like the map binder, the reply is recycled, and the
                // result is cached in googleMap.uiSettings, so later calls on the same wrapper
                // skip the request.
                if (googleMap.uiSettings == null) {
                    GoogleMapProxy settingsSource = (GoogleMapProxy) googleMap.delegate;
                    Parcel settingsReply = settingsSource.sendRequestForReply(settingsSource.obtainRequest(), 25);
                    IBinder settingsBinder = settingsReply.readStrongBinder();
                    UiSettingsProxy settingsProxy;
                    if (settingsBinder == null) {
                        settingsProxy = null;
                    } else {
                        IInterface settingsInterface = settingsBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                        if (settingsInterface instanceof UiSettingsProxy) {
                            settingsProxy = (UiSettingsProxy) settingsInterface;
                        } else {
                            settingsProxy = new UiSettingsProxy(settingsBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 4);
                        }
                    }
                    settingsReply.recycle();
                    googleMap.uiSettings = new com.bumptech.glide.c_2(29, settingsProxy);
                }
                uiSettings = (com.bumptech.glide.c_2) googleMap.uiSettings;
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
            uiSettings.getClass();
            // Transaction 18 with argument 0 goes to the UI-settings proxy held in uiSettings.u.
            // The next block sends the same code and argument to the map proxy; the targets are
            // different interfaces, so the two requests are not repeats.
            try {
                UiSettingsProxy uiSettingsProxy = (UiSettingsProxy) uiSettings.u;
                Parcel settingsRequest = uiSettingsProxy.obtainRequest();
                settingsRequest.writeInt(0);
                uiSettingsProxy.sendRequest(settingsRequest, 18);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
            try {
                GoogleMapProxy googleMapProxy3 = (GoogleMapProxy) googleMap.delegate;
                Parcel parcel2 = googleMapProxy3.obtainRequest();
                parcel2.writeInt(0);
                googleMapProxy3.sendRequest(parcel2, 18);
            } catch (RemoteException remoteException) {
                throw new RuntimeRemoteException(remoteException);
            }
            AddressData addressData = wrappedActivity.addressData;
            // A missing address, or one whose geoLoc has no text, takes the default path;
            // otherwise the saved coordinates drive the camera and the marker.
            if (addressData == null || !MultiRoleAdapter.hasText(addressData.getGeoLoc())) {
                // The camera first moves to MapDefaults.defaultLocation, passed through f_2.y.
                googleMap.moveCamera(com.bumptech.glide.f_2.y(MapDefaults.defaultLocation));

                RemoteObject zoomUpdate;
                try {
                    // The factory comes from the static f_2.b, and checkNotNull fails with the
                    // shown message if it is unset. Transaction 4 with 16.0F returns a binder that
                    // becomes a RemoteObject; a null result throws NullPointerException.
                    RemoteProxy cameraUpdateFactory = com.bumptech.glide.f_2.b;
                    AppUtils.checkNotNull(cameraUpdateFactory, "CameraUpdateFactory is not initialized");
                    Parcel zoomRequest = cameraUpdateFactory.obtainRequest();
                    zoomRequest.writeFloat(16.0F);
                    Parcel zoomReply = cameraUpdateFactory.sendRequestForReply(zoomRequest, 4);
                    zoomUpdate = RemoteObjectStub.asInterface(zoomReply.readStrongBinder());
                    zoomReply.recycle();
                    if (zoomUpdate == null) {
                        throw new NullPointerException("null reference");
                    }
                } catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
                try {
                    // The object obtained above is written as a strong interface and sent to the
                    // map with transaction 5.
                    GoogleMapProxy cameraTarget = (GoogleMapProxy) googleMap.delegate;
                    Parcel cameraRequest = cameraTarget.obtainRequest();
                    ParcelWriter.writeStrongInterface(cameraRequest, zoomUpdate);
                    cameraTarget.sendRequest(cameraRequest, 5);
                } catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
                // After the camera setup, the activity is passed to
                // MultiRoleAdapter.requestLocation together with a k1_2 built from 0 and the
                // activity.
                MultiRoleAdapter.requestLocation(wrappedActivity, new k1_2(0, wrappedActivity));
            } else {
                AddressData addressData2 = wrappedActivity.addressData;
                // geoLoc is read again from the current addressData, and when it is null nothing
                // in this branch runs.
                String geoLoc = addressData2 != null ? addressData2.getGeoLoc() : null;
                if (geoLoc != null) {
                    // geoLoc is read as latitude,longitude. For "12.5,77.6" the first part gives
                    // 12.5 and the second 77.6, which makes LatLng(12.5, 77.6); a non-numeric part
                    // makes Double.parseDouble throw NumberFormatException.
                    double aDouble = Double.parseDouble((String) LanguageUtils.split(geoLoc, new String[]{","}).get(0));
                    double bDouble = Double.parseDouble((String) LanguageUtils.split(geoLoc, new String[]{","}).get(1));
                    LatLng latLng = new LatLng(aDouble, bDouble);
                    // The marker options take the parsed position, the address as title (an empty
                    // string when addressData or its address is null), and draggable set to true.
                    LocationOptions locationViewModel = new LocationOptions();
                    locationViewModel.position = latLng;
                    AddressData addressData3 = wrappedActivity.addressData;
                    String address;
                    if (addressData3 == null || (address = addressData3.getAddress()) == null) {
                        address = "";
                    }
                    locationViewModel.title = address;
                    locationViewModel.draggable = true;
                    // The added marker is kept on the activity, and the static
                    // MapDefaults.currentLocation is set to the same position.
                    wrappedActivity.marker = googleMap.addMarker(locationViewModel);
                    MapDefaults.currentLocation = latLng;
                    SelectLocationBinding selectLocationBinding = wrappedActivity.binding;
                    // binding is a late-initialized property. When it is null,
                    // throwUninitializedProperty throws and the throw null after it is never
                    // reached; the same check repeats before each later use.
                    if (selectLocationBinding == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE, so the location details panel is shown.
                    selectLocationBinding.locationDetails.setVisibility(0);
                    SelectLocationBinding selectLocationBinding1 = wrappedActivity.binding;
                    if (selectLocationBinding1 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextInputEditText textInputEditText = (TextInputEditText) selectLocationBinding1.addressInput;
                    AddressData addressData4 = wrappedActivity.addressData;
                    // Each input gets safeText of the stored value; a missing addressData passes
                    // null to safeText instead of failing here.
                    textInputEditText.setText(AppUtils.safeText(addressData4 != null ? addressData4.getAddress() : null));
                    SelectLocationBinding selectLocationBinding2 = wrappedActivity.binding;
                    if (selectLocationBinding2 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextInputEditText textInputEditText2 = (TextInputEditText) selectLocationBinding2.cityInput;
                    AddressData addressData5 = wrappedActivity.addressData;
                    textInputEditText2.setText(AppUtils.safeText(addressData5 != null ? addressData5.getCity() : null));
                    SelectLocationBinding selectLocationBinding3 = wrappedActivity.binding;
                    if (selectLocationBinding3 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextInputEditText textInputEditText3 = (TextInputEditText) selectLocationBinding3.stateInput;
                    AddressData addressData6 = wrappedActivity.addressData;
                    textInputEditText3.setText(AppUtils.safeText(addressData6 != null ? addressData6.getState() : null));
                    SelectLocationBinding selectLocationBinding4 = wrappedActivity.binding;
                    if (selectLocationBinding4 == null) {
                        KotlinIntrinsics.throwUninitializedProperty("binding");
                        throw null;
                    }
                    TextInputEditText textInputEditText4 = (TextInputEditText) selectLocationBinding4.pinCodeInput;
                    AddressData addressData7 = wrappedActivity.addressData;
                    textInputEditText4.setText(AppUtils.safeText(addressData7 != null ? addressData7.getPinCode() : null));

                    // The camera moves to the saved position, and then animateCamera runs with the
                    // result of f_2.S().
                    googleMap.moveCamera(com.bumptech.glide.f_2.y(latLng));

                    googleMap.animateCamera(com.bumptech.glide.f_2.S());
                }
            }
            // With pickEnabled set, a listener is registered through transaction 28. It is an
            // ActivityHolder, the type LatLngCallbackStub casts itself to, wrapping an
            // ActivityRunnable for this activity, so picked positions can reach onLocationPicked.
            // Without pickEnabled no listener is set.
            if (wrappedActivity.pickEnabled) {
                ActivityRunnable clickCallback = new ActivityRunnable(24, wrappedActivity);
                try {
                    GoogleMapProxy googleMapProxy4 = (GoogleMapProxy) googleMap.delegate;
                    ActivityHolder clickListener = new ActivityHolder(clickCallback);
                    Parcel listenerRequest = googleMapProxy4.obtainRequest();
                    ParcelWriter.writeStrongInterface(listenerRequest, clickListener);
                    googleMapProxy4.sendRequest(listenerRequest, 28);
                } catch (RemoteException remoteException) {
                    throw new RuntimeRemoteException(remoteException);
                }
            }
            // The wrapper is stored on the activity only after every request above has succeeded;
            // an exception earlier leaves googleMap unchanged.
            wrappedActivity.googleMap = googleMap;
            reply.writeNoException();
            return true;
        }
        // Any code other than 1 is left unhandled, and false is returned.
        return false;
    }
}
