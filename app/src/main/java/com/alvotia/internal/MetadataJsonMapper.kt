/*
 * Turns a StringPair4 into a JSONObject that stores each of its two values under its TextConstants
 * key.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object MetadataJsonMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val pair = p1 as StringPair4
        val key1 = TextConstants.textOne
        val key2 = TextConstants.textTwo
        val json = JSONObject()
        // Null fields are left out, so the result can hold zero, one or two keys.
        if (pair.first != null) {
            json.put(key1, pair.first)
        }
        if (pair.second != null) {
            json.put(key2, pair.second)
        }
        return json
    }
}
