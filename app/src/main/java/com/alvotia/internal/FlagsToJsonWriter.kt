package com.alvotia.internal

import org.json.JSONObject

internal object FlagsToJsonWriter : Function1<BooleanPair2, JSONObject> {
    override fun invoke(p1: BooleanPair2): JSONObject {
        return p1.beforeBooleanPair2()
    }
}

// Only flags that are set are written to the JSON object.
private fun BooleanPair2.beforeBooleanPair2(): JSONObject {
    return JSONObject().apply {
        first?.let { put(ParamKeys.keyOne, it) }
        second?.let { put(ParamKeys.keyTwo, it) }
    }
}
