/*
 * Uploads an image file in two requests. First, getPreSignedURL asks the server for a target URL
 * through getPreSignedUrl with the file type and name. When that reply succeeds with a non-empty
 * URL, it stores the URL on the ImageUploadRequest with setFullUrl and calls getImageURL.
 * getImageURL then sends the file body to that URL through getSignedUrl and, on success, gives the
 * listener imageUrlLink() from the same request object, so that object carries state between the
 * two steps. Errors from either step reach the listener as a non-null pair with a null result, and
 * a null listener is simply skipped.
 */
package in.soltazo.partnerconnect.rest;



import android.content.Context;
import android.util.Pair;


import app.util.AppUtils;

import in.soltazo.partnerconnect.rest.base.APIInterface;
import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.base.RetrofitClient;
import in.soltazo.partnerconnect.rest.request.ImageUploadRequest;
import in.soltazo.partnerconnect.sukisaathi.R;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;
import runtime.KotlinIntrinsics;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.callback.ResponseCallback;

public final class FileUploadService {
    
    @NotNull
    public static final FileUploadService INSTANCE = new FileUploadService();
    
    /**
     * Set once at class load. When it is null, getPreSignedURL does nothing and calls no listener,
     * while getImageURL shows a toast.
     */
    @Nullable
    private static final APIInterface retrofitClient;
    
    private FileUploadService() {
    }
    
    static {
        final Retrofit getRetrofit = RetrofitClient.INSTANCE.getGetRetrofit();
        if (getRetrofit == null) {
            retrofitClient = null;
        } else {
            retrofitClient = getRetrofit.create(APIInterface.class);
        }
    }
    
    /**
     * Package-private second step. It relies on getFullUrl() having already been set, which
     * getPreSignedURL does just before calling it.
     */
    final void getImageURL(final Context context, final ImageUploadRequest imageUploadRequest, final ResponseCallback responseCallback) {
        final File file = imageUploadRequest.getFile();
        // Stays null unless the upload call is actually enqueued. A null value at the end means
        // some step failed and triggers the toast below.
        Unit present = null;
        if (file != null) {
            final MediaType parse = MediaType.Companion.parse("image/*");
            final RequestBody create = RequestBody.Companion.create(file, parse);
            if (create != null) {
                final APIInterface retrofitClient = FileUploadService.retrofitClient;
                if (retrofitClient != null) {
                    final Call<ResponseBody> signedUrl = retrofitClient.getSignedUrl(imageUploadRequest.getFullUrl(), create, imageUploadRequest.finalContentType());
                    if (signedUrl != null) {
                        // enqueue runs the request asynchronously, so getImageURL returns before
                        // the listener fires. The upload reply is a raw ResponseBody rather than a
                        // GenericResponse, and this is the only builder here that sets
                        // validateBaseResponse(false).
                        signedUrl.enqueue(new APIHandler.Builder<ResponseBody>(context, new ResponseCallback() {
                            @Override
                            public void onResponse(final Pair pair, final Object o) {
                                // Forwards the untyped callback signature to the typed overload
                                // below. The cast holds because this handler is built for
                                // ResponseBody.
                                onResponse(pair, (ResponseBody) o);
                            }

                            public void onResponse(final Pair<String, String> pair, final ResponseBody responseBody) {
                                // A null pair is taken as success. The listener then receives
                                // imageUrlLink() and the response body itself is ignored.
                                if (pair == null) {
                                    final ResponseCallback callback = responseCallback;
                                    if (callback != null) {
                                        callback.onResponse(null, imageUploadRequest.imageUrlLink());
                                    }
                                } else {
                                    final ResponseCallback callback = responseCallback;
                                    if (callback != null) {
                                        callback.onResponse(pair, null);
                                    }
                                }
                            }
                        }).setLoaderMessage(KotlinIntrinsics.getString(R.string.loading___)).displayErrorAs(1).validateBaseResponse(false).build());
                        present = Unit.INSTANCE;
                    }
                }
            }
        }
        // the upload could not be started
        if (present == null) {
            AppUtils.showToast(KotlinIntrinsics.getString(R.string.something_went_wrong_please_try_again_later));
        }
    }
    
    /**
     * First step. Unlike the other services' methods, its listener may be null, and no message is
     * shown here if the proxy or the call is null.
     */
    public final void getPreSignedURL(@NotNull final Context context, @NotNull final ImageUploadRequest request, @Nullable final ResponseCallback listener) {
        final APIInterface retrofitClient;
        Call<GenericResponse<String>> preSignedUrl;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(request, "request");
        retrofitClient = FileUploadService.retrofitClient;
        if (retrofitClient != null) {
            preSignedUrl = retrofitClient.getPreSignedUrl(request.getFileType(), request.getFileName());
            if (preSignedUrl != null) {
                preSignedUrl.enqueue(new APIHandler.Builder<GenericResponse<String>>(context, new ResponseCallback() {
                        @Override
                        public void onResponse(final Pair pair, final Object o) {
                            // Forwards to the typed overload. The raw GenericResponse cast matches
                            // the builder's GenericResponse<String> type.
                            onResponse(pair, (GenericResponse) o);
                        }

                        public void onResponse(final Pair<String, String> pair, final GenericResponse<String> responseBody) {
                            // Only a successful reply with a non-empty URL starts the upload. On
                            // an error or an empty URL, the pair is forwarded with a null result.
                            if (pair == null && responseBody != null && AppUtils.isNotEmpty(responseBody.getT())) {
                                final ImageUploadRequest uploadRequest = request;
                                String response;
                                // getT() was just checked as non-empty, so the empty-string
                                // fallback only keeps setFullUrl from ever receiving null.
                                if ((response = responseBody.getT()) == null) {
                                    response = "";
                                }
                                uploadRequest.setFullUrl(response);
                                // Reuses the same request object, which now holds the URL, and the
                                // same possibly null listener for the upload step.
                                FileUploadService.INSTANCE.getImageURL(context, request, listener);
                            } else if (listener != null) {
                                // When the reply succeeded but its URL was empty, pair is null
                                // here, so the listener sees null for both arguments.
                                listener.onResponse(pair, null);
                            }
                        }
                    }).setLoaderMessage(KotlinIntrinsics.getString(R.string.loading___)).displayErrorAs(1).build());
            }
        }
    }
}
