/*
 * Carries an operation type plus the cart item ids it applies to.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.mobile.foundation.dto.VO

data class RocketMarketRefreshNudgePayload(
        val operationType: String,
        val operationCartItemIds: List<Long>
) : VO
