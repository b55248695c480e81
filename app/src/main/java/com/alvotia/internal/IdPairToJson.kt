package com.alvotia.internal

import org.json.JSONObject

internal object IdPairToJson : (NamePair) -> JSONObject {
    override fun invoke(pair: NamePair): JSONObject {
        return JSONObject().apply {
            pair.name?.let { put(ConfigKeys6.keyName, it) }
            pair.code?.let { put(ConfigKeys6.valueName, it) }
        }
    }
}
