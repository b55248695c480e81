/*
 * Declares the contract for checking out the items currently selected on the interstitial.
 * bsIsShowed decides whether the implementation sends bsSingleItem with the request. Result
 * separates success, server errors that may be fatal, a missing checkout URL, an empty selection
 * and an unmet checkout threshold.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface InterstitialCheckoutUseCase : UseCase {

    sealed class Result {

        data class Success(
                val data: JsonValidateCartDTO,

                val orderMappingData: OrderMappingLogging?,

                val entitySize: Int
        ) : Result()

        data class Error(
                var isFatal: Boolean,
                var rMessage: String?
        ) : Result()

        data class Fail(val isFatal: Boolean) : Result()

        object SelectedOneLeastToast : Result()

        data class CheckoutThresholdFail(val data: JsonValidateCartDTO) : Result()
    }

    operator fun invoke(bsIsShowed: Boolean): Single<Result>
}
