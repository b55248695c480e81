/*
 * RxJava success callback that hands each FeedListUpdateStatus from the feed list update stream
 * straight to the view model's applyFeedListUpdateStatus.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import com.telvilia.mobile.domain.home.domain.usecase.FeedListUpdateStatus
import io.reactivex.rxjava3.functions.Consumer

internal class HomeViewModelFeedItemStatusConsumer(
    private val viewModel: HomeViewModel,
) : Consumer<FeedListUpdateStatus> {
    override fun accept(status: FeedListUpdateStatus) {
        viewModel.applyFeedListUpdateStatus(status)
    }
}
