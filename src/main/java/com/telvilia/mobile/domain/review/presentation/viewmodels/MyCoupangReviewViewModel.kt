/*
 * Relays review-quest updates to the screen and decides where a published quest is shown. On
 * creation it subscribes to the quest stream and turns every emitted quest into an UpdateQuest
 * event, disposed with the view model's lifecycle scope. publishQuest sends a quest either to the
 * snackbar use case or to the bottom quest info use case. A just-completed quest also emits
 * ShowConfetti. Both event kinds share the single viewEvent stream.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import autodispose2.autoDisposable
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishBottomQuestInfoUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.PublishSnackBarMessageUseCase
import com.telvilia.mobile.domain.review.domain.usecase.reviewquest.SubscribeReviewQuestUseCase
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestType
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO
import com.telvilia.mobile.domain.review.dto.isQuestJustCompleted
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MyCoupangReviewViewModel @Inject constructor(
    subscribeReviewQuestUseCase: SubscribeReviewQuestUseCase,
    private val bottomQuestInfoUseCase: PublishBottomQuestInfoUseCase,
    private val snackBarMessageUseCase: PublishSnackBarMessageUseCase
) : AutoDisposeViewModel() {

    private val _viewEvent = MutableLiveEvent<ViewEvent>()

    val viewEvent: LiveEvent<ViewEvent>
        get() = _viewEvent

    init {
        subscribeReviewQuestUseCase(VoidRequest)
            .autoDisposable(lifecycleScopeProvider)
            .subscribe { reviewProfileQuestVO: ReviewProfileQuestVO ->
                _viewEvent.setEvent(ViewEvent.UpdateQuest(reviewProfileQuestVO))
            }
    }

    fun publishQuest(reviewProfileQuestVO: ReviewProfileQuestVO, top: Boolean) {
        val previousTodayReviewCount = reviewProfileQuestVO.previousTodayReviewCount

        // A quest with no previous today review count is ignored entirely: no snackbar, no bottom
        // info and no confetti.
        if (previousTodayReviewCount == null) {
            return
        }

        // For example, top false with quest type EMPTY still goes to the snackbar; only quests
        // that are neither top nor EMPTY reach the bottom info use case.
        if (top || reviewProfileQuestVO.questType == ReviewProfileQuestType.EMPTY) {
            snackBarMessageUseCase()
        } else {
            bottomQuestInfoUseCase(reviewProfileQuestVO)
        }

        // This is checked after either branch, so confetti fires for top and bottom quests alike
        // and carries the same top flag.
        if (reviewProfileQuestVO.isQuestJustCompleted) {
            _viewEvent.setEvent(ViewEvent.ShowConfetti(top))
        }
    }

    /**
     * Covers the two kinds of event that observers of viewEvent need to handle.
     */
    sealed interface ViewEvent {
        data class UpdateQuest(val reviewProfileQuestVO: ReviewProfileQuestVO) : ViewEvent
        data class ShowConfetti(val isTop: Boolean) : ViewEvent
    }

}
