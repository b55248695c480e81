package com.telvilia.mobile.common.dto.action

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class SendVideoLogVO(

    @SerializedName("loggingCase")
    val _loggingCase: String?
): VO {
    enum class LoggingCase {
        /**
         * Keep NONE first so the fallback lands on it.
         */
        NONE,
        VIDEO_ADS_CLICK_PRODUCT
    }

    // Falls back to the first case when the value is missing or unknown
    val loggingCase: LoggingCase
        get() = try {
            // Matching ignores case; null becomes an empty name, which throws.
            LoggingCase.valueOf(_loggingCase?.uppercase() ?: "").run { this }
        } catch (_: Throwable) {
            LoggingCase.values().first()
        }
}
