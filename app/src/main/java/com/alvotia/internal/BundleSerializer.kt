package com.alvotia.internal

import org.json.JSONObject

internal object BundleSerializer : Function1<ListMapPair, JSONObject> by { bundle: ListMapPair ->
    PayloadJsonMapper.toJson(bundle)
}
