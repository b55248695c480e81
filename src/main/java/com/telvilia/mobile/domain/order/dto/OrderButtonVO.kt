package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

/**
 * 주문하기 버튼
 *
 * @property type [OrderButtonType] 주문하기 Button > CLICK / SWIPE
 * @property normalText [String] 정상 시 표시되는 문구
 * @property inProgressText [String] 처리중 시 표시되는 문구
 * @property orderRequestUrl [String] type 이 CLICK 인 경우만 필요, 주문이 수행되는 URL
 * @property orderRequestData [Map] type 이 SWIPE 인 경우만 필요, 주문 수행에 필요한 DATA
 * @property logging [EventModel] 로깅전문
 */
data class OrderButtonVO(
        val type: OrderButtonType = OrderButtonType.CLICK,
        val normalText: String = "",
        val inProgressText: String = "",
        val orderRequestUrl: String = "",
        val orderRequestData: Map<String, Any>? = null,
        val logging: EventModel? = null
) : VO
