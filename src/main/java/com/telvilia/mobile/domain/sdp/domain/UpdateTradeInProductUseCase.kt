/*
 * Declares a use case that takes trade-in product info in Params and returns, through a Single,
 * one of two results: Success or Failure.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.dto.TradeInProductInfo
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface UpdateTradeInProductUseCase :
    SingleUseCase<UpdateTradeInProductUseCase.Params, UpdateTradeInProductUseCase.Result> {

    data class Params(val tradeInProductInfo: TradeInProductInfo) : UseCaseContract.Request

    /**
     * Only these two outcomes exist, so callers can match on them exhaustively.
     */
    sealed interface Result : UseCaseContract.Response {
        data object Success : Result
        data object Failure : Result
    }
}
