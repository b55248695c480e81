/*
 * Serializes a BooleanPair into a new JSONObject, storing its first and second values under the
 * BooleanPairKeys names.
 */
package com.alvotia.internal

import org.json.JSONObject

internal object BooleanPairSerializer : (Any?) -> JSONObject {
    override fun invoke(obj: Any?): JSONObject {
        // Any argument that is not a BooleanPair fails here with ClassCastException.
        val booleanPair = obj as BooleanPair
        val jsonObject = JSONObject()
        jsonObject.put(BooleanPairKeys.firstKey, booleanPair.first)
        jsonObject.put(BooleanPairKeys.secondKey, booleanPair.second)
        return jsonObject
    }
}
