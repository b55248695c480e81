/*
 * Reads the scrollBehavior entry from an arbitrary value and maps it to ScrollBehavior with Gson,
 * returning null when any step finds nothing.
 */
@file:JvmName("ScrollBehaviorKt")

package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.toJsonElement
import com.google.gson.Gson

fun extractScrollBehavior(value: Any?, gson: Gson): ScrollBehavior? {
    if (value == null) return null
    // A value that converts to no JSON object ends here with null.
    val root = toJsonElement(value)?.getAsJsonObjectOrNull() ?: return null
    val behavior = root["scrollBehavior"] ?: return null
    return gson.fromJson(behavior, ScrollBehavior::class.java)
}
