package com.alvotia.internal

import org.json.JSONObject

internal object TaskResultMapper : Function1<PayloadValue, JSONObject> {
    override fun invoke(p1: PayloadValue): JSONObject {
        return toJson(p1)
    }
}
