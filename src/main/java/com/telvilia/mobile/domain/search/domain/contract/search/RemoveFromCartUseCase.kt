/*
 * Declares a cart-removal operation that is called like a function with the removal action and the
 * caller's current cart snapshot, and emits exactly one Result through an RxJava Single.
 */
package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.rds.action.RemoveFromCartVO

import io.reactivex.rxjava3.core.Single

interface RemoveFromCartUseCase {

    operator fun invoke(param: Param): Single<Result>

    data class Param(
        val data: RemoveFromCartVO,
        val currentCartState: ListAddToCartVO?
    )

    sealed class Result {
        data class Success(
            val updated: ListAddToCartVO?,
            val vendorItemId: String
        ) : Result()
        // Failure is a value rather than an error signal, pairing a message with an Int icon
        // resource id.
        data class Fail(
            val message: String,
            val iconRes: Int
        ) : Result()
    }
}
