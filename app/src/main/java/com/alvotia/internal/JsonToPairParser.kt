package com.alvotia.internal

import org.json.JSONObject

internal class JsonToPairParser : (JSONObject) -> KeyPair3 {
    companion object {
        val instance = JsonToPairParser()
    }

    override fun invoke(json: JSONObject): KeyPair3 {
        val event = if (!json.isNull(PayloadKeys.EVENT_KEY)) PayloadJsonCodec.fromJson(json.getJSONObject(PayloadKeys.EVENT_KEY)) else null
        val location = if (!json.isNull(PayloadKeys.LOCATION_KEY)) PointJsonParser.parsePoint(json.getJSONObject(PayloadKeys.LOCATION_KEY)) else null
        return KeyPair3(event, location)
    }
}
