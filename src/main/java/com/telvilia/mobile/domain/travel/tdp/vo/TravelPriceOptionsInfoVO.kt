package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 가격정보
 */
data class TravelPriceOptionsInfoVO(
    val priceOptions: List<TravelSdpHandlebarDeliveryVO>? = null,
    val priceOptionNudge: SdpHandleBarNudgeVO? = null
) : VO
