/*
 * Contract for a request with no arguments whose single emission reports only Success or Fail,
 * with no data.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface RequestAdditionalSummaryUseCase : UseCase {
    operator fun invoke(): Single<Response>

    sealed class Response {
        object Success : Response()

        object Fail : Response()
    }
}
