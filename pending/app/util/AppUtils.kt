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
                    .i(R.drawable.default_image)
                    .e()
                    .x(SvgImageViewHelper())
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
                .d(CacheStrategies.DEFAULT)
                .i(defaultSrc)
                .e()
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
        // Empty text shows the "not set" string. Any other text returns null.
        return if (TextUtils.isEmpty(text)) editTextPreference.context.getString(R.string.not_set) else summary
    }
}
