/*
 * Fetches supplementary cart data for the selected items and pairs it with the repository's
 * selection state, control bar index, tracking code and pvId. The request carries no interceptors.
 * The Response is built after the data arrives, so repository fields are read at emission time.
 * Network errors are logged and then still delivered to the subscriber.
 */
package com.telvilia.mobile.domain.cart.domain.impl.landing

import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.data.exception.CartApiError
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestSupplementUseCase
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import io.reactivex.rxjava3.core.Single

// 랜딩 - 장바구니 추가 구매
internal class RequestSupplementUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
) : RequestSupplementUseCase {
    override operator fun invoke(
        loggingInteractor: CartLoggingInteractor?
    ): Single<RequestSupplementUseCase.Response> {
        // The selected IDs are taken when invoke runs, not when the Single is subscribed.
        val payload = RequestPaginationParams.SupplementPayload(selectedCartItemIds = repository.selectedCartItemIds)
        return repository.getSupplement(payload, emptyList())
            .map {
                // The repository values are read when the supplement data is emitted, so they
                // reflect any changes made while the request was in flight.
                RequestSupplementUseCase.Response(
                    isAllSelected = repository.isAllSelectChecked(),
                    controlbarPosition = repository.controlBarSectionIndex,
                    data = it,
                    trackingCode = repository.intentData.trackingCode,
                    pvId = repository.pvId
                )
            }
            .doOnError { e ->
                if (e is CartApiError.NetworkError) {
                    // The endpoint string goes through cartUrlMigrateUtil.choose before logging. A
                    // missing error code is logged as 0.
                    loggingInteractor?.logApiError(
                        endpoint = cartUrlMigrateUtil.choose("/api/cart/v2/supplements"),
                        errorCode = (e.code?.toLong() ?: 0L),
                        errorMessage = e.message
                    )
                }
            }
    }
}
