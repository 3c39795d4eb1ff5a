/*
 * Builds, once and on first use, the Retrofit instance that APIInterface calls run through, and
 * keeps it in a static field that later calls return unchanged. Its OkHttp client applies three
 * interceptors in order. The first fails at once when the device is offline, and otherwise stamps
 * each request with the auth token, API key, device, app-version and install/update-date headers.
 * Next comes a logging interceptor set to log nothing, then the host selection interceptor.
 * Replies are parsed by a lenient Gson and delivered on the main thread, and the base URL is fixed
 * when the instance is first built.
 */
package in.soltazo.partnerconnect.rest.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.soltazo.partnerconnect.app.MyApplication;
import in.soltazo.partnerconnect.rest.utils.HostSelectionInterceptor;
import in.soltazo.partnerconnect.rest.utils.NoConnectivityException;
import in.soltazo.partnerconnect.rest.utils.RestUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.helpers.AppHelper;

import app.util.AppUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.comments.DateFormatter;

import util.SettingsStore;

public final class RetrofitClient {

    /**
     * Eager singleton created in the static initializer. The constructor is private, so this is
     * the only instance.
     */
    public static final RetrofitClient INSTANCE;
    /**
     * Shared by all callers and null until getGetRetrofit first runs.
     */
    private static Retrofit retrofit;

