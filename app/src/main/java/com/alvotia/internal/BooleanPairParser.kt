package com.alvotia.internal

import org.json.JSONObject

internal object BooleanPairParser : Function1<Any?, BooleanPair> {
    override fun invoke(obj: Any?): BooleanPair {
        val json = obj as JSONObject
        return BooleanPair(
            if (json.isNull(BooleanPairKeys.firstKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                json.getBoolean(BooleanPairKeys.firstKey)
            },
            if (json.isNull(BooleanPairKeys.secondKey)) {
                throw IllegalArgumentException("Non-nullable field missing in JSON.")
            } else {
                json.getBoolean(BooleanPairKeys.secondKey)
            }
        )
    }
}
