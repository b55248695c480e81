package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * 원클릭 API 결과 모델
 *
 * @name oneClickPurchaseData [OneClickPurchaseVO] 원클릭 상품정보
 * @name tracking [List]<[EventModel]> 로드 트랙킹 정보
 * @name directLoggingUrls [DirectLoggingUrlVO] 직접 로깅 Url
 */
data class OneClickPurchaseResponseVO(
        val oneClickPurchaseData: OneClickPurchaseVO?,
        val tracking: List<EventModel>?,
        val directLoggingUrls: DirectLoggingUrlVO?,
        val extraData: HashMap<String, Any>? = null
) : VO
