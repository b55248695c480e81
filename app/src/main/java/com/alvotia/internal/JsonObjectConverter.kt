/*
 * Casts its argument to JSONObject and passes it to SignalJson.fromJson, so null input or any
 * other type throws at the cast.
 */
package com.alvotia.internal

import org.json.JSONObject

object JsonObjectConverter : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return SignalJson.fromJson(p1 as JSONObject)
    }

}
