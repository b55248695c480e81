/*
 * Drives the bottom nudge on the search results screen. Two subscriptions start in init. Whenever
 * the search result status reaches DONE, the nudge payloads in the result's extra-data map are
 * passed to the update use case. Each emission of the subscribe use case becomes a
 * BottomNudgeState posted to LiveData. The overlay policy can block those state updates until it
 * is reset, and the view listener records dismissals, logs clicks, routes links and clears the
 * state.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.nudge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.dto.search.NudgingData
import com.telvilia.mobile.common.dto.widget.ExtraDataType
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.SubscribeBottomNudgeUseCase
import com.telvilia.mobile.domain.search.domain.contract.bottomnudge.UpdateBottomNudgeUseCase
import com.telvilia.mobile.domain.search.dto.SearchResult
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent
import com.telvilia.mobile.domain.search.presentation.viewstate.BottomNudgeState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.Event
import com.telvilia.mobile.foundation.arch.Publisher

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class BottomNudgeViewModel @Inject constructor(
    private val searchResultModel: SearchResultModel,
    private val subscribeBottomNudgeUseCase: SubscribeBottomNudgeUseCase,
    private val updateBottomNudgeUseCase: UpdateBottomNudgeUseCase,
    private val searchTrackingLogger: SearchTrackingLogger,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val searchRouterStream: Publisher<Event<SearchRouterEvent>>,
    private val exposurePresenter: ExposurePresenter,
) : AutoDisposeViewModel() {
    private val stateLiveData = MutableLiveData<BottomNudgeState>()
    /**
     * While this is AUTO_LOGIN_SNACKBAR_ONLY, updateNudgeState ignores every incoming state, so
     * the last posted state stays. resetNudgeState is not blocked by it.
     */
    private var overlayUiPolicy = OverlayUiPolicy.DEFAULT

    init {
        subscribeBottomNudgeUseCase.invoke()
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                updateNudgeState(it.nudge, it.nudgeAdditional)
            }) { crashlyticsWrapper.logException(it) }

        // Only the DONE status goes through, and the model itself is passed on so that its
        // extra-data map is read at that moment.
        searchResultModel.observeStatus()
            .filter { it == SearchResult.Status.DONE }
            .map { searchResultModel }
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ updateBottomNudge(it) }) { crashlyticsWrapper.logException(it) }
    }

    private fun isExposable(nudge: NudgingData?): Boolean {
        // A null nudge is never exposable, and for any other nudge the exposure presenter decides.
        return nudge != null && exposurePresenter.evaluateOwner(nudge)
    }

    private fun resetNudgeState() {
        // Posts a hidden state with both payloads cleared. LiveData's value setter requires the
        // main thread.
        stateLiveData.value = BottomNudgeState(false, null, null)
    }

    private fun isAutoLoginSnackbarOnly(): Boolean {
        return overlayUiPolicy == OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY
    }

    private fun updateNudgeState(nudge: NudgingData?, nudgeLoggedOut: NudgingData?) {
        if (isAutoLoginSnackbarOnly()) return

        // The nudge still travels with the state when it is not exposable, and only the flag is
        // false.
        stateLiveData.value = BottomNudgeState(isExposable(nudge), nudge, nudgeLoggedOut)
    }

    private fun updateBottomNudge(searchResultModel: SearchResultModel) {
        // Either payload becomes null if the map is null, the key is missing or the value is not
        // NudgingData. Both are forwarded regardless.
        val nudge = searchResultModel.getExtraDataMap()
            ?.get(ExtraDataType.BOTTOM_NUDGE.value) as? NudgingData
        val nudgeLoggedOut = searchResultModel.getExtraDataMap()
            ?.get(ExtraDataType.BOTTOM_NUDGE_LOGGED_OUT.value) as? NudgingData

        updateBottomNudgeUseCase.invoke(nudge, nudgeLoggedOut)
    }

    fun getStateLiveData(): LiveData<BottomNudgeState> = stateLiveData

    fun getViewListener(): BottomNudgingViewListener {
        return object : BottomNudgingViewListener {
            override fun onBottomNudgingCloseViewClick(data: NudgingData) {
                // The dismissal is recorded before hiding, so later exposure checks can take it
                // into account.
                exposurePresenter.recordDismissal(data)
                searchTrackingLogger.onHandleByPassLogAsType("click", data.closeLogging)
                resetNudgeState()
            }

            override fun onBottomNudgingViewClick(data: NudgingData) {
                // A route is only published for a non-empty link, and the click is logged either
                // way.
                if (!data.link.isNullOrEmpty()) {
                    searchRouterStream.invoke(Event(SearchRouterEvent.HandleUrl(data.link)))
                }
                searchTrackingLogger.onHandleByPassLogAsType("click", data.logging)
                // Closes if either the nudge flag or its configuration asks for it, and a null
                // configuration counts as no.
                if (data.isClosingOnVisit || data.configuration?.isShouldCloseAfterClick == true) {
                    resetNudgeState()
                }
            }
        }
    }

    fun onMoveToTopButtonClicked() {
        // Re-posts the current nudge with a fresh exposability check and the logged-out payload
        // dropped. With no state yet, the nudge is null, so a hidden state results, unless the
        // policy blocks it.
        val stateLiveData = stateLiveData.value?.copy()
        updateNudgeState(stateLiveData?.nudge, null)
    }

    fun resetOverlayUiPolicy() {
        overlayUiPolicy = OverlayUiPolicy.DEFAULT
    }

    fun restrictOverlayToSnackbar() {
        // Only blocks future state updates and does not hide a nudge that is already posted.
        overlayUiPolicy = OverlayUiPolicy.AUTO_LOGIN_SNACKBAR_ONLY
    }

    fun logImpression(data: NudgingData) {
        // Forwards only the nudge's logging data, and the caller decides when an impression has
        // happened.
        searchTrackingLogger.logBottomNudgingImpression(data.logging)
    }

    enum class OverlayUiPolicy {
        DEFAULT,
        AUTO_LOGIN_SNACKBAR_ONLY
    }
}
