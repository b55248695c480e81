/*
 * Holds a limit value plus optional color, text size and suffix, read by Gson from the limitColor
 * and limitTextSize keys.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.foundation.dto.DTO
import com.google.gson.annotations.SerializedName

data class LimitInfo(
        val limit: Int = 200,
        @SerializedName("limitColor")
        private val color: String? = null,
        @SerializedName("limitTextSize")
        private val textSize: Int? = null,
        val suffix: String? = null
) : DTO {
    /**
     * Uses a fixed color when the serialized value is absent.
     */
    val limitColor: String
        get() = color ?: "#AAB5C0"
    val limitTextSize: Int
        get() = textSize ?: 12
}
