/*
 * Submits the chosen rocket market items to the URL given in the request, with its post data. It
 * then updates the nudge items in the pagination repository and clears the rocket market data and
 * header. The submit response is wrapped in Success for the caller.
 */
package com.telvilia.mobile.domain.cart.domain.impl.rocketmarket

import com.telvilia.mobile.domain.cart.data.repository.CartRocketMarketRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.SubmitRocketMarketItemsUseCase
import io.reactivex.rxjava3.core.Single

class SubmitRocketMarketItemsUseCaseImpl(
    private val repository: CartRocketMarketRepository,
    private val cartPaginationRepository: ICartUseCaseRepository
) : SubmitRocketMarketItemsUseCase {

    override fun invoke(params: SubmitRocketMarketItemsUseCase.Param): Single<*> {
        val requestUrl = params.request.requestUrl
        // The check runs when invoke is called, not on subscribe; a null or empty URL returns an
        // error Single, and the repository is never called.
        if (requestUrl.isNullOrEmpty()) {
            return Single.error(Exception("url is empty"))
        }
        // Missing post data is sent as an empty map, so the request is still made.
        val postData = params.request.postData ?: emptyMap()

        return repository.submitRocketMarketItems(requestUrl, postData)
            .doOnSuccess { submitResponse ->
                cartPaginationRepository.updateRocketMarketNudgeItems(submitResponse.rocketMarketNudgeItems)
                // The data and the header are both cleared only after the new nudge items are
                // stored, and only on success; a failed submit leaves the earlier state in place.
                cartPaginationRepository.updateRocketMarketData(null)
                cartPaginationRepository.updateRocketMarketHeaderSection(null, false)
            }
            .map { SubmitRocketMarketItemsUseCase.Result.Success(it) }
    }

}