    public final Retrofit getGetRetrofit() {
        // The client and its interceptors are built only on this first call. Values inside the
        // interceptor are still read per request.
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder builder1 = new OkHttpClient()
                    .newBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public final Response intercept(Chain it) throws IOException {
                            // Throws before any network work, so the request fails immediately
                            // instead of waiting out the connect timeout.
                            if (!AppHelper.isNetworkConnected()) {
                                String url = it.request().url().encodedPath();
                                throw new NoConnectivityException();
                            }
                            Request.Builder requestBuilder = it.request().newBuilder();
                            SettingsStore settings = AppHelper.getSettingsManager();
                            // The token is read from shared preferences under auth_token on every
                            // request, so a token saved after login is sent without rebuilding the
                            // client.
                            requestBuilder = requestBuilder.addHeader("x-access-token", AppUtils.safeString(settings != null ? String.valueOf(settings.sharedPreferences.getString("auth_token", "")) : null)).addHeader("nx-api-key", RestUtils.INSTANCE.getApiKey());
                            settings = AppHelper.getSettingsManager();
                            String deviceUuid = null;
                            // random_uuid falls back to the empty string when unset. Without a
                            // settings manager the value stays null and is left to
                            // AppUtils.safeString.
                            if (settings != null) {
                                String storedUuid = settings.getString("random_uuid");
                                deviceUuid = storedUuid == null ? "" : storedUuid;
                            }
                            requestBuilder = requestBuilder.addHeader("nx-device-uuid", AppUtils.safeString(deviceUuid));
                            String manufacturer = Build.MANUFACTURER;
                            String model = Build.MODEL;
                            Locale locale = Locale.getDefault();
                            // Lowercasing with the default locale serves only the prefix test; the
                            // header keeps the original casing. Example: maker "abc" with model
                            // "abc 5" sends just the capitalized model, while model "X1" sends the
                            // capitalized maker, a space, then "X1".
                            String lowerModel = model.toLowerCase(locale);
                            locale = Locale.getDefault();
                            String lowerManufacturer = manufacturer.toLowerCase(locale);
                            // Skip the manufacturer prefix when the model name already begins with it
                            requestBuilder = requestBuilder.addHeader("nx-device-model", StringsKt.startsWith(lowerModel, lowerManufacturer, false) ? AppHelper.capitalize(model) : AppHelper.capitalize(manufacturer) + ' ' + model).addHeader("nx-service-type", "PC").addHeader("nx-service-sub-type", "Application").addHeader("nx-device-os", "Android").addHeader("nx-device-os-version", "Android " + Build.VERSION.RELEASE).addHeader("nx-device-app-version", "2.3.6").addHeader("nx-device-app-version-code", "210020306").addHeader("nx-device-app-build-type", "release").addHeader("nx-device-app-flavor", "acmeconnect");
                            // Install and update dates are read once and cached on the application
                            if (MyApplication.otp == null) {
                                // Stays empty if the package lookup fails. That empty string is
                                // then cached, so the lookup is not retried on later requests.
                                String otp = "";
                                Context appInstance = AppHelper.getAppInstance();
                                try {
                                    PackageInfo packageInfo = appInstance.getPackageManager().getPackageInfo(appInstance.getPackageName(), 0);
                                    // firstInstallTime is in epoch milliseconds and is passed to
                                    // DateFormatter with the yyyy-MM-dd HH:mm:ss pattern.
                                    otp = DateFormatter.format(packageInfo.firstInstallTime, "yyyy-MM-dd HH:mm:ss");
                                } catch (Exception Ex) {
                                    Ex.printStackTrace();
                                }
                                MyApplication.otp = otp;
                            }

                            requestBuilder = requestBuilder.addHeader("nx-app-install-date", AppUtils.safeString(( MyApplication.otp)));
                            // Same once-per-process caching as the install date, but for
                            // lastUpdateTime, stored in MyApplication.phoneNumber.
                            if (MyApplication.phoneNumber == null) {
                                String lastUpdateTimeString = "";
                                Context appInstance = AppHelper.getAppInstance();
                                try {
                                    PackageInfo packageInfo = appInstance.getPackageManager().getPackageInfo(appInstance.getPackageName(), 0);
                                    lastUpdateTimeString = DateFormatter.format(packageInfo.lastUpdateTime, "yyyy-MM-dd HH:mm:ss");
                                } catch (Exception Ex) {
                                    Ex.printStackTrace();
                                }
                                MyApplication.phoneNumber = lastUpdateTimeString;
                            }

                            // Several values are sent twice under different header names (API key,
                            // device info, version name and code, build type, flavor). Apart from
                            // the added headers, the request is passed on unchanged.
                            return it.proceed(requestBuilder.addHeader("nx-app-update-date", AppUtils.safeString(( MyApplication.phoneNumber))).addHeader("nx-device-info", ( MyApplication.deviceId)).addHeader("PLATFORM", "PC").addHeader("BUILD_TYPE", "release").addHeader("FLAVOR", "acmeconnect").addHeader("DEVICE-TYPE", "ANDROID").addHeader("api_key", RestUtils.INSTANCE.getApiKey()).addHeader("VERSION-NAME", "2.3.6").addHeader("VERSION-CODE", "210020306").addHeader("device_info", ( MyApplication.deviceId)).build());
                        }
                    }).addInterceptor(interceptor).addInterceptor(HostSelectionInterceptor.Companion.getSelectionInterceptor());
            // Limits are 1 minute to connect and 2 minutes each for reads and writes, and they
            // apply to every call, including uploads.
            TimeUnit unit = TimeUnit.MINUTES;
            builder1 = builder1
                    .connectTimeout(1,   unit)
                    .readTimeout(2,  unit)
                    .writeTimeout(2,   unit);
            // The base URL is read from RestUtils only here. Retrofit requires it to end in "/" so
            // the relative paths in APIInterface append under it.
            retrofit = new retrofit2.Retrofit.Builder()
                    .baseUrl(RestUtils.INSTANCE.getEndPoint())
                    .client(builder1.build())
                    // Results reach the main thread, where the callbacks touch the screens.
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(GsonConverterFactory.create(createGSON()))
                    .build();
        }

        return retrofit;
    }

    /**
     * Lenient mode lets the converter accept some malformed JSON in replies, such as unquoted
     * names or single-quoted strings.
     */
    private final Gson createGSON() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        return gson;
    }

    private RetrofitClient() {
    }

    static {
        RetrofitClient instance = new RetrofitClient();
        INSTANCE = instance;
    }
}
