/*
 * Decides whether to fetch the cart carousel and, if so, requests it with the cart's top products.
 * The checks run in order: carousel type (skipped when forceLoad is true), then request URL, then
 * products. A failed check returns an already-completed Single with NoCarousel or EmptyUrl rather
 * than an error.
 */
package com.telvilia.mobile.domain.cart.domain.impl.carousel

import com.telvilia.mobile.domain.cart.data.repository.CartCarouselRepository
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.carousel.RequestCarouselUseCase
import com.telvilia.mobile.domain.cart.dto.CartSection
import io.reactivex.rxjava3.core.Single

class RequestCarouselUseCaseImpl(
        private val repository: CartCarouselRepository,
        private val cartRepository: ICartUseCaseRepository): RequestCarouselUseCase {

    override fun invoke(forceLoad: Boolean): Single<Response> {
        if (!forceLoad && !repository.hasCarouselType()) {
            return Single.just(Response.NoCarousel)
        }
        val requestUrl = repository.requestUrl
        if (requestUrl.isNullOrEmpty()) {
            return Single.just(Response.EmptyUrl)
        }

        // The free-fruit section type may be requested with no products, while any other type
        // needs at least one top product.
        val isFreeFruitCart = CartSection.SectionType.CART_FREE_FRUIT_RECO_SECTION.toString() == cartRepository.getCarouselType()
        val products = cartRepository.getTopProductItems(cartRepository.getMaxItemSize())

        if (!isFreeFruitCart && (products == null || products.isEmpty())) {
            return Single.just(Response.NoCarousel)
        }

        // products can be null here only in the free-fruit case, so an empty list is sent instead.
        return repository.getCarousel(requestUrl, products ?: arrayListOf())
                .flatMap { Single.just(Response.Success(it)) }
    }
}
