/*
 * Holds string options keyed by integer in a concurrent map and serializes a snapshot of them as
 * one JSON object.
 */
package com.telvilia.mobile.monitoring.crash

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object ABTrace {
    fun toJsonString(): String = JSONObject(options.toMap()).toString()

    fun putOption(key: Int, option: String) {
        options[key.toString()] = option
    }

    private val options: MutableMap<String, String> = ConcurrentHashMap()
}
