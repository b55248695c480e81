/*
 * Builds a delete-all payload from the currently selected cart item ids, derives the URL from that
 * payload, and sends both with the caller's interceptor. A result becomes Success carrying it, and
 * any error becomes Fail.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.data.repository.RequestDeleteAllItemsRepository
import com.telvilia.mobile.domain.cart.domain.contract.RequestDeleteAllItemsUseCase
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class RequestDeleteAllItemsUseCaseImpl(
    private val requestDeleteAllItemRepository: RequestDeleteAllItemsRepository,
    private val cartPaginationRepository: ICartUseCaseRepository
) : RequestDeleteAllItemsUseCase {
    override fun invoke(interceptor: Interceptor): Single<Any> {
        UnusedChecking.logCheckingUnused("MPA-8165/RequestDeleteAllItemsUseCaseImpl")
        // The selected ids are read when invoke is called, so the selection must be set before
        // then.
        val payload = RequestPaginationParams.DeleteAllPayload(cartPaginationRepository.selectedCartItemIds)
        // The URL is computed from the payload, so the payload has to be built first.
        val url = requestDeleteAllItemRepository.getUrl(payload)
        return requestDeleteAllItemRepository.invoke(url, payload, interceptor)
            .flatMap<Any> { Single.just(RequestDeleteAllItemsUseCase.Response.Success(it)) }
            .onErrorResumeNext { Single.just(RequestDeleteAllItemsUseCase.Response.Fail) }
    }
}
