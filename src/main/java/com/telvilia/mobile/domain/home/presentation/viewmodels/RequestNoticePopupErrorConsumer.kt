/*
 * On error, falls back to the given Success result: it marks the notice popup pending, stores its
 * exposure strategy and posts its request URL as an Event.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.domain.home.domain.usecase.RequestNoticePopupUseCase
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.functions.Consumer

internal class RequestNoticePopupErrorConsumer(
    private val model: HomeViewModel,
    private val result: RequestNoticePopupUseCase.Result
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        model.setNoticePopupPending(true)
        // result must be a Success, or this cast throws.
        model.model.exposureStrategy = (result as RequestNoticePopupUseCase.Result.Success).exposureStrategy
        model.noticePopupLiveData.postValue(Event((result as RequestNoticePopupUseCase.Result.Success).noticePopupRequestUrl))
    }
}
