package com.alvotia.internal

import org.json.JSONObject

data class StateRecord(
    val json: JSONObject,
    val state: RecordState,
    val attempt: Int,
    val errorCode: Int?
)
