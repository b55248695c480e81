package com.alvotia.internal

import org.json.JSONObject

internal object TimeRangeToJson : (LongPairKey) -> JSONObject {
    override fun invoke(pair: LongPairKey): JSONObject {
        return JSONObject().apply {
            pair.first?.let { put(TimeRangeKeys.firstKey, it) }
            pair.second?.let { put(TimeRangeKeys.secondKey, it) }
        }
    }
}
