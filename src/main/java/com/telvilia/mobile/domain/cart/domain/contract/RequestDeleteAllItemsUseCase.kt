/*
 * Declares the delete-all-items contract: invoke takes an optional Interceptor, where null is
 * allowed, and its Single yields either Success wrapping a JsonCartItemStatusDTO or a Fail that
 * carries no data.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.JsonCartItemStatusDTO
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

interface RequestDeleteAllItemsUseCase: UseCase {
    operator fun invoke(interceptor: Interceptor<*>?): Single<Response>

    sealed class Response {
        data class Success(val jsonCartItemStatusDTO : JsonCartItemStatusDTO): Response()
        object Fail: Response()
    }
}
