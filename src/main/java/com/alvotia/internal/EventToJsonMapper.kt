/*
 * Casts its argument to TimedEntry2 and builds a JSONObject with key and timestamp, adding expiry
 * only when it is non-null; any other argument type throws ClassCastException.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object EventToJsonMapper : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = with(p as TimedEntry2) {
        JSONObject().apply {
            put(StringConstants3.FIRST_CONSTANT, key)
            put(StringConstants3.SECOND_CONSTANT, timestamp)
            expiry?.let { put(StringConstants3.THIRD_CONSTANT, it) }
        }
    }
}
