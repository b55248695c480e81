/*
 * Declares a use case that takes a refresh flag and emits exactly one carousel result through a
 * Single: deal data, an empty URL, or no carousel.
 */
package com.telvilia.mobile.domain.cart.domain.contract.carousel

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface RequestCarouselUseCase: UseCase {
    sealed class Response {
        data class Success(val data: DealListVO) : Response()
        object EmptyUrl : Response()
        object NoCarousel : Response()
    }

    operator fun invoke(refresh: Boolean): Single<Response>
}
