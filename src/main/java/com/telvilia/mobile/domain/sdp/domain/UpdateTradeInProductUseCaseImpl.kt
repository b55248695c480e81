/*
 * Saves trade-in product info through the repository, but fails early when no program is set.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.TradeInRepository
import io.reactivex.rxjava3.core.Single

class UpdateTradeInProductUseCaseImpl(private val repository: TradeInRepository) :
    UpdateTradeInProductUseCase {
    override fun invoke(params: UpdateTradeInProductUseCase.Params): Single<UpdateTradeInProductUseCase.Result> {
        // A null program gives Failure right away and never calls the repository.
        if (params.tradeInProductInfo.program == null)
            return Single.just(UpdateTradeInProductUseCase.Result.Failure)
        // The save runs only on subscription, and an exception it throws becomes an error signal
        // rather than Failure.
        return Single.fromCallable {
            repository.saveTradeInProductInfo(params.tradeInProductInfo)
            UpdateTradeInProductUseCase.Result.Success
        }
    }
}
