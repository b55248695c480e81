/*
 * Contract for a use case that emits exactly one Result through an RxJava Single; the sealed
 * Result lets callers choose which floating message box to show with an exhaustive when.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.domain.cart.dto.CartFloatingTimerMessageBoxVO
import com.telvilia.mobile.foundation.arch.UseCase

import io.reactivex.rxjava3.core.Single

interface GetFloatingMessageBoxUseCase : UseCase {
    operator fun invoke(): Single<Result>

    sealed class Result {
        // A singleton case with no data, so it is matched by type alone.
        object GetEmptyFloatingMessageBox : GetFloatingMessageBoxUseCase.Result()
        data class LoadWowFloatingMessageBox(val data: MessageBoxVO) : GetFloatingMessageBoxUseCase.Result()
        data class LoadCouponAppliedFloatingMessageBox(val data: CartFloatingTimerMessageBoxVO) : GetFloatingMessageBoxUseCase.Result()
    }
}
