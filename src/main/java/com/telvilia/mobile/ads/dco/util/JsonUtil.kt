/*
 * Converts between Gson JSON elements and Kotlin values. The reading helpers return null instead
 * of throwing when the element is missing or of the wrong kind. The writing helpers wrap numbers,
 * booleans and strings directly and pass other objects through the shared Gson instance.
 */
package com.telvilia.mobile.ads.dco.util

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 *  JSON -> kotlin
 */
internal fun JsonElement?.getAsIntOrNull(): Int? {
    // Only the element kind is checked and Gson parses the value, so a string primitive "12"
    // yields 12.
    return if(this?.isJsonPrimitive == true) asInt else null
}

internal fun JsonElement?.getAsFloatOrNull(): Float? {
    return if(this?.isJsonPrimitive == true) asFloat else null
}

internal fun JsonElement?.getAsDoubleOrNull(): Double? {
    return if(this?.isJsonPrimitive == true) asDouble else null
}

internal fun JsonElement?.getAsBooleanOrNull(): Boolean? {
    return if(this?.isJsonPrimitive == true) asBoolean else null
}

internal fun JsonElement?.getAsStringOrNull(): String? {
    return if(this?.isJsonPrimitive == true) asString else null
}

internal fun JsonElement?.getAsJsonObjectOrNull(): JsonObject? {
    return if(this?.isJsonObject == true) asJsonObject else null
}

internal fun JsonElement?.getAsJsonArrayOrNull(): JsonArray? {
    return if(this?.isJsonArray == true) asJsonArray else null
}

/**
 *  kotlin -> JSON
 */
internal fun Any?.toJsonElement(): JsonElement {
    return when(this) {
        null -> JsonNull.INSTANCE
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is JsonElement -> this
        else -> Singleton.commonGson.toJsonTree(this)
    }
}

internal fun Any?.emptyToNull(): Any? {
    when(this) {
        is JsonPrimitive -> {
            // A JsonPrimitive holding "" becomes null, while numeric or boolean primitives have
            // non-empty strings and pass through.
            if(this.asString?.isEmpty() == true) return null
        }
        is String -> {
            if(this.isEmpty()) return null
        }
    }
    return this
}

internal fun Any?.toJsonObjectOrNull(): JsonObject? {
    return if(this is JsonElement && this.isJsonObject) {
        this.asJsonObject
    } else {
        null
    }
}

internal fun Any?.toHashMapOrNull(): HashMap<*, *>? {
    return if(this is JsonElement) {
        // Any JsonElement is parsed into a HashMap by Gson. Other values are only cast, so a Map
        // that is not a HashMap yields null.
        Singleton.commonGson.fromJson(this, HashMap::class.java)
    } else {
        this as? HashMap<*, *>
    }
}

internal fun JsonElement?.isNullOrJsonNull(): Boolean {
    return this == null || isJsonNull
}
