/*
 * Drives a review alarm history screen. Paged loads and check requests go out through use cases,
 * and the results come back through two streams subscribed once in init. Those streams update the
 * shared ReviewListModel and publish LiveData states. The history stream merges each page's
 * metadata into model.pageInfo and posts an AlarmHistoryLoad. The checked stream posts an item
 * update and a routing state to review detail. setLogger must run before loadAlarmHistory or
 * onAlarmItemClick, because both read the lateinit logger.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.LoadReviewAlarmUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.RequestAlarmCheckUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.SubscribeAlarmCheckedUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewalarm.SubscribeAlarmHistoryUseCase
import com.telvilia.mobile.domain.review.dto.AlarmHistoryVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewAlarmHistoryLogger
import com.telvilia.mobile.domain.review.presentation.model.PageInfo
import com.telvilia.mobile.domain.review.presentation.model.ReviewListModel
import com.telvilia.mobile.domain.review.presentation.viewstate.AlarmHistoryLoad
import com.telvilia.mobile.domain.review.presentation.viewstate.ChangeTopButtonVisibility
import com.telvilia.mobile.domain.review.presentation.viewstate.OnAlarmHistoryUpdate
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterState
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStateMapper
import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewRouterStream
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowErrorView
import com.telvilia.mobile.domain.review.presentation.viewstate.toAlarmHistoryLoad
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.toLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ReviewAlarmHistoryViewModel @Inject constructor(
    private val loadReviewAlarmUseCase: LoadReviewAlarmUseCase,
    private val requestAlarmCheckedUseCase: RequestAlarmCheckUseCase,
    subscribeAlarmHistoryUseCase: SubscribeAlarmHistoryUseCase,
    subscribeAlarmCheckedUseCase: SubscribeAlarmCheckedUseCase,
    private val deviceUser: DeviceUser,
    private val model: ReviewListModel,
    private val reviewRouterStateMapper: ReviewRouterStateMapper
) : AutoDisposeViewModel() {

    /**
     * Set only through setLogger. Reading it earlier throws UninitializedPropertyAccessException,
     * so the screen has to supply it before any load or click.
     */
    private lateinit var logger: ReviewAlarmHistoryLogger

    private val alarmHistory = MutableLiveData<AlarmHistoryLoad>()
    private val alarmUpdate = MutableLiveData<OnAlarmHistoryUpdate>()
    private val errorEvent = MutableLiveData<Event<ShowErrorView>>()
    private val topButtonVisibility = MutableLiveData<Event<ChangeTopButtonVisibility>>()
    /**
     * Routing states pushed into this stream reach the view as routerLiveData, so navigation is
     * emitted as state here rather than performed.
     */
    private val reviewRouterStream = ReviewRouterStream()
    private val routerLiveData = reviewRouterStream().toLiveData()

    val alarmHistoryState: LiveData<AlarmHistoryLoad>
        get() = alarmHistory

    val topButtonVisibilityState: LiveData<Event<ChangeTopButtonVisibility>>
        get() = topButtonVisibility

    val routerState: LiveData<ReviewRouterState>
        get() = routerLiveData

    val alarmUpdateState: LiveData<OnAlarmHistoryUpdate>
        get() = alarmUpdate

    val errorState: LiveData<Event<ShowErrorView>>
        get() = errorEvent

    init {
        // Each emitted page first updates the shared pageInfo from its metadata. It is then turned
        // into an AlarmHistoryLoad together with that pageInfo and model.count, so the view gets
        // the paging position along with the data.
        subscribeAlarmHistoryUseCase().subscribe { data ->
            model.pageInfo.apply {
                updateFrom(data.metadata)
            }
            alarmHistory.value = data.toAlarmHistoryLoad(model.pageInfo, model.count)
        }
        // The update is keyed by interactionHistoryId as a string, so the view can match the row.
        // After that, the user is routed to the review detail for that alarm.
        subscribeAlarmCheckedUseCase().subscribe { data ->
            alarmUpdate.value = OnAlarmHistoryUpdate(data.interactionHistoryId.toString(), data)
            reviewRouterStream(reviewRouterStateMapper.mapMoveToReviewDetailWithAlarm(data))
        }
        // Page size is fixed at 100 and paging starts from a fresh PageInfo. The history callback
        // reads model.pageInfo when it runs, not when it was subscribed.
        model.apply {
            count = 100
            pageInfo = PageInfo()
        }
    }

    fun loadAlarmHistory(nextPage: Int) {
        // Loading the first page starts paging over
        if (nextPage == 0) {
            model.pageInfo = PageInfo()
        }
        // The success value is ignored, because the loaded list reaches alarmHistoryState only
        // through the history stream subscribed in init. Failures surface as a one-shot
        // ShowErrorView event.
        loadReviewAlarmUseCase(LoadReviewAlarmUseCase.Params(nextPage, logger.interceptorList))
            .subscribe({ }, {
                errorEvent.value = Event(ShowErrorView)
            })
    }

    fun onAlarmItemClick(item: AlarmHistoryVO?) {
        // A null item is ignored and is not logged.
        if(item == null) return
        logger.logOnClickAlarmItem(item)
        // Unchecked items are only marked checked here, and any navigation for them comes from the
        // checked stream in init. Already checked items route straight to review detail.
        if(!item.isChecked()) {
            // A negative id skips the request, so such an item is logged and nothing else happens.
            if(item.interactionHistoryId >=0) {
                requestAlarmCheckedUseCase(item.interactionHistoryId).subscribe( {}, {errorEvent.value = Event(ShowErrorView) })
            }
        } else {
            reviewRouterStream(reviewRouterStateMapper.mapMoveToReviewDetailWithAlarm(item))
        }
    }

    fun onListScrolled(dy: Int) {
        model.apply {
            // status sums signed deltas, so scrolling back reduces it, and Math.abs lets a long
            // upward run trigger too. Example: dy values of 400, 400 and 300 give 1100, which
            // fires the event and resets status to 0.
            status += dy
            // Show the top button once the accumulated scroll distance reaches 1000, then start counting again
            if(Math.abs(status) >=1000) {
                // Only a visible=true event is sent, and nothing in this class hides the button
                // again.
                topButtonVisibility.value = Event(ChangeTopButtonVisibility(true))
                status = 0
            }
        }
    }

    fun setLogger(logger: ReviewAlarmHistoryLogger) {
        this.logger = logger
    }

    fun refreshLoginState() {
        // Copies the device user's login flag into model.isLoaded at call time; the flag is not
        // tracked after that.
        model.isLoaded = deviceUser.isCoupangLogin
    }
}
