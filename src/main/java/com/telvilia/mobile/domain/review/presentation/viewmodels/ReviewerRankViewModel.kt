/*
 * Drives a reviewer ranking screen. It resets the shared model's count and page info, then listens
 * to a stream of ranking responses; each response updates the page info and pushes a
 * toast-or-empty-view event and a ranking list change to observers. loadReviewerRanks only
 * triggers a fetch, and its data comes back through that stream, while a failure becomes a toast
 * event. Scroll distances build up in the model's status to show the top button, and the optional
 * logger adds interceptors to loads only after setLogger has been called.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.domain.review.domain.usecase.reviewrank.SubscribeReviewerRankListUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewrank.UpdateReviewerRankListUseCase
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerRankLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.errorToEvent
import com.telvilia.mobile.domain.review.presentation.viewstate.toRankingListChange
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.VoidRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.abs

@HiltViewModel
class ReviewerRankViewModel @Inject constructor(
    private val updateReviewerRankListUseCase: UpdateReviewerRankListUseCase,
    subscribeReviewerRankListUseCase: SubscribeReviewerRankListUseCase,
    private val model: ReviewListModel
) : AutoDisposeViewModel() {

    /**
     * Typed as Any, so it holds whatever toRankingListChange returns for each response.
     */
    private val rankingList = MutableLiveData<Any>()
    private val toastEvents = MutableLiveData<Event<ShowToastOrEmptyView>>()
    private val topButtonEvents = MutableLiveData<Event<ChangeTopButtonVisibility>>()
    /**
     * Stays null until setLogger is called, so earlier loads pass a null interceptor list and
     * next-page clicks log nothing.
     */
    private var logger: ReviewerRankLogger? = null

    init {
        model.setCount(100)
        model.setPageInfo(PageInfo())

        // Page info is updated from the response metadata before toRankingListChange reads it, so
        // the emitted list matches the new paging state; the subscription ends with the lifecycle
        // scope.
        subscribeReviewerRankListUseCase(VoidRequest)
            .to(AutoDispose.autoDisposable(getLifecycleScopeProvider()))
            .subscribe { response ->
                model.getPageInfo().updateFrom(response.getMetaData())
                val showToastOrEmptyViewState = ShowToastOrEmptyView(
                    hasToastError = response.getErrorInfo()?.isHasError() == true,
                    toastErrorMessage = response.getErrorInfo()?.getErrorMessage()
                )

                // The toast event is set before the ranking list for every response, even when
                // there is no error.
                toastEvents.value = Event(showToastOrEmptyViewState)
                rankingList.value = response.toRankingListChange(model.getPageInfo())
            }
    }

    fun getRankingList(): LiveData<Any> = rankingList

    fun getToastEvents(): LiveData<Event<ShowToastOrEmptyView>> = toastEvents

    fun getTopButtonEvents(): LiveData<Event<ChangeTopButtonVisibility>> = topButtonEvents

    fun loadReviewerRanks(pageIndex: Int) {
        // Requesting page 0 starts paging over, so metadata left from earlier pages does not carry
        // into the new list.
        if (pageIndex == 0) {
            model.setPageInfo(PageInfo())
        }

        // Success is ignored because the data arrives through the subscription set up in init;
        // only errors are handled here.
        updateReviewerRankListUseCase(UpdateReviewerRankListUseCase.Params(pageIndex, logger?.getInterceptorList()))
            .to(AutoDispose.autoDisposable<Any>(getLifecycleScopeProvider()))
            .subscribe(
                { doNothing() },
                { throwable ->
                    toastEvents.value = throwable.errorToEvent()
                }
            )
    }

    fun onScrolled(dy: Int) {
        // Status holds signed scroll distance since the last reset. For example, dy 600 then 500
        // gives 1100, which shows the button and resets to 0; scrolling up by 1000 also triggers
        // it because of abs.
        model.setStatus(model.getStatus() + dy)

        // 매 zPos 1000px가 지날 때마다 top button을 노출
        if (abs(model.getStatus()) >= 1000) {
            topButtonEvents.value = Event(ChangeTopButtonVisibility(true))
            model.setStatus(0)
        }
    }

    fun onNextPageClicked() {
        logger?.logOnClickNextPage()
        // A next-page click shows the top button no matter how far the list has scrolled.
        topButtonEvents.value = Event(ChangeTopButtonVisibility(true))
    }

    fun setLogger(logger: ReviewerRankLogger) {
        this.logger = logger
    }

    private fun doNothing() = Unit
}
