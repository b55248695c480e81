/*
 * Declares the quantity-decrement counterpart of cart removal, with the same Param shape and the
 * same Fail payload.
 */
package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.rds.action.SubtractFromCartVO

import io.reactivex.rxjava3.core.Single

interface SubtractFromCartUseCase {

    operator fun invoke(param: Param): Single<Result>

    data class Param(
        val data: SubtractFromCartVO,
        val currentCartState: ListAddToCartVO?
    )

    sealed class Result {
        // Besides the new cart state and the affected vendorItemId, Success tells the caller
        // whether to show a snackbar, and snackbarMessage can still be null when
        // shouldShowSnackbar is true.
        data class Success(
            val updated: ListAddToCartVO?,
            val vendorItemId: String,
            val shouldShowSnackbar: Boolean,
            val snackbarMessage: String?
        ) : Result()
        data class Fail(
            val message: String,
            val iconRes: Int
        ) : Result()
    }
}
