/*
 * Describes a bottom button with titles for its enabled and disabled states, a request URL,
 * logging and a submit request.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * This is not a data class, so two instances compare by identity.
 */
class BottomButtonVO(
        val enableTitle: String? = null,
        val disableTitle: String? = null,
        val requestUrl: String? = null,
        val logging: LoggingVO? = null,
        val submit: RocketMarketRequestVO? = null
) : VO
