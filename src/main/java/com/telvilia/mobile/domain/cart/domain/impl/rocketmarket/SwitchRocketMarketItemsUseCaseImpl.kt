/*
 * Delegates item switching to CartRocketMarketRepository and wraps each emitted value in
 * Result.Success, while repository errors pass through unchanged.
 */
package com.telvilia.mobile.domain.cart.domain.impl.rocketmarket

import com.telvilia.mobile.domain.cart.data.repository.CartRocketMarketRepository
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.SwitchRocketMarketItemsUseCase

import io.reactivex.rxjava3.core.Single

class SwitchRocketMarketItemsUseCaseImpl(private val repository: CartRocketMarketRepository) : SwitchRocketMarketItemsUseCase {
    override fun invoke(params: Param): Single<Result> {
        // A null payload becomes a fresh empty mutable map, so the repository never receives null.
        return repository.switchRocketMarketItems(params.url, params.payload ?: mutableMapOf()).map { Result.Success(it) }
    }
}
