package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 장바구니 상품 수량을 차감하는 기능
 */
data class SubtractFromCartVO(
    val newQuantity: Int = -1,
    val url: String? = null,
    val vendorItemId: String? = null,
    val logging: LoggingVO? = null,
) : VO
