/*
 * Drives the onboarding screen. At creation it loads onboarding data, flattens every page group
 * into one list of OnboardingPage values and publishes that list through viewState. One-off
 * navigation requests go out separately through events. The screen reports page button clicks,
 * impressions, back presses and finish requests back to it. Each asynchronous call is bound to
 * lifecycleScopeProvider, so it is disposed along with the view model. A failed load sends
 * MoveToGateway instead of publishing any state.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.domain.startup.onboarding.domain.CompleteOnboardingUseCase
import com.telvilia.mobile.domain.startup.onboarding.domain.GetOnboardingUseCase
import com.telvilia.mobile.domain.startup.onboarding.domain.TryToGoBackPageUseCase
import com.telvilia.mobile.domain.startup.onboarding.logger.OnboardingLogger
import com.telvilia.mobile.domain.startup.onboarding.model.OnboardingDataVO
import com.telvilia.mobile.domain.startup.onboarding.model.PageVO
import com.telvilia.mobile.domain.startup.onboarding.model.toTextButtonVO
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.IndicatorInfo
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingPage
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingViewEvent
import com.telvilia.mobile.domain.startup.onboarding.ui.viewstate.OnboardingViewState
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val getOnboardingUseCase: GetOnboardingUseCase,
    private val completeOnboardingUseCase: CompleteOnboardingUseCase,
    private val tryToGoBackPageUseCase: TryToGoBackPageUseCase,
    private val logger: OnboardingLogger,
) : AutoDisposeViewModel() {

    /**
     * Navigation and message requests the screen acts on once, kept apart from viewState. Only
     * this class posts to the mutable side.
     */
    private val mutableEvents = MutableLiveEvent<OnboardingViewEvent>()
    val events: LiveEvent<OnboardingViewEvent> = mutableEvents

    /**
     * Stays null until the load succeeds, and is never written again after a failed load.
     */
    private val mutableViewState = MutableLiveData<OnboardingViewState?>()
    val viewState: LiveData<OnboardingViewState?> = mutableViewState

    init {
        // Runs once per view model instance. postValue is used so that the result may arrive on a
        // background thread.
        getOnboardingUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ response ->
                mutableViewState.postValue(OnboardingViewState(pages = response.onboardingData.buildPages()))
            }, {
                // A failed load skips the pages entirely and sends the user straight on to the
                // gateway.
                mutableEvents.postEvent(OnboardingViewEvent.MoveToGateway)
            })
    }

    /**
     * Indicator numbers restart for each group. Groups of 3 and 2 pages give indices 0,1,2 of 3
     * and then 0,1 of 2, and only the fifth page gets isLastPage. Null groups or null page lists
     * add nothing, so null pageGroups yields an empty list.
     */
    private fun OnboardingDataVO.buildPages(): List<OnboardingPage> {
        val pages = mutableListOf<OnboardingPage>()

        this.pageGroups?.forEach { pageGroup ->
            pageGroup.pages?.forEachIndexed { index, pageVO ->
                pages += pageVO.createPage(indicatorTotalCount = pageGroup.pages.size, indicatorIndex = index)
            }
        }

        // Only the final page across all groups is flagged as the last one
        pages.lastOrNull()?.let { lastPage ->
            pages[pages.lastIndex] = lastPage.copy(isLastPage = true)
        }

        return pages
    }

    private fun dispatchMoveToGateway() {
        mutableEvents.postEvent(OnboardingViewEvent.MoveToGateway)
    }

    /**
     * Called only from onFinishOnboarding. It posts the same event as dispatchMoveToGateway.
     */
    private fun dispatchMoveToGatewayOnComplete() {
        mutableEvents.postEvent(OnboardingViewEvent.MoveToGateway)
    }

    /**
     * Maps one PageVO to screen state. imageUrl is never null here even though the field allows
     * it. Click logging is taken from the button, so it is null when the page has no button.
     */
    private fun PageVO.createPage(
        indicatorTotalCount: Int,
        indicatorIndex: Int,
    ) = OnboardingPage(
        skipButton = skipButton?.toTextButtonVO(),
        imageUrl = image?.url.orEmpty(),
        indicatorInfo = IndicatorInfo(totalCount = indicatorTotalCount, index = indicatorIndex),
        button = this.button,
        impressionLogging = this.logging,
        buttonClickLogging = this.button?.logging,
    )

    private fun dispatchFinishOnboarding() {
        mutableEvents.postEvent(OnboardingViewEvent.FinishOnboarding)
    }

    fun onBackButtonPressed() {
        // Passes 3_000 as backPressTimeInterval, and the use case decides which response comes
        // back. CanGoBackPage leads to a FinishOnboarding event. The other response asks the
        // screen to show the finish message.
        tryToGoBackPageUseCase.invoke(TryToGoBackPageUseCase.Request(backPressTimeInterval = DEFAULT_BACK_PRESS_TIME_INTERVAL))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ response ->
                when (response) {
                    is TryToGoBackPageUseCase.Response.CanGoBackPage -> dispatchFinishOnboarding()
                    is TryToGoBackPageUseCase.Response.ShowOnboardingFinishMessage -> {
                        mutableEvents.postEvent(OnboardingViewEvent.ShowOnboardingFinishMessage)
                    }
                }
            }, {})
    }

    /**
     * A null page goes to the gateway without logging anything. Otherwise the click is logged
     * first. The last page completes onboarding before moving on, and any other page requests the
     * next page.
     */
    fun onPageButtonClicked(page: OnboardingPage?) {
        if (page == null) {
            dispatchMoveToGateway()
            return
        }

        logger.logButtonClick(page)

        if (page.isLastPage) {
            // MoveToGateway is posted only after completion succeeds, since this subscribe handles
            // success alone.
            completeOnboardingUseCase.invoke(VoidRequest)
                .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
                .subscribe {
                    dispatchMoveToGateway()
                }
        } else {
            mutableEvents.postEvent(OnboardingViewEvent.ShowNextPage)
        }
    }

    fun onPageImpression(page: OnboardingPage) {
        logger.logPageImpression(page)
    }

    /**
     * Marks onboarding complete, then moves to the gateway once that succeeds.
     */
    fun onFinishOnboarding() {
        completeOnboardingUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable<Any>(lifecycleScopeProvider))
            .subscribe {
                dispatchMoveToGatewayOnComplete()
            }
    }

    companion object {
        private const val DEFAULT_BACK_PRESS_TIME_INTERVAL = 3_000L
    }
}
