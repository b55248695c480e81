/*
 * Wraps one shared Gson instance so that parse and serialize failures are reported through
 * Debugger and come back as null instead of being thrown.
 */
package com.telvilia.mobile.platform.featureflag.Utils

import com.google.gson.Gson

object ValueParser {
    private val gson = Gson()

    fun getGson(): Gson {
        return gson
    }


    fun <T> fromJson(result: String?, cls: Class<T>): T? {
        return try {
            // A null input string also gives null.
            gson.fromJson(result, cls)
        } catch (e: Throwable) {
            Debugger.reportError(e)
            null
        }
    }


    fun toJson(src: Any?): String? {
        return try {
            gson.toJson(src)
        } catch (e: Throwable) {
            Debugger.reportError(e)
            null
        }
    }
}
