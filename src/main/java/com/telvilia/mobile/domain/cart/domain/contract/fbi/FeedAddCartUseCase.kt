/*
 * Declares a use case that adds a feed list entity at a given position to the cart and emits a
 * success or failure result, neither carrying data.
 */
package com.telvilia.mobile.domain.cart.domain.contract.fbi

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface FeedAddCartUseCase: UseCase {
    sealed class Response {
        object AddCartSuccess: Response()
        object AddCartFail: Response()
    }

    operator fun invoke(entity: CommonListEntity, position: Int): Single<Response>
}
