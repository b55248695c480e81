/*
 * Declares a use case that takes no parameters and emits one result: deal data on success, or an
 * empty-URL or not-first-landing outcome with no data.
 */
package com.telvilia.mobile.domain.cart.domain.contract.fbi

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface RequestFbiUseCase: UseCase {
    sealed class Response {
        data class Success(val data: DealListVO) : Response()
        object EmptyUrl : Response()
        object NotFirstLanding: Response()
    }

    operator fun invoke(): Single<Response>
}
