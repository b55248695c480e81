/*
 * Defines the pay-later toggle use case: a Param with url, items and refresh flag goes in with a
 * logging interactor, and a Single emits either Success with the toggle DTO and refresh flag or
 * Fail with an optional message.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.vo.CartToggleTnplDTO
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface PayLaterToggleUseCase : UseCase {
    sealed interface Response {
        data class Success(
            val cartToggleTnplDTO: CartToggleTnplDTO,
            val needRefresh: Boolean,
        ) : Response
        data class Fail(val message: String?) : Response
    }

    data class Param(
        val url: String?,
        val tnplItems: List<CartProductItem>?,
        val needRefresh: Boolean,
    )

    fun invoke(param: Param, cartLoggingInteractor: CartLoggingInteractor): Single<Response>
}
