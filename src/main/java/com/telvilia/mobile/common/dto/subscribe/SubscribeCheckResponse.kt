/*
 * Typed JSON response whose payload holds only a nullable title bar info, returned by the getRdata
 * override.
 */
package com.telvilia.mobile.common.dto.subscribe

import com.telvilia.mobile.common.dto.product.TitleBarInfoVO
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.foundation.dto.VO

/**
 * rData is private, so read it through getRdata.
 */
data class SubscribeCheckResponse(private val rData: SubscribeCheckVO): JsonResponse() {

    override fun getRdata(): SubscribeCheckVO = rData

    data class SubscribeCheckVO(val titleBarInfo: TitleBarInfoVO?): VO
}
