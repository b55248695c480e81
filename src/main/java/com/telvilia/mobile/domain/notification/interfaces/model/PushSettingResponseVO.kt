/*
 * Carries the integer rData from a push setting response as a value object built on JsonResponse.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class PushSettingResponseVO constructor(
        val rData: Int
) : JsonResponse(), VO {
    override fun getRdata(): Int {
        return rData
    }
}
