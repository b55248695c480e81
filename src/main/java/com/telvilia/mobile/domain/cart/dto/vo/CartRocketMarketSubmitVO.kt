/*
 * Bundles submit options: reload and scrollToTop flags defaulting to false, the requesting page,
 * nudge items held as one string, and logging.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class CartRocketMarketSubmitVO(
    val reload: Boolean = false,
    val scrollToTop: Boolean = false,
    val requestFromPage: String? = null,
    val rocketMarketNudgeItems: String? = null,
    val addToCartLogging: LoggingVO? = null,
) : VO
