/*
 * Declares the contract for loading the cart total summary: callers pass an optional response
 * class and get an Observable of Result, either Success or Fail.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Observable

interface LoadTotalSummaryUseCase: UseCase {

    sealed class Result {
        data class Success(
            val totalSummary: CartTotalSummary?,
            val binding: Any?,
            val success: Boolean
        ) : Result()

        /**
         * Fail also carries whether the list has a multi-coupon tips widget.
         */
        data class Fail(
            val hasMultiCouponTipsWidget: Boolean,
            val throwable: Throwable
        ) : Result()
    }

    operator fun <T : JsonResponse?> invoke(clazz: Class<T>?): Observable<Result>
}
