/*
 * Loads review adventurer data for a featured type and sends each outcome to one of three one-shot
 * events that the screen observes. A result flagged as having an error goes to errorInfoEvent, and
 * any other result goes to adventurerEvent. A failed stream posts a default toast-or-empty view.
 * The subscription is bound to the view model's lifecycle scope, so it is disposed along with the
 * view model.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels

import autodispose2.autoDisposable
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO
import com.telvilia.mobile.domain.review.domain.usecase.reviewadventurer.LoadReviewAdventurerUseCase
import com.telvilia.mobile.domain.review.dto.ReviewAdventurerVO
import com.telvilia.mobile.domain.review.presentation.viewstate.ShowToastOrEmptyView
import com.telvilia.mobile.domain.review.presentation.viewstate.createDefaultView
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoupangAdventurerViewModel @Inject constructor(
    private val loadReviewAdventurerUseCase: LoadReviewAdventurerUseCase
): AutoDisposeViewModel() {

    private val _adventurerEvent = MutableLiveEvent<ReviewAdventurerVO>()
    private val _errorInfoEvent = MutableLiveEvent<JsonReviewErrorInfoVO.ReviewErrorInfo>()
    private val _toastEvent = MutableLiveEvent<ShowToastOrEmptyView>()

    val errorInfoEvent: LiveEvent<JsonReviewErrorInfoVO.ReviewErrorInfo>
        get() = _errorInfoEvent

    val toastEvent: LiveEvent<ShowToastOrEmptyView>
        get() = _toastEvent

    val adventurerEvent: LiveEvent<ReviewAdventurerVO>
        get() = _adventurerEvent

    fun loadReviewAdventurer(featuredType: Int) {
        loadReviewAdventurerUseCase(featuredType)
            .autoDisposable(lifecycleScopeProvider)
            .subscribe({
                // Comparing with true means a null errorInfo or an unset flag counts as success,
                // so the whole result is sent on as adventurer data.
                if (it.errorInfo?.isHasError == true) {
                    _errorInfoEvent.setEvent(it.errorInfo)
                } else {
                    _adventurerEvent.setEvent(it)
                }
            }, {
                // The error itself is dropped; observers only receive the view built by
                // createDefaultView.
                _toastEvent.setEvent(createDefaultView())
            })
    }
}
