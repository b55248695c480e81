/*
 * Declares a use case that takes a cart product item, a URL and a message, and emits exactly one
 * result: success or failure.
 */
package com.telvilia.mobile.domain.cart.domain.contract.detaillink

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface RequestOpenDetailUseCase: UseCase {
    sealed class Response {
        /**
         * Both fields are nullable even though the inputs are not, so consumers must handle null.
         */
        data class Success(val url: String?, val message: String?) : Response()
        object Fail: Response()
    }

    operator fun invoke(item: CartProductItem, url: String, message: String): Single<Response>
}
