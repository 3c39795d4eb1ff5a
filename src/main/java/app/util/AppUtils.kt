package app.util

import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import androidx.lifecycle.SavedStateHandle
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.backstack.FallbackType
import app.backstack.ValueType
import app.cache.CacheStrategies
import app.common.MessageParams
import app.core.SpliceInfoDecoder
import app.events.EventMessageDecoder
import app.icy.IcyDecoder
import app.id3.Id3Decoder
import app.media.Format
import app.metadata.MetadataDecoder
import app.metadata.MetadataDecoderFactory
import app.picker.ImagePick
import app.picker.NoFilterPick
import app.picker.PickInput
import app.prefs.SummarySource
import app.profile.ProfileCallback
import app.support.Capability
import app.svg.SvgImageViewHelper
import com.bumptech.glide.Glide
import org.xmlpull.v1.XmlPullParserException
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.helpers.AppHelper
import com.google.gson.Gson
import `in`.soltazo.partnerconnect.rest.utils.NoConnectivityException
import `in`.soltazo.partnerconnect.ui.activity.auth.AuthActivity
import `in`.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity
import java.io.IOException
import java.net.SocketTimeoutException
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import android.widget.Toast
import `in`.soltazo.partnerconnect.app.MyApplication
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import `in`.soltazo.partnerconnect.rest.utils.RestUtils
import `in`.soltazo.partnerconnect.sukisaathi.R

class AppUtils : SummarySource, ProfileCallback, Capability, MetadataDecoderFactory {

    constructor(kind: Int)

