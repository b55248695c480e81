/*
 * Wraps a JSON response whose payload is one integer count, exposed through getRdata.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

data class NotificationCountResponseVO (
        val rData: Int
): JsonResponse(), VO{
    override fun getRdata(): Int = rData
}
