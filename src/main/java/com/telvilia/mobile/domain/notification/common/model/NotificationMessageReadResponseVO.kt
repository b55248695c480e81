/*
 * Response that wraps one integer rData and returns it through the getRdata override of
 * JsonResponse.
 */
package com.telvilia.mobile.domain.notification.common.model

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class NotificationMessageReadResponseVO(val rData: Int) : JsonResponse(), VO {
    override fun getRdata(): Int {
        return rData
    }
}
