/*
 * Matches the deal-list request contract in shape, but its success carries a single widget value
 * object, and it does not extend UseCase.
 */
package com.telvilia.mobile.domain.cart.domain.contract.fbi

import com.telvilia.mobile.common.dto.product.SingleUWidgetVO

import io.reactivex.rxjava3.core.Single

interface RequestSduiFbiUseCase {
    sealed class Response {
        data class Success(val data: SingleUWidgetVO) : Response()
        object EmptyUrl : Response()
        object NotFirstLanding: Response()
    }

    operator fun invoke(): Single<Response>
}
