/*
 * Declares a no-argument use case whose Single reports only Success or Fail, both singleton
 * objects that carry no data.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestDcoTemplateUseCase: UseCase {
    operator fun invoke(): Single<Response>

    sealed class Response {
        object Success : Response()
        object Fail : Response()
    }
}
