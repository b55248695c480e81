/*
 * Declares the Pdd lookup contract by requestId with an optional Interceptor. Unlike the other
 * contracts here it does not extend UseCase, and Success may carry a null pdd.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.vo.CartPddVO
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

interface RequestSpecificPddUseCase {
    operator fun invoke(requestId: Long, interceptor: Interceptor<*>?): Single<Response>

    sealed class Response {
        data class Success(val requestId: Long, val pdd: CartPddVO?) : Response()
        object Fail: Response()
    }
}
