/*
 * Declares a use case that takes no parameters and emits deal data on success, or one of three
 * outcomes without data: empty URL, unchanged threshold gap, or threshold already matched.
 */
package com.telvilia.mobile.domain.cart.domain.contract.fbi

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface RequestThresholdRecoUseCase: UseCase {
    sealed class Response {
        data class Success(val data: DealListVO) : Response()
        object EmptyUrl : Response()
        object ThresholdGapNotChange : Response()
        object AlreadyMatchThreshold: Response()
    }

    operator fun invoke(): Single<Response>
}
