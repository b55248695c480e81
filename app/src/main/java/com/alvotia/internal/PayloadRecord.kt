package com.alvotia.internal

import org.json.JSONObject

data class PayloadRecord(
    val payload: JSONObject,
    val timestamp: Long,
    val durationMs: Long
)
