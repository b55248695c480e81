/*
 * Follows the same first two checks as the cart carousel request: carousel type (skipped when
 * forceLoad is true), then request URL. It never reads cart products. It always calls
 * getEmptyCarousel with an empty list and wraps the result in Response.Success.
 */
package com.telvilia.mobile.domain.cart.domain.impl.carousel

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.CartCarouselRepository
import com.telvilia.mobile.domain.cart.domain.contract.carousel.RequestCarouselUseCase
import io.reactivex.rxjava3.core.Single

/**
 * [MPA-8165]
 * 미사용 처리
 */
class RequestEmptyCartCarouselUseCaseImpl(
        private val repository: CartCarouselRepository) : RequestCarouselUseCase {
    override fun invoke(forceLoad: Boolean): Single<Response> {
        UnusedChecking.logCheckingUnused("MPA-8165/RequestEmptyCartCarouselUseCaseImpl")
        if (!forceLoad && !repository.hasCarouselType()) {
            return Single.just(Response.NoCarousel)
        }
        val requestUrl = repository.requestUrl
        if (requestUrl.isNullOrEmpty()) {
            return Single.just(Response.EmptyUrl)
        }

        // The empty list is passed on every call; no cart state is consulted.
        return repository.getEmptyCarousel(requestUrl, arrayListOf())
                .flatMap { Single.just(Response.Success(it)) }
    }
}
