package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 *
 * 체크아웃 페이지 Logging 을 위한 Ghost Log
 *
 */

@SubData(type = "CHECKOUT_TEMPLATE_GHOST_LOG")
data class CheckoutTemplateGhostLog(
        val loggingVO: LoggingVO? = null
) : Data(), VO
