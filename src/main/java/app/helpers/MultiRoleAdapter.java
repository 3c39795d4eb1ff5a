/*
 * One class implements many callback, loader, encoder, permission and factory interfaces, and an
 * int type fixed at construction picks the branch several of those methods take. Static helpers
 * beside it build a terms-page intent, check coordinate strings, subscribe or unsubscribe
 * messaging topics, build a one-shot location request, reverse-geocode a point and start a
 * location fetch with a countdown timer. Some paths write shared static state:
 * MapDefaults.entries, LocaleHelper.pendingTimer and the SpinnerPreferences fields. The two-int
 * constructor maps the type onto a known set, while the one-int constructor stores it unchecked.
 */
package app.helpers;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.WorkSource;
import android.util.Log;
import android.util.Pair;

import androidx.recyclerview.widget.k1_2;

import analytics.EventLogger;
import apiclient.ClientOptions;
import apiclient.ClientSettings;
import androidx.navigation.NavDirections;
import app.callback.ListCallback;
import app.callback.ResponseCallback;
import app.comments.PagingConfig;
import app.invoice2.ToBribeNixFragmentAction;
import app.maps.MapDefaults;
import bytes.ByteBufferFiles;
import bytes.ByteReader;
import cache.CacheWriter;
import collections.ListFactory;
import components.ComponentSpec;
import components.RegistrarProcessor;
import device.PlatformInfoProvider;
import diskcache.DiskCacheStore;
import events.EventEntry;
import executor.ThrowableHandler;
import fused.FusedLocationClient;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.LifecycleCallbacks;
import lifecycle.LifecycleNode;
import lifecycle.LifecycleSource;
import load.CacheKey;
import load.DataEncoder;
import load.EncodeOptions;
import loaders.DataLoader;
import loaders.LoaderFactory;
import loaders.LoaderRegistry;
import loaders.RemoteUrl;
import loaders.StreamOpener;
import loaders.UriLoader;
import util.AddressLookupListener;
import util.CountdownCallbackTimer;
import util.LocaleHelper;
import util.LocationUpdateCallback;
import media.ByteBufferDataSource;
import media.RetrieverInitializer;
import messaging.TopicTask;
import metadata.MetadataBuffer;
import metadata.MetadataParser;
import metadata.MetadataResult;
import permissions.PermissionChecker;
import permissions.PermissionStateProvider;
import permissions.PermissionStates;
import playservices.ServicesInfo;
import scaling.ScaleProvider;
import spinner.SpinnerPreferences;
import status.PermissionStatus;
import status.StatusPolicy;
import kotlin.text.StringsKt;
import transport.TransportDefault;
import validation.PriorityValidator;

import com.google.android.gms.location.LocationRequest;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.messaging.FirebaseMessaging;

