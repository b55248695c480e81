package com.alvotia.internal

import org.json.JSONObject

internal object LocationJsonSerializer : Function1<KeyPair2, JSONObject?> {
    override operator fun invoke(keyPair2: KeyPair2): JSONObject? {
        val json = JSONObject()
        json.put(PrimaryKeys.primaryKey, SignalJson.toJson(keyPair2.key))
        val geo = keyPair2.value
        if (geo != null) {
            json.put(PrimaryKeys.secondaryKey, ProfileJsonMapper.toJson(geo))
        }
        return json
    }
}
