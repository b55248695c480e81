/*
 * Wraps a MessageBoxNudgingVO as the data payload of a JsonResponse.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class JsonMessageBoxNudgingVO(val rData: MessageBoxNudgingVO? = null) : JsonResponse(), VO {

    /**
     * Returns rData unchanged, which may be null.
     */
    override fun getRdata(): MessageBoxNudgingVO? {
        return rData
    }
}
