package norsaria.driver.mobileapp.tsutility

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Read access by key to a JSON object from a REST answer, for the Obj* classes that are built from
 * one. A missing key, a value of another kind or a non-object element reads as the default.
 */
class JsonTsObject(element: JsonElement) {
    private val json: JsonObject = element as? JsonObject ?: JsonObject(emptyMap())

    private fun primitive(key: String) = json[key] as? JsonPrimitive

    fun has(key: String): Boolean = json.containsKey(key)

    fun getInt(key: String, default: Int = 0): Int =
        primitive(key)?.let { it.intOrNull ?: it.contentOrNull?.toIntOrNull() } ?: default

    fun getLong(key: String, default: Long = 0L): Long =
        primitive(key)?.let { it.longOrNull ?: it.contentOrNull?.toLongOrNull() } ?: default

    fun getDouble(key: String, default: Double = 0.0): Double =
        primitive(key)?.let { it.doubleOrNull ?: it.contentOrNull?.toDoubleOrNull() } ?: default

    fun getString(key: String, default: String = ""): String = primitive(key)?.contentOrNull ?: default

    fun getObject(key: String): JsonTsObject? = (json[key] as? JsonObject)?.let { JsonTsObject(it) }

    override fun toString(): String = json.toString()
}
