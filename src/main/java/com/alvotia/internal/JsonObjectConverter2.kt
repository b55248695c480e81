package com.alvotia.internal

import org.json.JSONObject

internal object JsonObjectConverter2 : (JSONObject) -> Result {
    override fun invoke(json: JSONObject): Result =
        QuoJson.fromJson(json)
}
