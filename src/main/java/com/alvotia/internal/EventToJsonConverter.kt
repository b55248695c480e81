package com.alvotia.internal

import org.json.JSONObject

internal object EventToJsonConverter : Function1<TimedKey2, JSONObject> by { event: TimedKey2 ->
    JSONObject().apply {
        put(TimedKey2Json.eventKey, event.event)
        put(TimedKey2Json.timestampKey, event.timestamp)
    }
}
