/*
 * Declares the contract for checking out a given set of cart item ids. The returned Single emits
 * one Result: a validated cart with order-mapping data and an entity count, a server message, a
 * failure flagged fatal or not, or a prepared checkout landing.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface InterstitialAutoCheckoutUseCase : UseCase {

    sealed class Result {

        data class Success(
                val data: JsonValidateCartDTO,

                val orderMappingData: OrderMappingLogging?,

                val entitySize: Int
        ) : Result()

        data class Error(var rMessage: String?) : Result()

        data class Fail(val isFatal: Boolean) : Result()

        /**
         * Carries checkout landing data that the implementation returns without making a checkout
         * request.
         */
        data class DirectCheckout(
                val data: CheckoutLandingDTO,

                val orderMappingData: OrderMappingLogging?
        ) : Result()
    }

    operator fun invoke(selectedCartItemIds: Set<Long>): Single<Result>
}
