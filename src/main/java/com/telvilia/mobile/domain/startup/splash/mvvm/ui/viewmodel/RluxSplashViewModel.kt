/*
 * Navigation away from the splash screen waits for two flags: one for the update check and one for
 * the splash animation. The next screen is chosen only when both flags are set. Intro-loading
 * responses become one-shot view events, such as dialogs and progress, plus logging calls. Splash
 * theme responses become UI state. The nested Consumer classes wrap this view model so that RxJava
 * subscriptions can send results and errors into it.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckOnboardingUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ClearSplashThemeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.GetSplashThemeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoadIntroUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.VerifyAndSyncLoginStatusUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.WaitSplashAnimationUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.SplashLogger
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewstate.SplashUiViewState
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewstate.SplashViewEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.util.L

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

@HiltViewModel
class RluxSplashViewModel @Inject constructor(
    private val waitSplashAnimationUseCase: WaitSplashAnimationUseCase,
    private val loadSplashUseCase: GetSplashThemeUseCase,
    private val clearSplashUseCase: ClearSplashThemeUseCase,
    private val verifyAndSyncLoginStatusUseCase: VerifyAndSyncLoginStatusUseCase,
    private val loadIntroUseCase: LoadIntroUseCase,
    private val checkOnboardingUseCase: CheckOnboardingUseCase,
    private val splashLogger: SplashLogger,
    private val errorLogger: IntroErrorLogger,
    private val loadIntroRepository: LoadIntroRepository,
) : AutoDisposeViewModel() {
    /**
     * This flag is set by any of the three update-related sources. Nothing here resets it, so once
     * it is true it stays true.
     */
    private var updateFinished: Boolean = false
    /**
     * This flag is set only by SPLASH_ANIMATION_COMPLETED and is never reset here.
     */
    private var animationCompleted: Boolean = false

    /**
     * Navigation, dialog and progress events are posted here from handleIntroResponse and
     * moveToNext. Persistent screen state goes to _uiState instead.
     */
    private val _viewEvent = MutableLiveEvent<SplashViewEvent>()

    /**
     * This holds the latest theme or CCM state. It is written only by LoadSplashThemeConsumer
     * through postValue, which allows the write from a background thread.
     */
    private val _uiState = MutableLiveData<SplashUiViewState>()
    val uiState: LiveData<SplashUiViewState> = _uiState

    /**
     * Example: if the animation ends first, moveToNext(SPLASH_ANIMATION_COMPLETED) sets
     * animationCompleted, sees false here and returns. A later Success sets updateFinished and
     * makes this true.
     */
    private val isReadyToMove: Boolean
        get() = updateFinished && animationCompleted

    /**
     * The error is only logged at debug level. No event is posted, so the screen stays where it
     * is.
     */
    fun logError(error: Throwable) {
        L.d(RluxSplashViewModel::class.java.simpleName, error)
    }

    /**
     * Success is the only response that moves toward navigation. Unknown records log data but
     * posts no event, so the screen waits for a further response.
     */
    fun handleIntroResponse(response: LoadIntroUseCase.IntroResponse) {
        when (response) {
            is LoadIntroUseCase.IntroResponse.Success -> moveToNext(MoveToNextRequestSource.UPDATE_NOT_NEEDED)
            is LoadIntroUseCase.IntroResponse.ShowForcedUpdateDialog -> {
                // The popup view is logged before the dialog event is posted.
                splashLogger.logForcedAppUpdatePopupView()
                _viewEvent.postEvent(SplashViewEvent.ShowForcedUpdateDialog)
            }
            is LoadIntroUseCase.IntroResponse.ShowOptionalUpdateDialog -> {
                splashLogger.logOptionalAppUpdatePopupView()
                _viewEvent.postEvent(SplashViewEvent.ShowOptionalUpdateDialog)
            }
            is LoadIntroUseCase.IntroResponse.ShowInspectionDialog -> {
                // The response's title, notice and closing flag pass through unchanged for the
                // view to use.
                _viewEvent.postEvent(SplashViewEvent.ShowInspectionDialog(response.title, response.notice, response.isClosingFlag))
            }
            is LoadIntroUseCase.IntroResponse.ShowMsgAndTerminateApp -> {
                // Both error dialogs log a view through errorLogger before the event is posted.
                errorLogger.viewLogging()
                _viewEvent.postEvent(SplashViewEvent.ShowIntroErrorMsgDialog(response.message))
            }
            is LoadIntroUseCase.IntroResponse.ShowRetryDialog -> {
                errorLogger.viewLogging()
                _viewEvent.postEvent(SplashViewEvent.ShowIntroErrorRetryDialog)
            }
            is LoadIntroUseCase.IntroResponse.ShowProgress -> _viewEvent.postEvent(SplashViewEvent.ShowProgress)
            is LoadIntroUseCase.IntroResponse.DismissProgress -> _viewEvent.postEvent(SplashViewEvent.DismissProgress)
            is LoadIntroUseCase.IntroResponse.Unknown -> {
                errorLogger.setLogData("Intro", response.url, response.message)
            }
        }
    }

    /**
     * A denied or canceled update counts as finished, the same as an unneeded one. Declining an
     * update therefore still lets the app move on once the animation is done.
     */
    fun updateMoveToNextState(source: MoveToNextRequestSource) {
        when (source) {
            MoveToNextRequestSource.UPDATE_NOT_NEEDED, MoveToNextRequestSource.UPDATE_DENIED, MoveToNextRequestSource.UPDATE_CANCELED -> updateFinished =
                true
            MoveToNextRequestSource.SPLASH_ANIMATION_COMPLETED -> animationCompleted = true
        }
    }

    /**
     * The flag must be recorded before isReadyToMove is read, or the last arriving source would
     * never trigger the check. The flags stay set, so every call after both are set starts another
     * onboarding check and posts another navigation event.
     */
    fun moveToNext(source: MoveToNextRequestSource) {
        updateMoveToNextState(source)

        if (isReadyToMove) {
            // The subscription is bound to lifecycleScopeProvider and ends with that scope. If the
            // check fails, the error callback still sends the user to MoveToMainActivity.
            checkOnboardingUseCase(VoidRequest)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { response ->
                        when (response) {
                            is CheckOnboardingUseCase.CheckOnboardingResponse.NeedOnboarding -> {
                                _viewEvent.postEvent(SplashViewEvent.MoveToOnboarding)
                            }
                            is CheckOnboardingUseCase.CheckOnboardingResponse.PassOnboarding -> {
                                _viewEvent.postEvent(SplashViewEvent.MoveToMainActivity())
                            }
                        }
                    },
                    {
                        // 온보딩 체크 실패 시 메인으로 바로 이동
                        _viewEvent.postEvent(SplashViewEvent.MoveToMainActivity())
                    }
                )
        }
    }

    /**
     * The first three values set updateFinished. SPLASH_ANIMATION_COMPLETED sets
     * animationCompleted.
     */
    enum class MoveToNextRequestSource {
        UPDATE_NOT_NEEDED,
        UPDATE_CANCELED,
        UPDATE_DENIED,
        SPLASH_ANIMATION_COMPLETED
    }

    /**
     * Errors passed here are dropped with no logging and no event.
     */
    object AfterSuperOnCreateIgnoreError: Consumer<Throwable> {
        fun ignoreError(error: Throwable) {
        }

        override fun accept(t: Throwable) {
            ignoreError(t)
        }
    }

    /**
     * Each response is passed unchanged to handleIntroResponse.
     */
    class AfterSuperOnCreateIntroForwarder(
        val viewModel: RluxSplashViewModel
    ): Consumer<LoadIntroUseCase.IntroResponse> {
        fun forwardIntroResponse(response: LoadIntroUseCase.IntroResponse) {
            viewModel.handleIntroResponse(response)
        }

        override fun accept(t: LoadIntroUseCase.IntroResponse) {
            forwardIntroResponse(t)
        }
    }

    /**
     * Errors are only logged through logError, so the splash screen gets no dialog from them.
     */
    class AfterSuperOnCreateErrorForwarder(
        val viewModel: RluxSplashViewModel
    ): Consumer<Throwable> {
        fun forwardError(error: Throwable) {
            viewModel.logError(error)
        }

        override fun accept(t: Throwable) {
            forwardError(t)
        }
    }

    // 애니메이션 대기 중 오류가 나도 애니메이션 완료로 처리
    class AfterSuperOnCreateAnimationDone(
        val viewModel: RluxSplashViewModel
    ): Consumer<Throwable> {
        /**
         * The throwable is discarded. Navigation still happens if the update check has already
         * finished.
         */
        fun proceedAfterAnimation(error: Throwable) {
            viewModel.moveToNext(MoveToNextRequestSource.SPLASH_ANIMATION_COMPLETED)
        }

        override fun accept(t: Throwable) {
            proceedAfterAnimation(t)
        }
    }

    /**
     * A Kotlin nested class may touch the outer class's private members, so this writes _uiState
     * directly. Each response type maps to its own view state.
     */
    class LoadSplashThemeConsumer(
        val viewModel: RluxSplashViewModel
    ): Consumer<GetSplashThemeUseCase.Response> {
        fun postSplashTheme(response: GetSplashThemeUseCase.Response) {
            when(response) {
                is GetSplashThemeUseCase.Response.SplashThemeResponse -> {
                    viewModel._uiState.postValue(SplashUiViewState.SplashThemeViewState(response.theme))
                }
                is GetSplashThemeUseCase.Response.SplashCCMResponse -> {
                    viewModel._uiState.postValue(SplashUiViewState.SplashCCMViewState(response.ccm))
                }
            }
        }

        override fun accept(t: GetSplashThemeUseCase.Response) {
            postSplashTheme(t)
        }
    }

    /**
     * Theme-loading errors are dropped, so _uiState keeps its previous value or stays unset.
     */
    object LoadSplashIgnoreError: Consumer<Throwable> {
        fun ignoreError(error: Throwable) {
        }

        override fun accept(t: Throwable) {
            ignoreError(t)
        }
    }

    /**
     * Behaves the same as AfterSuperOnCreateIntroForwarder: every response goes to
     * handleIntroResponse.
     */
    class RetryIntroForwarder(
        val viewModel: RluxSplashViewModel
    ): Consumer<LoadIntroUseCase.IntroResponse> {
        fun forwardIntroResponse(response: LoadIntroUseCase.IntroResponse) {
            viewModel.handleIntroResponse(response)
        }

        override fun accept(t: LoadIntroUseCase.IntroResponse) {
            forwardIntroResponse(t)
        }
    }

    /**
     * Behaves the same as AfterSuperOnCreateErrorForwarder: errors are only logged.
     */
    class RetryErrorForwarder(
        val viewModel: RluxSplashViewModel
    ): Consumer<Throwable> {
        fun forwardError(error: Throwable) {
            viewModel.logError(error)
        }

        override fun accept(t: Throwable) {
            forwardError(t)
        }
    }
}
