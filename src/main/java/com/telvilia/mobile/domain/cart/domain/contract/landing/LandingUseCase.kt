/*
 * Defines a use case that takes paging bounds and request context and emits, through a Single, one
 * page of cart data along with its flags.
 */
package com.telvilia.mobile.domain.cart.domain.contract.landing

import com.telvilia.mobile.domain.cart.common.RequestSourceType
import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface LandingUseCase: UseCase {
    /**
     * interactor, sessionId, sourceType and pvIdFromFDI are nullable; countdownHelper and both
     * index bounds are required.
     */
    operator fun invoke(
        interactor: CartLoggingInteractor?,
        startIndex: Long,
        endIndex: Long,
        countdownHelper: CartCountdownHelper,
        sessionId: String?,
        isDcouponImpression: Boolean,
        isOosProductAdded: Boolean,
        sourceType: RequestSourceType?,
        pvIdFromFDI: String?,
    ): Single<Response>

    /**
     * Fields are mutable vars and Response is not a data class, so it has no value equality.
     */
    class Response(
        var cartPageVO: CartPageVO,
        var isFirstPage: Boolean,
        var isLastPage: Boolean,
        var isCouponApplied: Boolean,
        var isSoldOutIncluded: Boolean
    )
}
