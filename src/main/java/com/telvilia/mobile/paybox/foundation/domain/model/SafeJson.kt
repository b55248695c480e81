/*
 * Wraps one shared Gson instance so that JSON conversion returns null instead of throwing. Null
 * input gives null at once; a JsonSyntaxException while parsing, or any Exception while
 * serializing, is printed and yields null. The reified overloads pass T's class to the Type-based
 * ones.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

import java.lang.reflect.Type

object SafeJson {
    private val gson = Gson()

    inline fun <reified T> fromJson(s: String): T? {
        // T::class.java has no type arguments, so a generic T such as List<RichText> is parsed
        // with its element type erased.
        return fromJson(s, T::class.java)
    }

    fun <T> toJson(o: T?): String? {
        o ?: return null
        var json: String? = null
        try {
            json = gson.toJson(o)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return json
    }

    inline fun <reified T> fromJson(jsonObject: JsonObject): T? {
        return fromJson(jsonObject, T::class.java)
    }

    fun <T> fromJson(s: String?, typeOfT: Type): T? {
        s ?: return null
        var data: T? = null
        try {
            data = gson.fromJson<T>(s, typeOfT)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return data
    }

    fun <T> fromJson(element: JsonElement?, typeOfT: Type): T? {
        element ?: return null
        var data: T? = null
        try {
            // Only JsonSyntaxException is caught here; other exceptions from Gson still reach the
            // caller.
            data = gson.fromJson<T>(element, typeOfT)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return data
    }
}
