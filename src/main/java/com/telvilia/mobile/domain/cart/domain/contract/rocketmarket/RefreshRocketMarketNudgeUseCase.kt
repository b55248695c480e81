/*
 * Declares a single-value use case that refreshes a nudge from an operation type and the affected
 * cart item ids.
 */
package com.telvilia.mobile.domain.cart.domain.contract.rocketmarket

import com.telvilia.mobile.foundation.arch.SingleUseCase

interface RefreshRocketMarketNudgeUseCase : SingleUseCase<RefreshRocketMarketNudgeUseCase.Param, RefreshRocketMarketNudgeUseCase.Result> {
    /**
     * The id list is typed List<*>, so its element type is not checked at compile time.
     */
    data class Param(
        val operationType: String,
        val operationCartItemIds: List<*>,
    )

    /**
     * Success is the only Result declared here, and it carries no data.
     */
    interface Result {
        object Success : Result

    }
}
