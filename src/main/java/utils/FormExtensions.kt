package utils

import app.util.AppUtils
import com.google.gson.JsonObject

/**
 * Small helpers the flexi form views use on field values and on the JSON rows of drop-down value
 * sets ({"id": 3, "displayText": "..."}).
 */

/** True for text that holds something other than blanks. */
val String?.isValid: Boolean
    get() = AppUtils.isValid(this)

fun hasValue(text: String?): Boolean = AppUtils.hasValue(text)

/** The row's text under key; null when it is absent or JSON null. */
fun JsonObject.getJsonString(key: String): String? = AppUtils.getJsonString(this, key)

fun JsonObject.getStringField(key: String): String? = getJsonString(key)

/** The row's "id" as a number; null when it is absent, JSON null or not a number. */
fun JsonObject.getJsonId(): Long? {
    val id = get("id")
    if (id == null || id.isJsonNull) return null
    return try {
        id.asLong
    } catch (e: Exception) {
        null
    }
}

fun JsonObject.getIdField(): Long? = getJsonId()

/** "true" for a stored "true", "1" or "yes" (any case), otherwise "false". */
fun normalizeBoolean(value: String?): String =
    when (value?.trim()?.lowercase()) {
        "true", "1", "yes" -> "true"
        else -> "false"
    }
