/*
 * Fetches the cart bottom sheet through the repository and wraps the data in a response. On
 * success, the layout map of the fetched data is pushed into the layout configuration store before
 * wrapping, so the store is already updated when the response reaches the subscriber. On error,
 * the failure is logged as an unavailable event only when the availability logger judges it
 * reportable, and the error still propagates downstream.
 */
package com.telvilia.mobile.domain.cart.domain.impl.bottomSheet

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.cart.available.CartAvailabelityLogger
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.bottomSheet.BottomSheetUseCase

import io.reactivex.rxjava3.core.Single

class BottomSheetUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase
) : BottomSheetUseCase {
    override fun invoke(
        requestUrl: String,
        lastViewedEligibleProductId: Boolean
    ): Single<*> {
        return repository.getBottomSheetData(
            requestUrl,
            lastViewedEligibleProductId
        ).doOnError { handleError(it) }
            .doOnSuccess {
                novaUpdateLayoutMapConfigurationStoreUseCase.invoke(it.layoutMap, false)
            }.flatMap { Single.just(BottomSheetUseCase.Response(it)) }
    }

    private fun handleError(it: Throwable) {
        CartAvailabelityLogger.runIfReportable(it) { logBottomSheetException(it) }
    }

    private fun logBottomSheetException(it: Throwable) {
        // reason joins the throwable message and its simple class name, for example "message:
        // timeout Error type: SocketTimeoutException".
        CartAvailabelityLogger.logUnavailableEvent(
            type = CspUnavailableEvent.EventType.RENDER,
            page = "cartPage",
            event = "cartRequestBottomSheetException",
            reason = "message: ${it.message} Error type: ${it::class.java.simpleName}",
            owner = "apiError"
        )
    }
}