import in.soltazo.partnerconnect.models.flex_form.FormConfigModel;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class MultiRoleAdapter implements com.google.protobuf.x_2, RegistrarProcessor, com.google.gson.internal.n_2,
        ResponseCallback, StatusPolicy, ThrowableHandler, DataEncoder, StreamOpener, LoaderFactory, RetrieverInitializer,
        LifecycleSource, LifecycleNode, DiskCacheStore, ScaleProvider, MetadataParser, PermissionChecker,
        PermissionStateProvider, EventLogger {

    public static MultiRoleAdapter sharedInstance;

    /**
     * Selects the branch for onResponse, handleResponse, createLoader, createDefault, getStatus
     * and r; the no-arg constructor gives 26 and the three-int constructor leaves it at the
     * default 0.
     */
    public int type;

    /**
     * Stores the value as given, so any int, including ones the two-int constructor would map to
     * 6, is kept.
     */
    public MultiRoleAdapter(int type) {
        initType(type);
    }

    /**
     * The extras carry an empty "type", the two flags as passed and a localized title, all bundled
     * into one Intent aimed at WebViewActivity.
     */
    public static Intent buildTermsIntent(Context context, boolean isTermsConditions, boolean isChecked){
        Intent intentGo = new Intent(context, WebViewActivity.class);
        Bundle data = new Bundle();
        data.putString("type", "");
        data.putBoolean("terms_conditions", isTermsConditions);
        data.putBoolean("isChecked", isChecked);
        data.putString("title", context.getString(R.string.terms_and_conditions_camel_case_));
        intentGo.putExtras(data);
        return intentGo;
    }

    /**
     * The "0,0" test is an exact string match, so "0.0,0.0" passes. For example "12.9,77.5" gives
     * true, "12.9" gives false for lacking a comma, and null or empty gives false.
     */
    public static boolean isValidCoordinates(String coordinates) {
        return !AppUtils.isNullOrEmpty(coordinates) && !Intrinsics.areEqual(
                AppUtils.safeString(coordinates), "0,0") &&
                StringsKt.contains(AppUtils.safeString(coordinates), ",", false);
    }

    public static void subscribeTopic(String topic){
        // Appending an empty string leaves the text unchanged, but a null topic throws here before
        // any messaging call.
        topic = topic.concat("");
        // TopicTask receives the topic and 1 here, where unsubscribeTopic passes 0.
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new TopicTask(topic, 1));
    }

    public static void unsubscribeTopic(String topic){
        topic = topic.concat("");
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic).addOnCompleteListener(new TopicTask(topic, 0));
    }

    public static LocationRequest createLocationRequest(){

        // Priority 100 is validated first and then passed to the builder unchanged.
        PriorityValidator.checkPriority(100);
        long noLimit = Long.MAX_VALUE;
        long intervalMillis = 10000;
        // Despite its name, this value feeds setMaxUpdateDelayMillis, so interval, minimum
        // interval, maximum delay and maximum fix age are all 10 s, with unlimited duration and at
        // most one update.
        long minUpdateInterval = Math.max(0L, intervalMillis);
        return new LocationRequest.Builder(100, 10000L).setMinUpdateIntervalMillis(intervalMillis)
                .setMaxUpdateDelayMillis(minUpdateInterval).setDurationMillis(noLimit).setMaxUpdates(1)
                .setWaitForAccurateLocation(true).setMaxUpdateAgeMillis(10000L).build();
    }

    public static void reverseGeocode(
            Context context,
            double latitude,
            double longitude,
            ListCallback callback
    ) {
        // A null context fails this check before any Geocoder is created.
        Intrinsics.checkNotNullParameter(context, "context");
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Below API 33 the lookup is a blocking call asking for at most one address. From 33
            // on, a helper does the lookup asynchronously and delivers through
            // AddressLookupListener wrapping the same callback.
            if (Build.VERSION.SDK_INT < 33) {
                List<Address> results = geocoder.getFromLocation(latitude, longitude, 1);
                if (results != null && !results.isEmpty()) {
                    // Only the first address is forwarded, wrapped in a one-element list, so
                    // callers see either one address or an empty list.
                    callback.onListLoaded(ListFactory.listOf(results.get(0)));
                } else {
                    callback.onListLoaded(new ArrayList<>());
                }
            } else {
                androidx.activity.BundleHelpers.reverseGeocode(geocoder, latitude, longitude, new AddressLookupListener(callback));
            }
        } catch (Exception e) {
            // Any exception ends with an empty list, so the callback cannot tell a failure from a
            // point with no address.
            callback.onListLoaded(new ArrayList<>());
        }
    }

    public static void fetchLocation(Context context, k1_2 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        String message = context.getString(R.string.fetching_data___);
        Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.fetching_data___)");

        // The progress indicator is shown before the request, so it is up even if the request
        // below throws.
        PagingConfig.showProgress(context, message);

        LocationRequest request = createLocationRequest();
        LocationUpdateCallback updateCallback = new LocationUpdateCallback(context, callback);

        try {
            int versionCode = ServicesInfo.versionCode;
            final FusedLocationClient locationClient = new FusedLocationClient(context, null,
                    FusedLocationClient.API, ClientOptions.NO_OPTIONS, ClientSettings.DEFAULT_SETTINGS);
            // LocationUpdateCallback receives the location, together with the context and caller
            // callback passed to it.
            locationClient
                    .requestLocationUpdates(request, updateCallback);
        } catch (SecurityException e) {
            // A SecurityException is only printed, and the timer below still starts.
            e.printStackTrace();
        }

        long timeoutMillis = TimeUnit.SECONDS.toMillis(15);
        long intervalMillis = TimeUnit.SECONDS.toMillis(2);
        // The timer runs 15 s in 2 s ticks with the caller's callback. It replaces whatever timer
        // LocaleHelper.pendingTimer held, without stopping that timer here.
        LocaleHelper.pendingTimer = new CountdownCallbackTimer(callback, timeoutMillis, intervalMillis);
        LocaleHelper.pendingTimer.start();
    }
    @Override
    public void onResponse(Pair params,Object result) {
        switch (type){
            case 0:
                handleResponse(params, (GenericResponse<Object>) result);
                break;
            default:

                handleResponse(params, (GenericResponse<Object>) result);
                break;
        }
    }

    public void handleResponse(Pair params, GenericResponse result) {
        switch (type) {
            case 0:
                // For type 0 the casts still run, so a payload or pair second that is not a String
                // throws ClassCastException, though nothing is stored.
                if(params == null){
                    if(result != null){
                        String countryName = (String)result.getT();
                    }
                } else {
                    Object screenName = params.second;
                    String s_countryName = (String) screenName;
                }
                return;
            default:
                // In every other type, only a null params with a non-null result and non-null
                // payload replaces the shared MapDefaults.entries; a non-List payload throws
                // ClassCastException.
                if(params == null){
                    if(result != null){
                        List countries = (List)result.getT();
                        if(countries != null){
                            MapDefaults.entries = countries;
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void onError(Throwable error) {
        throw new RuntimeException("Request threw uncaught throwable",error);
    }

    @Override
    public void logEvent(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics",
                    "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                    null);
        }
    }

    /**
     * All three branches are the same: form must be non-null, and both arguments go into a
     * ToBribeNixFragmentAction whatever the type.
     */
    public NavDirections createForm(FormCoreData form, FormConfigModel formSettings) {
        switch (type){
            case 23:{
                Intrinsics.checkNotNullParameter(form, "form");
                return new ToBribeNixFragmentAction(form,formSettings);
            }
            case 24:{
                Intrinsics.checkNotNullParameter(form, "form");
                return new ToBribeNixFragmentAction(form,formSettings);
            }
            default:{
                Intrinsics.checkNotNullParameter(form, "form");
                return new ToBribeNixFragmentAction(form,formSettings);
            }

        }
    }

    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object data) {
        // The data must be a ByteBuffer, otherwise this throws ClassCastException before the
        // retriever is touched.
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) data));
    }

    @Override
    public File getFile(CacheKey getScoreCount) {
        return null;
    }

    @Override
    public void onComplete(CacheKey key, CacheWriter writer) {}

    @Override
    public List processComponents(ComponentRegistrar componentRegistrar) {
        List<ComponentSpec> components = (List) componentRegistrar.getComponents();
        List<ComponentSpec> newComponents = new ArrayList<>();
        for (ComponentSpec component : components) {
            String name = component.name;
            if (name != null) {
                PlatformInfoProvider platformInfoProvider = new PlatformInfoProvider(name, 1, component);
                component = new ComponentSpec(name, component.interfaces, component.dependencies, component.instantiation, component.type, platformInfoProvider, component.events);
            }

            newComponents.add(component);
        }

        return newComponents;
    }

    @Override
    public DataLoader createLoader(LoaderRegistry multiModelLoaderFactory) {
        switch (type){
            case 6:
                return new UriLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class),0);
            default:
                return new UriLoader(multiModelLoaderFactory.build(RemoteUrl.class, InputStream.class),1);
        }
    }

    @Override
    public Object openStream(File file) 
