/*
 * Wraps a nullable list of holdout entries and builds one from a JSON string using a supplied Gson
 * instance.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class HoldoutInfo(
    val keys: List<HoldoutData>? = null
) : VO, DTO {
    companion object {

        fun jsonToObject(json: String, gson: Gson): HoldoutInfo? {
            val type = object : TypeToken<HoldoutInfo>() {}.type
            return try {
                gson.fromJson(json, type)
            } catch (e: Exception) {
                // Any parse failure, such as malformed JSON, returns null instead of propagating,
                // so callers must handle a missing result.
                return null
            }
        }
    }
}
