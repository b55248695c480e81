/*
 * RxJava success callback for the tab contents update stream that accepts each result and does
 * nothing with it.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.domain.home.domain.usecase.UpdateTabContentsUseCase
import io.reactivex.rxjava3.functions.Consumer

internal object HomeViewModelTabWidgetConsumer : Consumer<UpdateTabContentsUseCase.Result> {
    override fun accept(result: UpdateTabContentsUseCase.Result) {
        // The result is not used.
    }
}
