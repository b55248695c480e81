/*
 * Declares the quick-view opening contract: given an optional button entity, a Single yields
 * either Success with an update Event or Fail, and constants hold the error messages.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.core.Single

interface OpenQuickViewUseCase {

    sealed class Result {
        data class Success(val updateEvent: Event) : Result()
        object Fail : Result()
    }

    companion object {
        const val ERROR_NOT_READY_OR_DATA_TYPE = "request is not ready or data type is wrong"
        const val ERROR_NO_BUTTON_INFO = "miss button info"
    }

    operator fun invoke(buttonInfo: CommonListEntity?): Single<Result>
}
