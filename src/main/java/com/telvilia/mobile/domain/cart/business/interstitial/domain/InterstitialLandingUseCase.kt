/*
 * Declares the landing use case contract: calling it with a request URL gives an Observable of
 * Result values, and a caller must handle the Success, Checkout, PreMeasure, Fail and Fallback
 * outcomes.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderListModel
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Observable

interface InterstitialLandingUseCase : UseCase {
    operator fun invoke(requestUrl: String?): Observable<Result>

    sealed class Result {
        data class Success(val data: CartReminderListModel) : Result()
        object Checkout : Result()
        data class PreMeasure(val list: List<CommonListEntity>) : Result()
        data class Fail(val isFatal: Boolean) : Result()
        data class Fallback(val selectedItems: List<*>?) : Result()
    }
}
