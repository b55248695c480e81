/*
 * RxJava error callback that passes each throwable to the view model's reportError, tagged with
 * the updateFeedListUseCase label.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import io.reactivex.rxjava3.functions.Consumer

internal class HomeViewModelFeedItemErrorConsumer(
    private val viewModel: HomeViewModel,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.reportError(throwable, "updateFeedListUseCase")
    }
}
