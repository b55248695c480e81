/*
 * Defines an argument-free use case whose Single yields one sealed Response for the caller to
 * match on.
 */
package com.telvilia.mobile.domain.cart.domain.contract.intendedtobuy

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestIntendedToBuyUseCase : UseCase {
    operator fun invoke(): Single<Response>

    /**
     * Only Success carries data; the other two cases are data-less singletons.
     */
    sealed class Response {
        data class Success(val data: DealListVO): Response()
        data object EmptyUrl : Response()
        data object NotFirstLanding : Response()
    }
}
