/*
 * Carries one optional auto-switch request, which defaults to null when absent.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

data class CartRocketMarketAutoSwitchDecisionVO(
    val autoSwitchRequest: RocketMarketAutoSwitchRequestVO? = null,
) : VO
