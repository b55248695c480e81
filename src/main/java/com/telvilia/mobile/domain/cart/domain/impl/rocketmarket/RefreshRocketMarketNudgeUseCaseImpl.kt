/*
 * Asks the rocket market repository to refresh the nudge after a cart operation, using the
 * operation type and the affected cart item ids. When the response sets its refresh flag, the new
 * nudge is written into the pagination repository's rocket market data and header section.
 * Otherwise the stored state stays as it is. The caller always gets the same Success value on
 * success.
 */
package com.telvilia.mobile.domain.cart.domain.impl.rocketmarket

import com.telvilia.mobile.domain.cart.data.repository.CartRocketMarketRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.RefreshRocketMarketNudgeUseCase
import io.reactivex.rxjava3.core.Single

class RefreshRocketMarketNudgeUseCaseImpl(
    private val repository: CartRocketMarketRepository,
    private val cartPaginationRepository: ICartUseCaseRepository
) : RefreshRocketMarketNudgeUseCase {

    override fun invoke(params: RefreshRocketMarketNudgeUseCase.Param): Single<*> {
        return repository.refreshRocketMarketNudge(params.operationType, params.operationCartItemIds)
            .doOnSuccess { refreshNudge ->
                if(refreshNudge.refresh){
                    cartPaginationRepository.updateRocketMarketData(refreshNudge)
                    // The data update comes before the header update; the request use case passes
                    // true for this flag, and this path passes false.
                    cartPaginationRepository.updateRocketMarketHeaderSection(refreshNudge, false)
                }
            }
            .map { RefreshRocketMarketNudgeUseCase.Result.Success }
    }
}
