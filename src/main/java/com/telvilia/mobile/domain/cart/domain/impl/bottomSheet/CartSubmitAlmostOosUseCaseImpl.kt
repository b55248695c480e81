/*
 * Submits the almost-out-of-stock bottom sheet selection through the repository, along with the
 * repository's merged nudge params, and wraps the returned view object in a response. Failures are
 * reported as an unavailable cart event when the availability logger considers them reportable.
 * They then continue to the subscriber unchanged.
 */
package com.telvilia.mobile.domain.cart.domain.impl.bottomSheet

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.bottomSheet.CartSubmitAlmostOosUseCase
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetSubmitVO

import io.reactivex.rxjava3.core.Single

class CartSubmitAlmostOosUseCaseImpl(private val repository: ICartUseCaseRepository) :
    CartSubmitAlmostOosUseCase {
    override fun invoke(
        requestUrl: String,
        params: Map<*, *>?,
        data: Map<*, *>?,
        banners: List<*>?
    ): Single<*> {
        // mergedNudgeParams is read when invoke is called, not at subscription, so the request
        // uses whatever the repository holds at call time.
        return repository.submitAlmostOosData(
            requestUrl, params, data, banners,
            repository.mergedNudgeParams
        )
            .doOnError {
                handleError(it)
            }
            .flatMap {
                wrapResponse(it)
            }
    }

    private fun handleError(it: Throwable) {
        CartAvailabelityLogger.runIfReportable(it) { logSubmitAlmostOosException(it) }
    }

    private fun logSubmitAlmostOosException(it: Throwable) {
        // Here reason is only the throwable message, which may be null.
        CartAvailabelityLogger.logUnavailableEvent(
            type = CspUnavailableEvent.EventType.RENDER,
            page = "cartPage",
            event = "cartSubmitAlmostOosException",
            reason = it.message,
            owner = "apiError"
        )
    }

    private fun wrapResponse(it: CartBottomSheetSubmitVO): Single<CartSubmitAlmostOosUseCase.Response?> {
        return Single.just(CartSubmitAlmostOosUseCase.Response(it))
    }
}
