/*
 * Loads the rocket market nudge and writes it into the pagination repository: first the data, then
 * the header section, and then the refresh URL when one is given. Storing that URL is what lets
 * later refresh requests find it. Callers get a fixed Success value and read the nudge from the
 * repository.
 */
package com.telvilia.mobile.domain.cart.domain.impl.rocketmarket

import com.telvilia.mobile.domain.cart.data.repository.CartRocketMarketRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.RequestRocketMarketNudgeUseCase
import io.reactivex.rxjava3.core.Single

class RequestRocketMarketNudgeUseCaseImpl(
    private val repository: CartRocketMarketRepository,
    private val cartPaginationRepository: ICartUseCaseRepository
) : RequestRocketMarketNudgeUseCase {

    override fun invoke(): Single<*> {
        return repository.getRocketMarketNudge()
            .doOnSuccess { rocketMarketNudge ->
                cartPaginationRepository.updateRocketMarketData(rocketMarketNudge)
                // The header is updated with true here, while the refresh and submit paths pass
                // false.
                cartPaginationRepository.updateRocketMarketHeaderSection(rocketMarketNudge, true)

                // A null or empty URL leaves any stored refresh URL unchanged, so a URL from an
                // earlier load stays in use.
                rocketMarketNudge.refreshNudgeUrl?.takeIf { it.isNotEmpty() }?.let { refreshNudgeUrl ->
                    cartPaginationRepository.updateRefreshRocketMarketNudgeUrl(refreshNudgeUrl)
                }
            }
            .map { RequestRocketMarketNudgeUseCase.Result.Success }
    }
}
