/*
 * Contract for deleting wish items from local storage only; a call yields either the remaining
 * list with its count, or CancleRequest when there is nothing to remove.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.delete

import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface CartWishListDeleteLocalUseCase : UseCase {
    operator fun invoke(deleteItem: List<WishUnitVO>?): Single<Response>

    sealed class Response {
        data class Success(
            val itemList: List<WishUnitVO>?,
            val count: Int
        ) : Response()

        object CancleRequest : Response()
    }
}
