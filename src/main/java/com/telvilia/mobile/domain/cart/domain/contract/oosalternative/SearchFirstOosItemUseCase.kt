/*
 * Defines an argument-free use case whose Single emits either Success with one CartProductItem or
 * NotFound, so absence is a value rather than null.
 */
package com.telvilia.mobile.domain.cart.domain.contract.oosalternative

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface SearchFirstOosItemUseCase: UseCase {
    operator fun invoke(): Single<Response>

    sealed class Response {
        data class Success(val item: CartProductItem) : Response()
        object NotFound : Response()
    }
}
