/*
 * Holds an ad's width and height and serializes them under the same two keys, either as an
 * org.json object or as a Gson object. Equality and hashing both use the two dimensions, so equal
 * sizes match as map keys.
 */
package com.telvilia.mobile.domain.advertising.util

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONException
import org.json.JSONObject

class AdSize(private var width: Int, private var height: Int) {

    @Throws(JSONException::class)
    fun toJson() = JSONObject().put(WIDTH, width).put(HEIGHT, height)

    fun toJsonObject() = JsonObject().apply {
        add(WIDTH, JsonPrimitive(width))
        add(HEIGHT, JsonPrimitive(height))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSize) return false

        return width == other.width &&
                height == other.height
    }

    override fun hashCode(): Int {
        // For 300x250 this gives 300*31+250 = 9550, because an Int's hash is its own value.
        return width.hashCode() * 31 + height.hashCode()
    }

    override fun toString() = "AdSize(width=$width, height=$height)"

    companion object {
        const val WIDTH = "width"
        const val HEIGHT = "height"
    }
}
