package com.alvotia.internal

import org.json.JSONObject

internal object SessionJsonMapper : Function1<JSONObject, SessionConfig> {
    override fun invoke(p1: JSONObject): SessionConfig {
        return RawRequestJson.fromJson(p1)
    }
}
