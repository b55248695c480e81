package com.alvotia.internal

import org.json.JSONObject

/**
 * A JSON object paired with two optional long values.
 */
internal data class JsonWithLongs(
    val json: JSONObject?,
    val first: Long?,
    val second: Long?
)
