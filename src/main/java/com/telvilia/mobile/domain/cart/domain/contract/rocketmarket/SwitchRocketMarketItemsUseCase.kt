/*
 * Declares a single-value use case that sends an optional payload to an optional URL and yields
 * the switch result wrapped in Success.
 */
package com.telvilia.mobile.domain.cart.domain.contract.rocketmarket

import com.telvilia.mobile.domain.cart.dto.vo.CartRocketMarketSwitchResultVO
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface SwitchRocketMarketItemsUseCase : SingleUseCase<SwitchRocketMarketItemsUseCase.Param, SwitchRocketMarketItemsUseCase.Result> {
    /**
     * Both fields are nullable, so implementations must handle a missing URL or payload.
     */
    data class Param(
        val url: String?,
        val payload: Map<*, *>?,
    )

    interface Result {
        data class Success(val data: CartRocketMarketSwitchResultVO) : Result
    }
}
