package com.telvilia.mobile.domain.cart.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO
import com.telvilia.mobile.foundation.dto.VO

/**
 *  메시지박스내 타이머 상태 관리 VO
 */
data class CartTimerMessageBoxVO(
    val timer: PromotionTimerInfoVO? = null
) : MessageBoxVO(), VO
