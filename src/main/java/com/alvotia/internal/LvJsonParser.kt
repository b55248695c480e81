/*
 * Parses a JSONObject into a KeyPair2 whose first part is read by SignalJson under a required key
 * and whose second is read by ProfileJsonMapper under an optional key.
 */
package com.alvotia.internal

import org.json.JSONObject

object LvJsonParser : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val jsonObject = p1 as JSONObject
        val primaryKey = PrimaryKeys.primaryKey
        val secondaryKey = PrimaryKeys.secondaryKey
        // A missing or JSON-null primary key throws IllegalArgumentException, while the secondary
        // key in the same state simply yields null.
        val nonNullable = if (jsonObject.isNull(primaryKey)) {
            throw IllegalArgumentException("Non-nullable field missing in JSON.")
        } else {
            val keyLatitude = SignalJson.keyLatitude
            val json = jsonObject.getJSONObject(primaryKey)
            SignalJson.fromJson(json)
        }
        val nullable = if (!jsonObject.isNull(secondaryKey)) {
            val firstNumberKey = ProfileJsonMapper.firstNumberKey
            val json = jsonObject.getJSONObject(secondaryKey)
            ProfileJsonMapper.fromJson(json)
        } else {
            null
        }
        return KeyPair2(nonNullable, nullable)
    }
}
