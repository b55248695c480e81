/*
 * Contract for a use case that takes a cart product item and a flag defaulting to true, and emits
 * one Response: the updated item, a cart reload with result code and message, a login request, a
 * permission popup, or a failure.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface OosRestockUseCase : UseCase {
    operator fun invoke(item: CartProductItem, isViewImp: Boolean = true): Single<Response>

    sealed class Response {
        data class Success(val cartProductItem: CartProductItem) : Response()

        data class ReloadCart(val rCode: String, val rMessage: String?) : Response()

        // A failure locates the item by vendor item id plus section and item index, and carries
        // the request URL, error code and message as an ApiError.
        data class Fail(
            val vendorItemId: Long,
            val sectionIndex: Int,
            val itemIndex: Int,
            val apiError: ApiError,
        ) : Response()

        data class RequestLogin(val item: CartProductItem) : Response()

        object OpenPermissionPopup : Response()

        data class ApiError(val url: String, val errorCode: Int, val message: String)
    }
}
