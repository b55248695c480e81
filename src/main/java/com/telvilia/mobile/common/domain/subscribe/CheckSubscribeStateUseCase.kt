/*
 * Contract for reading the current subscribe state with no input, giving Success with an optional
 * wish button, Error, or Nothing.
 */
package com.telvilia.mobile.common.domain.subscribe

import com.telvilia.mobile.common.dto.product.WishButtonVO
import com.telvilia.mobile.foundation.arch.SingleUseCase

interface CheckSubscribeStateUseCase : SingleUseCase<Unit, CheckSubscribeStateUseCase.Result> {
    sealed interface Result {
        data class Success(val wishButton: WishButtonVO?) : Result
        object Error : Result
        object Nothing : Result
    }
}
