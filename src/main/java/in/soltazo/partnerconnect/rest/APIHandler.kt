/*
 * Retrofit callback that turns each call's outcome into a listener callback, a user-facing error,
 * or both. The Builder sets its options, and building it shows a loader, which each outcome
 * dismisses first. With validation on, a body must be a BaseResponse. A server-reported error is
 * shown only when RestUtils.isAuthorized agrees. A success may first be cached through AppHelper,
 * keyed by endpoint path and request body, before the listener gets it. Errors go through
 * showError, which tells the listener and then displays them by mode; the dialog's Retry
 * re-enqueues a clone with this same handler.
 */
package `in`.soltazo.partnerconnect.rest

import app.util.AppUtils
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import androidx.appcompat.app.AppCompatActivity
import app.callback.ResponseCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.comments.PagingConfig
import app.helpers.AppHelper
import `in`.soltazo.partnerconnect.rest.base.BaseResponse
import `in`.soltazo.partnerconnect.rest.utils.RestUtils
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.app.MyApplication
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from Builder. One handler serves the first
 * call and every retry, so its settings hold for all attempts.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class APIHandler<T> private constructor(
    private val context: Context?,
    private val listener: ResponseCallback?,
    private val canRetry: Boolean,
    private val loaderMessage: String,
    private val saveAsCacheData: Boolean,
    private val exitOnCancel: Boolean,
    private val displayErrorAs: Int,
    private val validateBaseResponse: Boolean,
) : Callback<T> {

    init {
        // The loader appears as soon as the handler is built, so build it just before enqueueing.
        if (context != null && !TextUtils.isEmpty(loaderMessage)) {
            PagingConfig.showLoader(context, loaderMessage)
        }
    }

    private fun showError(errTitle: String, errString: String, call: Call<T>?) {
        // The listener always gets the error as Pair(title, message) with a null result before any
        // UI is shown, so MANUAL (0) leaves all display to the listener.
        listener?.onResponse(Pair(errTitle, errString), null)
        when (displayErrorAs) {
            //MANUAL
            0 -> {

            }
            //TOAST
            1 -> {
                AppUtils.showToast(errString)
            }
            //DIALOG
            else -> {
                // Any mode other than 0 or 1 takes this dialog branch, including the default 2.
                if (context != null) {
                    // The dialog is not cancelable, so the user must press a button. With canRetry
                    // false the positive label is null and AlertDialog shows no Retry button.
                    MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                        .setTitle(errTitle)
                        .setMessage(errString)
                        .setPositiveButton(if (canRetry) "Retry" else null) { dialog, which ->
                            if (canRetry && call != null) {
                                if (!TextUtils.isEmpty(loaderMessage)) {
                                    PagingConfig.showLoader(context, loaderMessage)
                                }
                                // A Retrofit Call can run only once, so a clone is sent, reusing
                                // this handler so the retry's result follows the same rules.
                                call.clone().enqueue(this@APIHandler)
                            }
                        }
                        .setNegativeButton("Cancel") { dialog, which ->
                            if (exitOnCancel) {
                                // This assumes the context is an AppCompatActivity whenever
                                // exitOnCancel is set.
                                if (context != null) (context as AppCompatActivity).onBackPressed()
                            }
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                } else {
                    AppUtils.showToast(errString)
                }

            }
        }
    }

    /**
     * Transport failures always show the fixed connection message; only the title comes from
     * AppUtils.getErrorInfo.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        PagingConfig.dismissLoader()
        t.printStackTrace()
        showError(
            AppUtils.getErrorInfo(t).title as String,
            "Internet connection not available. Please try again later.", call
        )
        // The failure is logged to Crashlytics only after the error has been shown.
        FirebaseCrashlytics.getInstance().log(call.request().url.encodedPath)
        FirebaseCrashlytics.getInstance().recordException(t)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        PagingConfig.dismissLoader()
        // The title carries the HTTP status, e.g. a 500 gives "Error: 500".
        val errTitle = "Error: ${response.code()}"
        if (!validateBaseResponse) {
            // Only exactly 200 counts as success here, so a 201 or 204 is shown as an error; a 200
            // body is passed on even if null.
            if (response.code() == 200) {
                listener?.onResponse(null, response.body())
            } else {
                showError(
                    errTitle,
                    MyApplication.instance.getString(R.string.something_went_wrong_please_try_again_later),
                    call
                )
            }
        } else {
            // Retrofit gives a null body for non-2xx responses, so those land in the generic error
            // below.
            if (response.body() != null) {
                if (response.body() !is BaseResponse) {
                    showError(
                        "$errTitle (CastException)",
                        "Invalid data found. Please try again later.",
                        call
                    )
                } else {
                    val res = (response.body() as BaseResponse)
                    // When the server flags an error and isAuthorized returns false, nothing is
                    // shown and the listener is not called here.
                    if (res.getErrorStatus()) {
                        if (RestUtils.isAuthorized(res)) {
                            showError(
                                errTitle,
                                AppUtils.formatMessage(res.getMessage()),
                                call
                            )
                        }
                    } else {
                        // With no listener, a successful response does nothing, and caching is
                        // skipped too.
                        if (listener != null) {
                            if (saveAsCacheData) {
                                try {
                                    val gson = Gson()
                                    // Cache the response under the endpoint path and the request body
                                    call.request().body?.run {
                                        // The request body is copied into an okio Buffer to read
                                        // it as UTF-8 text. Requests without a body skip caching.
                                        // For example, a POST to "/api/orders/list" stores the
                                        // response JSON under "orders/list", nested by the body
                                        // text.
                                        val buffer = Buffer()
                                        this.writeTo(buffer)
                                        AppHelper.putNestedValue(
                                            call.request().url.encodedPath
                                                .replaceFirst("/api/", ""),
                                            buffer.readUtf8(),
                                            gson.toJson(response.body())
                                        )
                                    }
                                } catch (e: Exception) {
                                    // A caching failure is only printed; the listener below still
                                    // gets the response.
                                    e.printStackTrace()
                                }
                            }
                            listener.onResponse(null, response.body())
                        }
                    }
                }
            } else {
                showError(
                    errTitle,
                    MyApplication.instance.getString(R.string.something_went_wrong_please_try_again_later),
                    call
                )
            }
        }
    }

    /** The error dialog's Retry: the loader again, and a clone of call with this handler. */
    internal fun retry(call: Call<T>) {
        // Without canRetry this does nothing, so no loader or new request appears.
        if (canRetry) {
            if (context != null && !TextUtils.isEmpty(loaderMessage)) {
                PagingConfig.showLoader(context, loaderMessage)
            }
            call.clone().enqueue(this)
        }
    }

    /** The error dialog's Cancel: with exitOnCancel the screen goes back. */
    internal fun cancel() {
        // Same rule as the dialog's Cancel: it goes back only with exitOnCancel and a context,
        // which must be an AppCompatActivity.
        if (exitOnCancel && context != null) {
            (context as AppCompatActivity).onBackPressed()
        }
    }

    companion object {
        /** The error dialog's Retry button (app.cart.DialogClickListener kind 3). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun handleDialogClick(handler: APIHandler<*>, call: Call<*>, dialog: android.content.DialogInterface?, which: Int) {
            (handler as APIHandler<Any?>).retry(call as Call<Any?>)
        }

        /** The error dialog's Cancel button (app.sheets.DialogActionListener kind 1). */
        @JvmStatic
        fun onAlertButtonClick(handler: APIHandler<*>, dialog: android.content.DialogInterface?, which: Int) {
            handler.cancel()
        }
    }

    /**
     * Defaults: no retry, no loader, no caching, no exit on cancel, dialog errors, and
     * BaseResponse validation on.
     */
    class Builder<T>(private val context: Context?, private val listener: ResponseCallback?) {

        private var canRetry = false
        private var loaderMessage = ""
        private var saveAsCacheData = false
        private var exitOnCancel = false

        @DisplayErrorAs
        private var displayErrorAs = 2
        private var validateBaseResponse = true

        fun setCanRetry(canRetry: Boolean): Builder<T> {
            this.canRetry = canRetry
            return this
        }

        fun getContext(): Context? = context

        fun setLoaderMessage(loaderMessage: String): Builder<T> {
            this.loaderMessage = loaderMessage
            return this
        }

        fun saveAsCacheData(saveAsCacheData: Boolean): Builder<T> {
            this.saveAsCacheData = saveAsCacheData
            return this
        }

        fun exitOnCancel(exitOnCancel: Boolean): Builder<T> {
            this.exitOnCancel = exitOnCancel
            return this
        }

        fun displayErrorAs(@DisplayErrorAs displayErrorAs: Int): Builder<T> {
            this.displayErrorAs = displayErrorAs
            return this
        }

        fun validateBaseResponse(validateBaseResponse: Boolean): Builder<T> {
            this.validateBaseResponse = validateBaseResponse
            return this
        }

        /**
         * Building the handler immediately shows the loader when there is a context and a
         * non-empty message.
         */
        fun build(): APIHandler<T> = APIHandler(
            context, listener,
            canRetry, loaderMessage,
            saveAsCacheData, exitOnCancel,
            displayErrorAs, validateBaseResponse
        )
    }

    /**
     * With SOURCE retention this annotation only guides lint and the IDE; at runtime any Int is
     * accepted, and values other than 0 or 1 behave like DIALOG.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DisplayErrorAs {

        companion object {
            const val MANUAL = 0
            const val TOAST = 1
            const val DIALOG = 2
        }

    }
}
