/*
 * Converts an EventRecordAddressPair to a JSONObject, encoding the key with PayloadJsonCodec and
 * the value with ProfileJsonMapper.
 */
package com.alvotia.internal

import org.json.JSONObject

object ErcToJsonConverter : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val pair = p1 as EventRecordAddressPair
        val keyName = StringConstants4.keyName
        val valueName = StringConstants4.valueName
        return JSONObject().apply {
            // A null key or value is left out of the JSON entirely rather than written as null.
            pair.key?.let { put(keyName, PayloadJsonCodec.toJson(it)) }
            pair.value?.let { put(valueName, ProfileJsonMapper.toJson(it)) }
        }
    }
}
