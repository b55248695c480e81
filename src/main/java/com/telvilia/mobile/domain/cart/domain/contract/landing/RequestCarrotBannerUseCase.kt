/*
 * Defines an argument-free use case whose Single emits a sealed Result: Notify with an untyped
 * index list, Nothing, or Fail.
 */
package com.telvilia.mobile.domain.cart.domain.contract.landing

import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestCarrotBannerUseCase: UseCase {
    operator fun invoke(): Single<Result>

    sealed interface Result {
        data class Notify(val indexes: List<*>) : Result
        object Nothing : Result
        object Fail : Result
    }
}
