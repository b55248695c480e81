/*
 * Declares a parameterless lookup that emits one result: either the found cart product item or a
 * NotFound marker.
 */
package com.telvilia.mobile.domain.cart.domain.contract.popularalternative

import com.telvilia.mobile.domain.cart.dto.CartProductItem

import io.reactivex.rxjava3.core.Single

interface SearchFirstPopularAlternativePreviewUseCase {
    operator fun invoke(): Single<Response>

    sealed class Response {
        data class Success(val item: CartProductItem): Response()
        object NotFound: Response()
    }
}
