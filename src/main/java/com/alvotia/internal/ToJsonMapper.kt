package com.alvotia.internal

import org.json.JSONObject

val toJsonMapper = { googlePlayServicesInfo: GooglePlayServicesInfo ->
    val json = JSONObject()
    // Only present values are written
    googlePlayServicesInfo.versionCode?.let { json.put(versionCodeKey, it) }
    json
}
