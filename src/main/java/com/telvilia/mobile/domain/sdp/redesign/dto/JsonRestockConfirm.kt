/*
 * Response wrapper whose rData holds a RestockConfirmInfo.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.DTO

/**
 * 재입고 신청 confirm rData
 */
class JsonRestockConfirm : JsonResponse(), DTO {
    var rData: RestockConfirmInfo? = null
        /**
         * The private setter keeps rData read-only to callers outside this class.
         */
        private set

    override fun getRdata(): RestockConfirmInfo? {
        return rData
    }
}
