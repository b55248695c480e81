/*
 * Declares a use case that adds an item, given a nullable item id, nullable attrs and an index,
 * and emits cart data with section-refresh details.
 */
package com.telvilia.mobile.domain.cart.domain.contract.fbi

import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface AddFbiUseCase: UseCase {
    data class Response(
        val data: CartResponseDTO,
        val refreshSection: Boolean,
        val sectionIndex: Int
    )

    /**
     * Failures arrive as the Single's error signal, so subscribers tell these Throwable subclasses
     * apart by type.
     */
    class ParamInvalid: Throwable()
    class RequestNotAllow: Throwable()
    class AddCartError(override val message: String?, val isOverwriteError: Boolean): Throwable()

    operator fun invoke(itemId: String?, attrs: String?, index: Int): Single<Response>
}
