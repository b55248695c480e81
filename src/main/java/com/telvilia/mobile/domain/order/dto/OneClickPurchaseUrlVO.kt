package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * 원클릭 상품 URL 클래스
 *
 * @property checkout [CheckoutUrlVO] 체크아웃 URL 정보
 */
data class OneClickPurchaseUrlVO  (
        val checkout : CheckoutUrlVO?
) : VO
