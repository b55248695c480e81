package com.alvotia.internal

import org.json.JSONObject

internal object FlagsJsonFunction : Function1<FlagsRecord, JSONObject> {
    override fun invoke(record: FlagsRecord): JSONObject {
        return ResultJsonMapper.toJson(record)
    }
}