throws FileNotFoundException {
      return new FileInputStream(file);
   }

    @Override
    public Object createDefault() {
        switch (type){
            case 14 -> {
                return "com.google.android.datatransport.events";
            }
            default -> {
                return new TransportDefault(1);
            }
        }
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public boolean writeData(Object data, File file, EncodeOptions options) {
        ByteBuffer data1 = (ByteBuffer) data;
        boolean success;
        try {
            ByteBufferFiles.writeToFile(data1, file);
            success = true;
        } catch (IOException e) {
            
                if (Log.isLoggable("ByteBufferEncoder", 3)) {
                    Log.d("ByteBufferEncoder", "Failed to write data", e);
                }

            success = false;
        }
        return success;
    }

    @Override
    public void cleanUp(LifecycleCallbacks glideHttpException) {
        glideHttpException.onStart();
    }

    @Override
    public MetadataResult decode(MetadataBuffer encodedImage) {
        ByteBuffer buffer = encodedImage.data;
        // This sits outside the try, so a buffer without an accessible array throws to the caller
        // instead of yielding null.
        byte[] arr = buffer.array();
        int length = buffer.limit();
        ByteReader byteReader = new ByteReader(length, arr);
        EventEntry eventEntity = null;
        try {
            String id = byteReader.readTerminatedString();
            // A null string makes requireNonNull throw, which the catch below turns into a null
            // result.
            Objects.requireNonNull(id);
            String commentId = byteReader.readTerminatedString();
            Objects.requireNonNull(commentId);
            long time = byteReader.readLong();
            long sequence = byteReader.readLong();
            // Copies the bytes from the reader's current position to its limit, so the body length
            // is whatever remains after the two strings and 16 bytes of longs.
            byte[] body = Arrays.copyOfRange(byteReader.data, byteReader.position, byteReader.limit);
            eventEntity = new EventEntry(id, commentId, time, sequence, body);
        } catch (RuntimeException e) {
        }

        // Any RuntimeException while parsing leaves the entry null and returns null, not a partial
        // result.
        return eventEntity == null ? null : new MetadataResult(eventEntity);
    }

    @Override
    public Object createList() {
        return new ArrayList<>();
    }

    @Override
    public PermissionStatus getStatus(Context context,
                                                         String permission,
                                                         PermissionChecker permissionChecker) {
        // Type 21 asks only for the permission state with false: 0 gives result 0, and any other
        // value gives 1.
        switch (this.type) {
            case 21-> {
                PermissionStatus check = new PermissionStatus();
                check.grantState = permissionChecker.getPermissionState(context, permission,false);
                if(check.grantState == 0){
                    check.result = 0;
                } else {
                    check.result = 1;
                }
                return check;
            }
            default -> {
                PermissionStatus check = new PermissionStatus();
                // The default path needs both values 0 for result 0. Otherwise grant at or above
                // self gives 1 and below gives -1. For example, self -1 with grant 0 gives 1, and
                // self 0 with grant -1 gives -1.
                check.selfState = permissionChecker.checkSelfPermission(context, permission);
                check.grantState = permissionChecker.getPermissionState(context, permission,true);
                if (check.selfState == 0 && check.grantState == 0) {
                    check.result = 0;
                    return check;
                }
                int defaultState = check.selfState;
                if (check.grantState >= defaultState) {
                    check.result = 1;
                } else {
                    check.result = -1;
                }

                return check;
            }
        }

    }

    @Override
    public Object r() {
        switch (this.type){
            case 3:{
                return new ArrayDeque<>();
            }
            case 4:{
                return new ConcurrentHashMap<>();
            }
            default:
                return new com.google.gson.internal.LinkedTreeMap<>(true);
        }
    }

    @Override
    public int getPermissionState(Context context, String permission, boolean condition) {

        return PermissionStates.getPermissionState(context, permission, condition);
    }

    @Override
    public int checkSelfPermission(Context context,
                                                               String permission) {
        return PermissionStates.checkSelfPermission(context, permission);
    }

    /**
     * Returns 1 for every width and height, so no scaling is applied.
     */
    public float getScale(float width,float height) {
        return 1f;
    }

    @Override
    public void close2(Object inputStream) 
throws IOException {
      ((InputStream)inputStream).close();
   }

    @Override
    public void onRecycle(LifecycleCallbacks tGlideException) {

    }

    /**
     * Double-checked creation: the first caller creates the instance and binds the private
     * preferences file from its context. Later calls return the cached instance and ignore the
     * context.
     */
    public SpinnerPreferences getInstance(Context context) {
        SpinnerPreferences instance = SpinnerPreferences.instance;
        if (instance == null) {
            synchronized (this) {
                instance = SpinnerPreferences.instance;
                if (instance == null) {
                    instance = new SpinnerPreferences();
                    SpinnerPreferences.instance = instance;
                    SharedPreferences prefs = context.getSharedPreferences("com.skydoves.powerspinenr", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026r\", Context.MODE_PRIVATE)");
                    SpinnerPreferences.preferences = prefs;
                }
            }
        }

        return instance;
    }

    /**
     * roleType is accepted but not used; only the type is normalized.
     */
    public MultiRoleAdapter(int type, int roleType) {
        initTypeWithRoute(type, roleType);
    }

    /**
     * Defaults the type to 26.
     */
    public MultiRoleAdapter() {
        this(26);
    }
    /**
     * All three arguments are ignored, so type stays 0.
     */
    public MultiRoleAdapter(int i, int i2, int i3) {
    }

    private void initType(int type) {
        this.type = type;
    }

    /**
     * Keeps 7 to 15 and 17 to 29. Anything else, including 16 and values under 7, becomes 6; for
     * example new MultiRoleAdapter(3, 0) gets type 6, so r() returns a LinkedTreeMap rather than
     * an ArrayDeque.
     */
    private void initTypeWithRoute(int type, int apiParamsRole) {
        this.type = type;
        switch (type){
            case 7 -> initType(7);
            case 8 -> initType(8);
            case 9 -> initType(9);
            case 10 -> initType(10);
            case 11 -> initType(11);
            case 12 -> initType(12);
            case 13 -> initType(13);
            case 14 -> initType(14);
            case 15 -> initType(15);
            case 17 -> initType(17);
            case 18 -> initType(18);
            case 19 -> initType(19);
            case 20 -> initType(20);
            case 21 -> initType(21);
            case 22 -> initType(22);
            case 23 -> initType(23);
            case 24 -> initType(24);
            case 25 -> initType(25);
            case 26 -> initType(26);
            case 27 -> initType(27);
            case 28 -> initType(28);
            case 29 -> initType(29);
            default -> initType(6);
        }
    }
}
