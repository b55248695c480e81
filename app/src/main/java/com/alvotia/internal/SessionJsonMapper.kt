package com.alvotia.internal

import org.json.JSONObject

internal object SessionJsonMapper : Function1<JSONObject, EventEntry> {
    override fun invoke(p1: JSONObject): EventEntry {
        return fromJson(p1)
    }
}
