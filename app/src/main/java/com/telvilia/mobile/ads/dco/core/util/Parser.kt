/*
 * Converts one Gson JSON element into a value of type T, or returns null.
 */
package com.telvilia.mobile.ads.dco.core.util

import com.google.gson.JsonElement

interface Parser<out T> {
    fun onAction(jsonElement: JsonElement): T?
}
