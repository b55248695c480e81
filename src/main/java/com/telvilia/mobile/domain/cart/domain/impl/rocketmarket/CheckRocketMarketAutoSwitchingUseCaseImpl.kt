/*
 * Asks the rocket market repository whether auto switching applies and wraps its value in a
 * Success result.
 */
package com.telvilia.mobile.domain.cart.domain.impl.rocketmarket

import com.telvilia.mobile.domain.cart.data.repository.CartRocketMarketRepository
import com.telvilia.mobile.domain.cart.domain.contract.rocketmarket.CheckRocketMarketAutoSwitchingUseCase
import io.reactivex.rxjava3.core.Single

class CheckRocketMarketAutoSwitchingUseCaseImpl(
    private val repository: CartRocketMarketRepository
) : CheckRocketMarketAutoSwitchingUseCase {

    override fun invoke(): Single<*> {
        // Repository errors pass through as they are, because map runs only on a successful value.
        return repository.checkRocketMarketAutoSwitching()
            .map { CheckRocketMarketAutoSwitchingUseCase.Result.Success(it) }
    }

}
