/*
 * Declares a use case that checks free installment status once, through a Single, and reports it
 * as changed, removed, or unchanged.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface CheckFreeInstallmentUseCase : UseCase {
    fun invoke(): Single<Response>

    sealed class Response {
        data object FreeInstallmentChanged : Response()
        data object FreeInstallmentRemoved : Response()
        data object NoChange : Response()
    }
}
