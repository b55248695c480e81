/*
 * Typed readers for loosely typed maps. Each one returns a default, or an empty collection, when
 * the map is null, the key is absent or the value has another type. toEventModel uses these
 * readers to build an EventModel from such a map.
 */
@file:JvmName("MapConverter")

package com.telvilia.mobile.domain.checkout.util

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel

fun getBoolean(
        from: Map<String, Any?>?,
        key: String,
        default: Boolean
) =
        from?.get(key) as? Boolean
                ?: default

/**
 * Accepts any Number, so an Int 5 becomes 5.0, while a String "5" falls back to default.
 */
fun getDouble(
        from: Map<String, Any?>?,
        key: String,
        default: Double
) =
        from
                ?.get(key)
                ?.let { it as? Number }
                ?.toDouble()
                ?: default

/**
 * Returns a new copy of the list, so changes by the caller do not reach the source map.
 */
fun getList(from: Map<String, Any?>?, key: String): MutableList<Any?> =
        (from
                ?.get(key) as? MutableList<Any?>
                ?: mutableListOf<Any?>()).toMutableList()

/**
 * Takes Any?, so passing something that is not a map returns default instead of failing.
 */
fun getLong(from: Any?, key: String, default: Long): Long {
    if (from !is Map<*, *>) {
        return default
    }
    val value = from[key]
    return if (value is Number) {
        value.toLong()
    } else default
}

fun getMap(
        from: Map<String, Any?>?,
        key: String
): MutableMap<String, Any?> =
        from?.get(key) as? MutableMap<String, Any?> ?: hashMapOf()

fun getString(
        from: Map<String, Any?>?,
        key: String,
        defaultValue: String
) =
        from?.get(key) as? String
                ?: defaultValue


/**
 * Doubles are truncated, so 3.7 becomes "3". A Long or any other type falls back to default.
 */
private fun getStringOrNumber(from: Map<String, Any?>, key: String, default: String) =
        when (val value = from[key]) {
            is String -> value
            is Double -> value.toInt().toString()
            is Int -> value.toString()
            else -> default
        }

/**
 * Returns null when from is not a map. Missing id or version become empty strings.
 */
fun toEventModel(from: Any?) =
        (from as? Map<String, Any?>)?.run {
    EventModel().also {
        it.id = getStringOrNumber(this, "id", "")
        it.version = getStringOrNumber(this, "version", "")
        it.mandatory = getMap(this, "mandatory")
        it.extra = getMap(this, "extra")
    }
}