    // Reads the notification fields; the values read are not kept.
    constructor(params: MessageParams) {
        params.getString("gcm.n.title")
        params.getLocalizationKey("gcm.n.title")
        val titleArgs: Array<Any?>? = params.getLocalizationArgs("gcm.n.title")
        if (titleArgs != null) {
            // Each argument becomes its toString(). A null element becomes the text "null".
            val strings = arrayOfNulls<String>(titleArgs.size)
            for (i in titleArgs.indices) {
                strings[i] = titleArgs[i].toString()
            }
        }
        params.getString("gcm.n.body")
        params.getLocalizationKey("gcm.n.body")
        val bodyArgs: Array<Any?>? = params.getLocalizationArgs("gcm.n.body")
        if (bodyArgs != null) {
            val strings = arrayOfNulls<String>(bodyArgs.size)
            for (i in bodyArgs.indices) {
                strings[i] = bodyArgs[i].toString()
            }
        }
        params.getString("gcm.n.icon")
        // "gcm.n.sound2" takes precedence. "gcm.n.sound" is read only when sound2 is null or
        // empty.
        if (TextUtils.isEmpty(params.getString("gcm.n.sound2"))) {
            params.getString("gcm.n.sound")
        }
        params.getString("gcm.n.tag")
        params.getString("gcm.n.color")
        params.getString("gcm.n.click_action")
        params.getString("gcm.n.android_channel_id")
        // "gcm.n.link_android" is preferred over "gcm.n.link". Parsing is skipped when both are
        // empty.
        var link = params.getString("gcm.n.link_android")
        if (TextUtils.isEmpty(link)) {
            link = params.getString("gcm.n.link")
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link)
        }
        params.getString("gcm.n.image")
        params.getString("gcm.n.ticker")
        params.getInteger("gcm.n.notification_priority")
        params.getInteger("gcm.n.visibility")
        params.getInteger("gcm.n.notification_count")
        params.getBoolean("gcm.n.sticky")
        params.getBoolean("gcm.n.local_only")
        params.getBoolean("gcm.n.default_sound")
        params.getBoolean("gcm.n.default_vibrate_timings")
        params.getBoolean("gcm.n.default_light_settings")
        params.getVibrateTimings()
        params.getLightSettings()
        params.getEventTime()
    }

    constructor()

    companion object {
        /**
         * A content Uri for file through the app's FileProvider, given to intent as the capture
         * output with read and write access for the app that handles it.
         */
        /** The text typed so far as a String ("" for null); app.cart.FormTextWatcher stores it. */
        @JvmStatic
        fun asString(text: CharSequence?): String = text?.toString() ?: ""

        @JvmStatic
        fun getUriForFile(context: Context, intent: Intent, file: java.io.File): Uri {
            val uri = androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            return uri
        }

        // forms: deep copies of the flexi form models through Gson (their Parcel holds no data).

        /** A deep copy of source read back as an object of type; null for null. */
        @JvmStatic
        fun deepCopy(source: Any?, type: Class<*>): Any? = Gson().fromJson(Gson().toJson(source), type)

        @JvmStatic
        fun copy(source: Any?, type: Class<*>): Any? = deepCopy(source, type)

        @JvmStatic
        fun convert(source: Any?, type: Class<*>): Any? = deepCopy(source, type)

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> copyAs(source: Any?, type: Class<*>): T = deepCopy(source, type) as T

        /** True for text that holds something other than blanks. */
        @JvmStatic
        fun isValid(text: String?): Boolean = !text.isNullOrBlank()

        /** The text without surrounding blanks; "" for null. */
        @JvmStatic
        fun trimmed(text: String?): String = text?.trim() ?: ""

        /** An uploaded file's link as stored in a form field: trimmed, "" for null. */
        @JvmStatic
        fun normalize(text: String?): String = trimmed(text)

        @JvmStatic
        fun fileExists(file: java.io.File?): Boolean = file?.exists() == true

        // The app's shared text, number and message helpers; every *.AppUtils import of the
        // recovered code points at this class.

        /** The value's text, or "" for null. */
        @JvmStatic
        fun safeString(value: Any?): String = value?.toString() ?: ""

        /** True for null or "". */
        @JvmStatic
        fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

        /** The trimmed text of a text view or field; "" when there is none. */
        @JvmStatic
        fun textOf(view: View?): String = (view as? TextView)?.text?.toString()?.trim() ?: ""

        /** True when the field is missing or holds only blanks. */
        @JvmStatic
        fun isEmpty(view: View?): Boolean = textOf(view).isEmpty()

        @JvmStatic
        fun toIntOr(defaultValue: Int, value: String?): Int =
            value?.trim()?.toDoubleOrNull()?.toInt() ?: defaultValue

        @JvmStatic
        fun toLong(value: String?): Long = value?.trim()?.toDoubleOrNull()?.toLong() ?: 0L

        @JvmStatic
        fun toDoubleOr(value: String?, defaultValue: Double): Double =
            value?.trim()?.toDoubleOrNull() ?: defaultValue

        @JvmStatic
        fun toDouble(value: String?): Double = toDoubleOr(value, 0.0)

        /** The number rounded to at most decimals places, without trailing zeros: 2.50 -> "2.5". */
        @JvmStatic
        fun formatNumber(value: Double, decimals: Int): String {
            val text = BigDecimal.valueOf(value).setScale(maxOf(decimals, 0), RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString()
            return if (text == "-0") "0" else text
        }

        /** Parses value (defaultValue when it is not a number) and formats it with formatNumber. */
        @JvmStatic
        fun formatDecimal(value: String?, defaultValue: Number, decimals: Int): String =
            formatNumber(toDoubleOr(value, defaultValue.toDouble()), decimals)

        /** Points with the Indian digit grouping of the app: 12345 -> "12,345". */
        @JvmStatic
        fun formatPoints(points: Number?): String =
            NumberFormat.getIntegerInstance(Locale("en", "IN")).format(points?.toLong() ?: 0L)

        /** An amount with grouping and at most decimals places (two by default): 1234.5 -> "1,234.5". */
        @JvmStatic
        @JvmOverloads
        fun formatAmount(amount: Number?, decimals: Int = 2): String {
            val format = NumberFormat.getNumberInstance(Locale("en", "IN"))
            format.maximumFractionDigits = decimals
            return format.format(amount?.toDouble() ?: 0.0)
        }

        /** The text of an HTML fragment ("" for null). */
        @JvmStatic
        fun fromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

        /** True when the value's text is not empty. */
        @JvmStatic
        fun isNotEmpty(value: Any?): Boolean = !value?.toString().isNullOrEmpty()

        @JvmStatic
        fun isNotNullOrEmpty(value: Any?): Boolean = isNotEmpty(value)

        @JvmStatic
        fun isNonEmpty(value: Any?): Boolean = isNotEmpty(value)

        /** True when the text holds something other than blanks. */
        @JvmStatic
        fun hasValue(text: CharSequence?): Boolean = !text.isNullOrBlank()

        @JvmStatic
        fun hasText(text: CharSequence?): Boolean = hasValue(text)

        @JvmStatic
        fun isEmptyView(view: View?): Boolean = isEmpty(view)

        @JvmStatic
        fun toSafeString(value: Any?): String = safeString(value)

        @JvmStatic
        fun orEmpty(value: Any?): String = safeString(value)

        /** The list, or an empty one for null. */
        @JvmStatic
        fun <T> nullToEmptyList(list: List<T>?): List<T> = list ?: emptyList()

        @JvmStatic
        fun <T> nullToEmpty(list: List<T>?): List<T> = nullToEmptyList(list)

        /** The filter groups of a filter response without null entries; empty for null. */
        @JvmStatic
        fun <T : Any> sanitizeFilters(list: List<T?>?): List<T> = list?.filterNotNull() ?: emptyList()

        /** The label followed by the value ("" for null): ("Date: ", "1 Jan") -> "Date: 1 Jan". */
        @JvmStatic
        fun formatLabel(label: String, value: Any?): String = label + safeString(value)

        private val gson = Gson()

        @JvmStatic
        fun getGSon(): Gson = gson

        /** A title and a message for a failed call: what went wrong, and its detail. */
        class ErrorInfo(@JvmField val title: String, @JvmField val message: String)

        @JvmStatic
        fun getErrorInfo(throwable: Throwable): ErrorInfo {
            val title = when (throwable) {
                is NoConnectivityException -> "No Internet"
                is SocketTimeoutException -> "Timeout"
                is IOException -> "Network Error"
                else -> "Error"
            }
            return ErrorInfo(title, throwable.message ?: title)
        }

        /** The error's title and message as a pair. */
        @JvmStatic
        fun toErrorResponse(throwable: Throwable): Pair<String, String> {
            val info = getErrorInfo(throwable)
            return Pair(info.title, info.message)
        }

        @JvmStatic
        fun fromThrowable(throwable: Throwable): Pair<String, String> = toErrorResponse(throwable)

        /** A server message as shown to the partner: "" for none, otherwise trimmed. */
        @JvmStatic
        fun formatMessage(message: String?): String = message?.trim() ?: ""

        /**
         * Opens the screen that follows the launcher: the dashboard for a signed-in partner, the
         * sign-in screen otherwise. The extras (a notification's, say) go with it.
         */
        @JvmStatic
        fun navigateNext(context: Context, activity: Activity, extras: Bundle?) {
            val signedIn = AppHelper.getSettingsManager()?.getString("auth_token").isNullOrEmpty().not()
            val next = Intent(context, if (signedIn) DashboardActivity::class.java else AuthActivity::class.java)
            if (extras != null) {
                next.putExtras(extras)
            }
            activity.startActivity(next)
        }

        @JvmStatic
        fun openNextScreen(context: Context, activity: Activity, extras: Bundle?) =
            navigateNext(context, activity, extras)

        /** A short toast over the application context. */
        @JvmStatic
        fun showToast(message: String?) {
            val context: Context = MyApplication.instance
            lastToast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
        }

        /** The toast shown last; a new screen cancels it (DashboardDestinationListener). */
        @JvmField
        var lastToast: Toast? = null

        /**
         * The number as the OTP endpoints take it: its digits only, at most the last ten (so
         * "+91 98765 43210" gives "9876543210").
         */
        @JvmStatic
        fun formatMobileNumber(mobileNumber: String?): String =
            mobileNumber.orEmpty().filter { it.isDigit() }.takeLast(10)

        @JvmStatic
        fun showToast(messageRes: Int) {
            val context: Context = MyApplication.instance
            showToast(context.getString(messageRes))
        }

        /**
         * "Terms And Conditions" as a link: a tap opens the terms page (WebViewActivity) without the
         * accept box.
         */
        @JvmStatic
        fun termsAndConditionsText(context: Context): CharSequence {
            val label = android.text.SpannableString(context.getString(R.string.terms_and_conditions_camel_case_))
            label.setSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    widget.context.startActivity(app.helpers.MultiRoleAdapter.buildTermsIntent(widget.context, false, false))
                }
            }, 0, label.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return label
        }

        /** A notification or link opened without a session is kept for after sign-in. */
        @JvmStatic
        fun handleNotification(context: Context, activity: Activity, extras: Bundle?) {
            navigateNext(context, activity, extras)
        }

        @JvmField
        var instance: AppUtils? = null

        // Rebuilds a handle from saved key/value lists, or from the given defaults when nothing was saved.
        @JvmStatic
        fun restoreState(extras: Bundle?, restored: Bundle?): SavedStateHandle {
            // With no extras, the restored bundle is copied key by key. When both are null, the
            // handle starts empty.
            return if (extras == null) {
                if (restored == null) SavedStateHandle()
                else SavedStateHandle(hashMapOf<String, Any?>().apply {
                    for (key in restored.keySet()) put(key, restored[key])
                })
            } else {
                val keys: ArrayList<*>? = extras.getParcelableArrayList<Parcelable>("keys")
                val values: ArrayList<*>? = extras.getParcelableArrayList<Parcelable>("values")
                // "keys" and "values" are parallel lists paired by index. For example, keys
                // ["a","b"] and values [1,2] give {a=1, b=2}. A missing list or unequal sizes is
                // rejected. A key that is not a String fails the cast. A repeated key keeps its
                // last value.
                if (keys == null || values == null || keys.size != values.size) {
                    throw IllegalStateException("Invalid bundle passed as restored state")
                }
                val map = mutableMapOf<String, Any?>()
                for (i in keys.indices) {
                    map[keys[i] as String] = values[i]
                }
                SavedStateHandle(map)
            }
        }

        @JvmStatic
        fun resolveType(
            value: TypedValue,
            expectedType: ValueType?,
            baseType: FallbackType,
            expectedTypeName: String,
            actualTypeName: String
        ): ValueType {
            // No expected type falls back to baseType. Only the identical instance passes. Any
            // other combination throws, including the raw data in the message.
            if (expectedType == null) return baseType
            if (expectedType === baseType) return expectedType
            throw XmlPullParserException(
                "Type is $expectedTypeName but found $actualTypeName: ${value.data}")
        }

        @JvmStatic
        fun loadImage(defaultSrc: Int, imageView: ImageView, imageUrl: String?) {
            // A null or blank URL clears any pending load before showing the default resource.
            // Blank means only characters at or below a space.
            if (imageUrl == null || imageUrl.trim { it <= ' ' }.isEmpty()) {
                val app = Glide.with(imageView.context)
                app.clear(imageView)
                Glide.with(imageView.context).load(defaultSrc).into(imageView)
                return
            }
            // Any URL containing ".svg" anywhere, even remote ones, is loaded as a
            // PictureDrawable. This check runs before the http check.
            if (imageUrl.contains(".svg")) {
                Glide.with(imageView.context)
                    .`as`(PictureDrawable::class.java)
                    .placeholder(R.drawable.default_image)
                    .dontAnimate()
                    .listener(SvgImageViewHelper())
                    .load(imageUrl)
                    .into(imageView)
                return
            }
            // A URL with "http" anywhere is used as is. Anything else is treated as relative. For
            // example, "/a.png" becomes RestUtils.endPoint + "/a.png".
            val url = if (imageUrl.contains("http")) imageUrl else "${RestUtils.endPoint}$imageUrl"
            Glide.with(imageView.context)
                .`as`(Drawable::class.java)
                .load(url)
                .diskCacheStrategy(CacheStrategies.DEFAULT)
                .placeholder(defaultSrc)
                .dontAnimate()
                .into(imageView)
        }

        @JvmStatic
        fun mimeType(input: PickInput) = when(input) {
            is ImagePick -> "image/*"
            is NoFilterPick -> null
        }

        @JvmStatic
        fun linePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        @JvmStatic
        fun triggerName(tableName: String, triggerType: String): String {
            // Backticks quote the name as an SQLite identifier. For example, ("user", "INSERT")
            // gives `room_table_modification_trigger_user_INSERT`.
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        /**
         * True for a link to an image file, judged by its extension. Several comma-separated links
         * count as one image value: "a.jpg, b.png".
         */
        @JvmStatic
        fun isImageUrl(value: String?): Boolean =
            value != null && Regex("\\.(jpe?g|png|gif|webp|bmp|svg)(\\?\\S*)?\\s*(,|$)", RegexOption.IGNORE_CASE).containsMatchIn(value.trim())

        /** True for a "latitude,longitude" pair such as "12.97,77.59". */
        @JvmStatic
        fun isMapLocation(value: String?): Boolean =
            value != null && Regex("^\\s*-?\\d{1,2}(\\.\\d+)?\\s*,\\s*-?\\d{1,3}(\\.\\d+)?\\s*$").matches(value)

        /**
         * Shows linkText underlined in textView, standing for the image at url; a tap runs onClick
         * (which opens that image).
         */
        @JvmStatic
        fun setImageLink(textView: android.widget.TextView, linkText: String, url: String, onClick: android.view.View.OnClickListener) {
            textView.text = android.text.SpannableString(linkText).apply {
                setSpan(android.text.style.UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.contentDescription = url
            textView.setOnClickListener(onClick)
        }

        /** The text of json's key: a primitive's string, other JSON as text, null when absent or JSON null. */
        @JvmStatic
        fun getJsonString(json: com.google.gson.JsonObject, key: String): String? {
            val element = json.get(key)
            if (element == null || element.isJsonNull) return null
            return if (element.isJsonPrimitive) element.asString else element.toString()
        }

        /** getJsonString under the name SuggestionFilter (app.filter) uses. */
        @JvmStatic
        fun getString(json: com.google.gson.JsonObject, key: String): String? = getJsonString(json, key)

        /** The custom attributes of a response list as an ArrayList (empty for null). */
        @JvmStatic
        fun toSkuConfigList(list: List<*>?): ArrayList<`in`.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib> {
            val result = ArrayList<`in`.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib>()
            list?.forEach { if (it is `in`.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib) result.add(it) }
            return result
        }

        /** Shows linkText underlined in textView; a tap opens location on a map. */
        @JvmStatic
        fun setMapLink(textView: android.widget.TextView, context: Context, linkText: String, location: String) {
            textView.text = android.text.SpannableString(linkText).apply {
                setSpan(android.text.style.UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.setOnClickListener { openMap(context, location) }
        }

        /**
         * Opens a "latitude,longitude" location in the map app, with a pin on it. Without an app
         * for geo links it tells the user the location cannot be shown.
         */
        @JvmStatic
        fun openMap(context: Context, location: String?) {
            val point = location?.replace(" ", "") ?: ""
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$point"))
            try {
                context.startActivity(intent)
            } catch (e: android.content.ActivityNotFoundException) {
                showToast(R.string.location_not_found_please_try_after_some_time)
            }
        }
    }

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Code 9 and unknown codes log an empty message.
     */
    override fun logResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data as the cause. For these codes, data must
        // be null or a Throwable, or the cast throws.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
    }

    /**
     * Keep these four MIME types in step with isMetadataFormat. Any other type throws.
     */
    fun createDecoder(format: Format): MetadataDecoder {
        return when (format.sampleMimeType) {
            "application/id3" -> Id3Decoder()
            "application/x-emsg" -> EventMessageDecoder(17)
            "application/x-scte35" -> SpliceInfoDecoder(17)
            "application/x-icy" -> IcyDecoder()
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported format")
        }
    }

    fun isProtectedBuffer() = false

    fun useKeyListener(keyListener: KeyListener?): KeyListener? = keyListener

    /**
     * Must accept exactly the types createDecoder handles.
     */
    fun isMetadataFormat(format: Format) =
        "application/id3" == format.sampleMimeType || "application/x-emsg" == format.sampleMimeType
            || "application/x-scte35" == format.sampleMimeType || "application/x-icy" == format.sampleMimeType

    fun filterInputs(filters: Array<InputFilter>): Array<InputFilter> = filters

    fun createInputConnection(
            connection: InputConnection?, outAttrs: EditorInfo?):  InputConnection? = connection

    fun applyTransformation(
        transformationMethod: TransformationMethod?
    ): TransformationMethod? {
        return transformationMethod
    }

    fun setAllCaps(allCaps: Boolean) {}

    fun setEnabled(enabled: Boolean) {}

    override fun provideSummary(
        preference: Preference
    ): CharSequence? {
        // The cast throws for any preference that is not an EditTextPreference.
        val editTextPreference = preference as EditTextPreference
        val summary: CharSequence? = null
        val text = editTextPreference.text
        // Empty text shows the "not set" string. Any other text is returned as the summary.
        return if (TextUtils.isEmpty(text)) editTextPreference.context.getString(R.string.not_set) else text ?: summary
    }
}
