package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 *
 * 체크아웃 페이지 하위 영역 Logging 을 위한 Ghost Log
 *
 */

@SubData(type = "CHECKOUT_SUB_TEMPLATE_GHOST_LOG")
data class CheckoutSubTemplateGhostLog(
        val logging: LoggingVO? = null
) : CheckoutSubData(), VO
