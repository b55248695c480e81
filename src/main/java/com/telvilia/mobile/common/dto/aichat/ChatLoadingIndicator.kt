/*
 * Carries a chat loading indicator's GIF URL and message, which Gson reads from the JSON keys
 * indicatorGifUrl and message; either may be null.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.mobile.foundation.dto.VO
import com.google.gson.annotations.SerializedName

data class ChatLoadingIndicator(
    @SerializedName(value = "indicatorGifUrl")
        val loadingIndicatorGifUrl: String?,
    @SerializedName(value = "message")
        val loadingIndicatorMessage: String?,
) : VO
