package com.alvotia.internal

import org.json.JSONObject

internal object LongPairParser : Function1<JSONObject, LongPairKey> {
    override fun invoke(json: JSONObject): LongPairKey {
        val first = if (!json.isNull(TimeRangeKeys.FIRST)) {
            json.getLong(TimeRangeKeys.FIRST)
        } else {
            null
        }

        val second = if (!json.isNull(TimeRangeKeys.SECOND)) {
            json.getLong(TimeRangeKeys.SECOND)
        } else {
            null
        }

        return LongPairKey(first = first, second = second)
    }
}
