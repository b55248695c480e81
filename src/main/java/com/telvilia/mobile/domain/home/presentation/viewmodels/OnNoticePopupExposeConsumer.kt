/*
 * Accepts the result of the notice popup impression count update and discards it without touching
 * any view model state.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.domain.home.domain.usecase.UpdateNoticePopupImpressionCountUseCase
import io.reactivex.rxjava3.functions.Consumer

internal object OnNoticePopupExposeConsumer : Consumer<UpdateNoticePopupImpressionCountUseCase.Result> {
    override fun accept(it: UpdateNoticePopupImpressionCountUseCase.Result) {
        // NOP
    }
}
