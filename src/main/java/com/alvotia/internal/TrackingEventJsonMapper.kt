package com.alvotia.internal

import org.json.JSONObject

internal object TrackingEventJsonMapper : (ScanWindowKey) -> JSONObject {
    override fun invoke(key: ScanWindowKey): JSONObject = JSONObject().apply {
        put(AppKeys.firstAppKey, key.startMillis)
        put(AppKeys.secondAppKey, key.endMillis)
        key.userId?.let { put(AppKeys.thirdAppKey, it) }
        put(AppKeys.fourthAppKey, key.label)
    }
}
