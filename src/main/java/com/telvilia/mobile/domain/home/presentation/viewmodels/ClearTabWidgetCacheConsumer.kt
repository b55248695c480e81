/*
 * Accepts the result of the tab contents update and discards it, so no view model state changes
 * here.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.domain.home.domain.usecase.UpdateTabContentsUseCase
import io.reactivex.rxjava3.functions.Consumer

internal object ClearTabWidgetCacheConsumer : Consumer<UpdateTabContentsUseCase.Result> {
    override fun accept(it: UpdateTabContentsUseCase.Result) {
        // NOP
    }
}
