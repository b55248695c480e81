/*
 * Checks that the bottom-sheet request carries a URL, then posts its data through
 * CartRocketMarketRepository and wraps the reply in Result.Success.
 */
package com.telvilia.mobile.domain.cart.domain.impl.rocketmarket

import com.telvilia.mobile.domain.cart.data.repository.CartRocketMarketRepository
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.UpdateBottomSheetUseCase

import io.reactivex.rxjava3.core.Single

class UpdateBottomSheetUseCaseImpl(private val repository: CartRocketMarketRepository) : UpdateBottomSheetUseCase {
    override fun invoke(params: Param): Single<Result> {
        val requestUrl = params.request.requestUrl
        // Both null and empty URLs fail the Single at once without calling the repository.
        return if (requestUrl.isNullOrEmpty()) {
            Single.error(Exception("url is empty"))
        } else {
            // Missing post data is sent as an empty map.
            repository.updateBottomSheet(requestUrl, params.request.postData ?: emptyMap()).map { Result.Success(it) }
        }
    }
}
