/*
 * Runs the splash screen's startup flow: it loads the splash theme, checks for app updates, waits
 * for the splash animation, and then routes to onboarding, a language dialog or the main screen.
 * Two independent gates, the update check result and the animation wait, each call moveToNextStep,
 * and routing starts only once both flags are set, whichever arrives first. Screen state goes out
 * through uiState, and one-shot navigation and dialog requests go out through eventStream. The
 * auto easy-login methods are steps of an RxJava chain built from the helper classes in this
 * package. They share sessionId, accountQuantity and the cancel flag, and they report their
 * outcome through HomeAutoEasyLoginRepository.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.i18n.I18nBehavior
import com.telvilia.mobile.common.logger.AppLaunchLogger
import com.telvilia.mobile.common.logger.StartupStage
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.region.DisparityComponentProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.startup.splash.model.interactor.logger.IntroErrorLogger
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckLanguageSelectionUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckOnboardingUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ClearSplashThemeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.GetSplashThemeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.LoadIntroUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.ShowMarketSwitchNudgeUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.VerifyAndSyncLoginStatusUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.WaitSplashAnimationUseCase
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.SplashLogger
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewstate.SplashUiViewState
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.viewstate.SplashViewEvent
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginProgressNudgeCancelClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every collaborator is injected by Hilt. Rx subscriptions that pass through
 * lifecycleScopeProvider are disposed with the ViewModel's scope.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val loadSplashUseCase: GetSplashThemeUseCase,
    private val clearSplashUseCase: ClearSplashThemeUseCase,
    private val verifyAndSyncLoginStatusUseCase: VerifyAndSyncLoginStatusUseCase,
    private val loadIntroUseCase: LoadIntroUseCase,
    private val checkOnboardingUseCase: CheckOnboardingUseCase,
    private val checkAutoEasyLoginUseCase: CheckAutoEasyLoginUseCase,
    private val checkAutoEasyLoginWithReasonUseCase: CheckAutoEasyLoginWithReasonUseCase,
    private val autoEasyLoginUseCase: AutoEasyLoginUseCase,
    private val homeAutoEasyLoginRepository: HomeAutoEasyLoginRepository,
    private val splashLogger: SplashLogger,
    private val errorLogger: IntroErrorLogger,
    private val i18nBehavior: I18nBehavior,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val checkLanguageSelectionUseCaseProvider: DisparityComponentProvider,
    private val easyLoginLogger: EasyLoginLogger,
    private val appLaunchLogger: AppLaunchLogger,
    private val getAutoEasyLoginEnableUseCase: GetAutoEasyLoginEnableUseCase,
    private val showMarketSwitchNudgeUseCase: ShowMarketSwitchNudgeUseCase,
    private val waitSplashAnimationUseCase: WaitSplashAnimationUseCase,
    private val autoEasyLoginV2UseCase: AutoEasyLoginV2UseCase,
    private val loadIntroRepository: LoadIntroRepository,
) : AutoDisposeViewModel() {

    /**
     * The three UPDATE_* values all satisfy the update gate, and SPLASH_ANIMATION_COMPLETED
     * satisfies the animation gate; markStepDone maps each value to its flag.
     */
    enum class MoveToNextRequestSource { UPDATE_NOT_NEEDED, UPDATE_CANCELED, UPDATE_DENIED, SPLASH_ANIMATION_COMPLETED }

    /**
     * Carries one-shot events such as navigation and dialogs. Most of them are sent with
     * postEvent, so they can come from any thread.
     */
    private val mutableEventLiveData = MutableLiveEvent<SplashViewEvent>()
    val eventStream: LiveEvent<SplashViewEvent> = mutableEventLiveData
    /**
     * Holds the splash visual to render. It is posted from the theme subscription, so the value
     * may arrive after the first frame.
     */
    private val mutableUiStateLiveData = MutableLiveData<SplashUiViewState>()
    val uiState: LiveData<SplashUiViewState> = mutableUiStateLiveData

    /**
     * These flags only ever change from false to true. Nothing in this class resets them.
     */
    private var updateStepDone: Boolean = false
    private var splashAnimationDone: Boolean = false
    private var coldStart: Boolean = false

    private var autoLoginDisposable: Disposable? = null
    /**
     * Set only by cancelAutoLogin and never cleared. The success consumer and createAutoLoginState
     * read it to turn a finished login into a Cancelled outcome.
     */
    private var autoLoginCancelled = false

    val isAutoLoginCancelled: Boolean get() = autoLoginCancelled

    /**
     * True only after both gates have reported. For example, if the animation finishes first, the
     * routing step waits until the intro result sets updateStepDone.
     */
    private val isNextStepReady: Boolean get() = updateStepDone && splashAnimationDone

    /**
     * Stays null until the eligibility mapper stores the count from an AutoLogin result. Every
     * login log call passes it through as it is.
     */
    internal var accountQuantity: AccountQuantity? = null
    /**
     * Created once for each ViewModel instance, so the attempt, success and failure logs of one
     * splash session share the same id.
     */
    private val sessionId = UUID.randomUUID().toString()

    /**
     * Starts four independent streams at once: theme, login-status sync, intro/update check and,
     * optionally, the market-switch nudge. Only the intro stream feeds the routing gates.
     */
    fun loadSplashData(isColdStart: Boolean) {
        coldStart = isColdStart

        // Errors from the theme load are swallowed, so no uiState value is posted and the screen
        // keeps whatever it already shows.
        loadSplashUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // Each kind of theme is logged as an impression before its view state is
                    // posted. Only the animated kind is logged as "animated".
                    when (it) {
                        is GetSplashThemeUseCase.Response.SplashThemeResponse -> {
                            splashLogger.logHomeSplashScreenImpression(
                                splashType = "stillcut",
                                splashId = null,
                                splashLandingCode = null
                            )
                            mutableUiStateLiveData.postValue(
                                SplashUiViewState.SplashThemeViewState(
                                    it.getSplashThemeData()
                                )
                            )
                        }
                        is GetSplashThemeUseCase.Response.SplashCCMResponse -> {
                            splashLogger.logHomeSplashScreenImpression(
                                splashType = "stillcut",
                                splashId = it.getSplashResult().asset,
                                splashLandingCode = it.getSplashResult().extraMandatory
                            )
                            mutableUiStateLiveData.postValue(
                                SplashUiViewState.SplashCCMViewState(
                                    it.getSplashResult()
                                )
                            )
                        }
                        is GetSplashThemeUseCase.Response.SplashAnimationResponse -> {
                            splashLogger.logHomeSplashScreenImpression(
                                splashType = "animated",
                                splashId = it.getAnimation().asset,
                                splashLandingCode = it.getAnimation().extraMandatory
                            )
                            // When the animation payload is null, the impression is still logged
                            // but no view state is posted.
                            it.getAnimation().animation?.let { animationJson ->
                                mutableUiStateLiveData.postValue(
                                    SplashUiViewState.SplashAnimationViewState(
                                        splashAnimation = animationJson
                                    )
                                )
                            }
                        }
                    }
                },
                { }
            )

        // Fire-and-forget: neither the result nor an error affects this flow.
        verifyAndSyncLoginStatusUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({ }, { })

        // The first load passes true, while retryIntro passes false. Both feed
        // handleIntroResponse, and a load error is only logged, so neither gate advances.
        loadIntroUseCase.invoke(LoadIntroUseCase.IntroRequest(true))
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    handleIntroResponse(it)
                },
                {
                    logInitError(it)
                }
            )

        splashLogger.logAppInstallMarketInfo()

        // The nudge is requested only when this A/B flag is on. Its errors are ignored.
        if (CommonABTest.isAccountMarketSwitchEnabled()) {
            showMarketSwitchNudgeUseCase.invoke(VoidRequest)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe({
                    mutableEventLiveData.postEvent(SplashViewEvent.ShowMarketSwitchNudge(it))
                }, { })
        }
    }

    /**
     * Only Success advances the update gate directly. The optional update dialog advances it later
     * through onOptionalUpdateRefuse or onCancelOptionalUpdate. The forced update, inspection and
     * error branches post a dialog and never call moveToNextStep here.
     */
    fun handleIntroResponse(response: LoadIntroUseCase.IntroResponse) {
        appLaunchLogger.trace(stage = StartupStage.SplashExtendStart)
        when (response) {
            is LoadIntroUseCase.IntroResponse.Success -> {
                moveToNextStep(MoveToNextRequestSource.UPDATE_NOT_NEEDED)
            }
            is LoadIntroUseCase.IntroResponse.ShowForcedUpdateDialog -> {
                splashLogger.logForcedAppUpdatePopupView()
                mutableEventLiveData.postEvent(SplashViewEvent.ShowForcedUpdateDialog)
            }
            is LoadIntroUseCase.IntroResponse.ShowOptionalUpdateDialog -> {
                splashLogger.logOptionalAppUpdatePopupView()
                mutableEventLiveData.postEvent(SplashViewEvent.ShowOptionalUpdateDialog)
            }
            is LoadIntroUseCase.IntroResponse.ShowInspectionDialog -> {
                mutableEventLiveData.postEvent(SplashViewEvent.ShowInspectionDialog(
                    response.title,
                    response.notice,
                    response.isClosingFlag))
            }
            is LoadIntroUseCase.IntroResponse.ShowMsgAndTerminateApp -> {
                errorLogger.viewLogging()
                mutableEventLiveData.postEvent(SplashViewEvent.ShowIntroErrorMsgDialog(response.message))
            }
            is LoadIntroUseCase.IntroResponse.ShowRetryDialog -> {
                errorLogger.viewLogging()
                mutableEventLiveData.postEvent(SplashViewEvent.ShowIntroErrorRetryDialog)
            }
            is LoadIntroUseCase.IntroResponse.ShowProgress -> {
                mutableEventLiveData.postEvent(SplashViewEvent.ShowProgress)
            }
            is LoadIntroUseCase.IntroResponse.DismissProgress -> {
                mutableEventLiveData.postEvent(SplashViewEvent.DismissProgress)
            }
            is LoadIntroUseCase.IntroResponse.Unknown -> {
                // Unknown only records the url and message for logging and posts no event.
                errorLogger.setLogData("Intro", response.url, response.message)
                appLaunchLogger.submitWithSourceTag("intro_response_unknow")
            }
        }
    }

    fun openCoupangWeb() {
        errorLogger.goWebLogging()
        mutableEventLiveData.postEvent(SplashViewEvent.MoveToCoupangMobileWebActivity)
    }

    fun logIntroView() {
        splashLogger.logHomeIntroView()
    }

    /**
     * Each gate calls this once. Say the animation finishes first: the call only sets
     * splashAnimationDone. Later the intro Success sets updateStepDone, both flags are now true,
     * and the onboarding check runs. Any call made after both flags are set repeats the check.
     */
    fun moveToNextStep(source: MoveToNextRequestSource) {
        markStepDone(source)
        if (isNextStepReady) {
            checkOnboardingUseCase.invoke(VoidRequest)
                .subscribe(
                    {
                        when (it) {
                            is CheckOnboardingUseCase.CheckOnboardingResponse.NeedOnboarding -> {
                                mutableEventLiveData.postEvent(SplashViewEvent.MoveToOnboarding)
                            }
                            is CheckOnboardingUseCase.CheckOnboardingResponse.PassOnboarding -> {
                                observeLanguageSelection()
                                appLaunchLogger.appendParams("enhanceOnboarding", true)
                            }
                        }
                    },
                    {
                        observeLanguageSelection()
                        appLaunchLogger.appendParams("enhanceOnboarding", false)
                    }
                )
        }
    }

    /**
     * Only records a flag; moveToNextStep decides whether to proceed. Calling it twice with the
     * same source changes nothing.
     */
    fun markStepDone(source: MoveToNextRequestSource) {
        when (source) {
            MoveToNextRequestSource.UPDATE_NOT_NEEDED, MoveToNextRequestSource.UPDATE_DENIED, MoveToNextRequestSource.UPDATE_CANCELED -> {
                updateStepDone = true
            }
            MoveToNextRequestSource.SPLASH_ANIMATION_COMPLETED -> {
                splashAnimationDone = true
            }
        }
    }

    private fun observeLanguageSelection() {
        // The use case is looked up from the provider each time this runs.
        checkLanguageSelectionUseCaseProvider.get(CheckLanguageSelectionUseCase::class.java).invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe({
                when (it) {
                    is CheckLanguageSelectionUseCase.Result.ShowLanguageSelection -> {
                        mutableEventLiveData.postEvent(
                            SplashViewEvent.ShowLanguageSelectionDialog(
                                it.getDefaultLanguage()
                            )
                        )
                    }
                    is CheckLanguageSelectionUseCase.Result.SaveLanguageAndMoveToMainActivity -> {
                        // The stored selection is a language tag. It is converted to a Locale and
                        // applied before navigating.
                        val locale = Locale.forLanguageTag(it.getSelectedLanguage())
                        applyLocale(locale)
                        moveToMainActivityIfEligible()
                    }
                    CheckLanguageSelectionUseCase.Result.MoveToMainActivity -> {
                        moveToMainActivityIfEligible()
                    }
                }
            }) {
                // On error the exception is only logged and no navigation event is posted.
                crashlyticsWrapper.logException(it)
            }
    }

    /**
     * The locale is applied before either branch, so both the restart and the move to the main
     * screen happen with the new language set. The confirm click is logged after the event is
     * posted.
     */
    fun onLanguageConfirmed(locale: Locale, language: String, shouldRestart: Boolean) {
        applyLocale(locale)
        if (shouldRestart) mutableEventLiveData.postEvent(SplashViewEvent.RestartApp) else moveToMainActivityIfEligible()
        logLanguageSettingConfirm(language)
    }

    /**
     * Only A/B groups "B" and "C" run the enable check first. Its result is not inspected: success
     * and error both post MoveToMainActivity, so for these groups navigation waits until the call
     * finishes.
     */
    private fun moveToMainActivityIfEligible() {
        val eligibleABTests = listOf("B", "C")
        val abTestValue = CommonABTestMap.autoEasyLoginEnableGroup(true)

        if (abTestValue in eligibleABTests) {
            getAutoEasyLoginEnableUseCase.invoke(VoidRequest)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    {
                        mutableEventLiveData.postEvent(SplashViewEvent.MoveToMainActivity())
                    },
                    {
                        // Fallback to Main Activity on error
                        mutableEventLiveData.postEvent(SplashViewEvent.MoveToMainActivity())
                    }
                )
        } else {
            mutableEventLiveData.postEvent(SplashViewEvent.MoveToMainActivity())
        }
    }

    private fun applyLocale(locale: Locale) {
        i18nBehavior.setLanguage(locale)
    }

    private fun logLanguageSettingConfirm(language: String) {
        splashLogger.logLanguageSettingPopupConfirmClick(language)
    }

    fun logLanguageClick(language: String) {
        splashLogger.logLanguageSettingPopupLanguageClick(language)
    }

    fun logLanguageSettingImpression() {
        splashLogger.logLanguageSettingPopupImpression()
    }

    fun logInitError(error: Throwable) {
        L.error(SplashViewModel::class.java.simpleName, error)
    }

    /**
     * A Success from the retried load advances the update gate the same way the first load does.
     */
    fun retryIntro() {
        errorLogger.retryLogging()
        loadIntroUseCase.invoke(LoadIntroUseCase.IntroRequest(false))
            .subscribe(
                {
                    handleIntroResponse(it)
                },
                {
                    logInitError(it)
                }
            )
    }

    fun onExitIntro() {
        errorLogger.exitLogging()
        mutableEventLiveData.postEvent(SplashViewEvent.FinishIntro)
    }

    /**
     * Both proceed handlers send the user to the market. Neither advances the update gate.
     */
    fun onForcedUpdateProceed() {
        splashLogger.logProceedForcedAppUpdatePopupClick()
        mutableEventLiveData.postEvent(SplashViewEvent.MoveToMarket)
    }

    /**
     * Only logs; no event is posted and the update gate stays closed.
     */
    fun onCancelForcedUpdate() {
        splashLogger.logCancelForcedAppUpdatePopupClick()
    }

    fun onOptionalUpdateProceed() {
        splashLogger.logProceedOptionalAppUpdatePopupClick()
        mutableEventLiveData.postEvent(SplashViewEvent.MoveToMarket)
    }

    /**
     * Refusing or cancelling the optional update counts as finishing the update step.
     */
    fun onOptionalUpdateRefuse() {
        splashLogger.logRefuseOptionalAppUpdatePopupClick()
        moveToNextStep(MoveToNextRequestSource.UPDATE_DENIED)
    }

    fun onCancelOptionalUpdate() {
        splashLogger.logCancelOptionalAppUpdatePopupClick()
        moveToNextStep(MoveToNextRequestSource.UPDATE_CANCELED)
    }

    /**
     * All side effects run when this method is called, not when the returned Single is subscribed.
     * The repository is set to InProgress with this account, which handleAutoLoginError later uses
     * as a fallback. The same account is then passed on unchanged.
     */
    fun showAutoLoginSnackBar(
        account: Account,
        loginEntryPoint: HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint
    ): Single<Account> {
        L.debug("SplashViewModel", "Show SnackBar and update state in repository")

        easyLoginLogger.logAutoAttemptLoginAttemptProcessing("home")

        homeAutoEasyLoginRepository.postAutoEasyLoginState(
            HomeAutoEasyLoginRepository.AutoEasyLoginState.InProgress(
                entryPoint = loginEntryPoint,
                account = account
            )
        )
        mutableEventLiveData.postEvent(SplashViewEvent.ShowAutoLoginSnackBar(account))

        return Single.just(account)
    }

    /**
     * The attempt is logged as soon as this is called. The login must finish within 3500 ms. A
     * timeout or any other error is rewrapped as AutoEasyLoginException carrying this account. A
     * timeout is not a LoginException, so its errorCode is null, and createAutoLoginState then
     * turns it into Failed with a message beginning "null:".
     */
    fun performLoginOperationEasyLoginV2(account: Account): Single<LoginData> {
        L.debug("SplashViewModel", "Start auto login for account: ${account.userName}")

        logAutoAttemptLogin(account)

        return autoEasyLoginV2UseCase.invoke(
            EasyLoginV2UseCase.Params(
                account = account,
                loginBy = EasyLoginV2UseCase.LoginBy.AUTO_ATTEMPT_LOGIN
            )
        )
            .timeout(3500, TimeUnit.MILLISECONDS)
            .map { result ->
                LoginData(account, result)
            }
            .onErrorResumeNext { error ->
                val errorCode = (error as? LoginException)?.code
                Single.error(
                    LoginException.AutoEasyLoginException(
                        errorCode = errorCode,
                        errorMessage = error.message,
                        account = account
                    )
                )
            }
    }

    /**
     * Prefetch runs only when all four off-flags are false; if any one of them is true, nothing is
     * fetched.
     */
    fun prefetchIntroApisIfEligible(referrer: String) {
        val eligible = !CommonABTestMap.isIntroPrefetchOffByFirstTest()
            && !CommonABTestMap.isIntroPrefetchOffBySecondTest()
            && !CommonABTestMap.isIntroPrefetchOffByThirdTest()
            && !CommonABTestMap.isIntroPrefetchOffByFourthTest()

        if (!eligible) {
            return
        }

        loadIntroRepository.prefetchIntroApis(referrer)
    }

    /**
     * Pairs the account with the login result, so the success handler can log both and update the
     * repository.
     */
    data class LoginData(
        val account: Account,
        val result: EasyLoginV2UseCase.Result
    ) : VO

    /**
     * The animation gate is marked done whether the wait succeeds or fails. observeOn moves the
     * moveToNextStep call onto the main thread.
     */
    fun waitSplashAnimation(animationTime: Long?) {
        waitSplashAnimationUseCase
            .invoke(WaitSplashAnimationUseCase.Request(animationDuration = animationTime))
            .observeOn(schedulers.mainThread())
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    appLaunchLogger.trace(stage = StartupStage.SplashExtendEnd)
                    moveToNextStep(MoveToNextRequestSource.SPLASH_ANIMATION_COMPLETED)
                },
                {
                    appLaunchLogger.trace(stage = StartupStage.SplashExtendEnd)
                    moveToNextStep(MoveToNextRequestSource.SPLASH_ANIMATION_COMPLETED)
                }
            )
    }

    /**
     * Only raises the flag and logs the click. The login that is already running keeps going, and
     * its outcome is turned into a cancellation when it arrives.
     */
    fun cancelAutoLogin() {
        L.info("SplashViewModel", "Cancel auto login, login in progress: ${autoLoginDisposable?.isDisposed == false}")
        autoLoginCancelled = true

        easyLoginLogger.logAutoAttemptLoginProgressNudgeCancelClick(
            "home",
            AutoAttemptLoginProgressNudgeCancelClick.CloseArea.CANCEL
        )
    }

    fun logAutoLoginProgressNudgeImpression() {
        easyLoginLogger.logAutoAttemptLoginProgressNudgeImpression("home")
    }

    fun clearSplashTheme() {
        clearSplashUseCase.invoke(VoidRequest)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe()
    }

    /**
     * Records success in the repository before routing to the main screen. This path and
     * handleAutoLoginError send their event with setEvent, not postEvent.
     */
    fun onAutoLoginSucceeded(
        loginData: LoginData,
        loginEntryPoint: HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint
    ) {
        L.info("SplashViewModel", "Auto login success, proceed to main")

        logAutoLoginSuccess(loginData)

        homeAutoEasyLoginRepository.postAutoEasyLoginState(
            HomeAutoEasyLoginRepository.AutoEasyLoginState.Succeeded(
                entryPoint = loginEntryPoint,
                account = loginData.account
            )
        )

        mutableEventLiveData.setEvent(SplashViewEvent.MoveToMainActivity(isFromQrCodeLogin = false))
    }

    /**
     * Every failure, including a cancellation or an ineligible account, ends with the main screen,
     * so auto-login never blocks startup.
     */
    fun handleAutoLoginError(
        error: Throwable,
        loginEntryPoint: HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint
    ) {
        L.warn("SplashViewModel", "Auto login failed with error: $error")

        val errorCode = (error as? LoginException)?.code
        // The account is taken from the wrapped exception first. If the exception has none, it
        // falls back to the account stored in the repository's InProgress state, and otherwise it
        // stays null.
        val account = (error as? LoginException.AutoEasyLoginException)?.account
            ?: (homeAutoEasyLoginRepository.getAutoEasyLoginState().value as?
                HomeAutoEasyLoginRepository.AutoEasyLoginState.InProgress)?.account

        val autoLoginState = createAutoLoginState(
            account = account,
            errorCode = errorCode,
            errorMessage = error.message,
            loginEntryPoint = loginEntryPoint
        )
        logAutoLoginFailure(
            autoLoginState = autoLoginState,
            account = account,
            errorCode = errorCode,
            cause = error
        )

        // The state is written to the repository after logging, and before the navigation event is
        // sent.
        homeAutoEasyLoginRepository.postAutoEasyLoginState(autoLoginState)

        mutableEventLiveData.setEvent(SplashViewEvent.MoveToMainActivity())
    }

    private fun logAutoAttemptLogin(account: Account) {
        easyLoginLogger.logAutoAttemptLogin(
            memberSrl = account.memberSrl,
            sessionId = sessionId,
            pageName = LoginParam.PageName.LOGIN,
            eventName = MemberLoginClick.EventName.AUTO_ATTEMPT_LOGIN,
            loginBy = MemberLoginClick.LoginBy.AUTO_ATTEMPT_LOGIN,
            accountQuantity = accountQuantity
        )
    }

    private fun logAutoLoginSuccess(loginData: LoginData) {
        val account = loginData.account
        easyLoginLogger.logEasyLoginSuccess(
            memberSrl = account.memberSrl,
            sessionId = sessionId,
            pageName = LoginParam.PageName.LOGIN,
            loginBy = MemberLoginSuccessImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
            accountQuantity = accountQuantity
        )

        // The end date is the start date plus 365 days in milliseconds. For example, a start of 0
        // gives an end of 31536000000.
        easyLoginLogger.logAutoEasyLoginTokenGenerate(
            startDate = account.recentLoginTimeStamp.toString(),
            endDate = (account.recentLoginTimeStamp +
                    365.toDuration(DurationUnit.DAYS).inWholeMilliseconds).toString(),
            memberSrl = account.memberSrl,
            loginBy = EasyLoginTokenGenerateImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
            registerType = EasyLoginTokenGenerateImpression.RegisterType.LOGIN,
            null,
            null,
            pageName = EasyLoginTokenGenerateImpression.PageName.LOGIN,
            loginType = loginData.result.loginType?.loggingValue
        )
    }

    private fun logAutoLoginFailure(
        autoLoginState: HomeAutoEasyLoginRepository.AutoEasyLoginState,
        account: Account?,
        errorCode: String?,
        cause: Throwable
    ) {
        // NotEligible outcomes are never logged as failures. Only Failed and Cancelled reach the
        // failure log, and Cancelled sets isBack.
        if (autoLoginState !is HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed &&
            autoLoginState !is HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled
        ) return

        easyLoginLogger.logAutoAttemptLoginFailImpression(
            memberSrl = account?.memberSrl ?: "",
            errorCode = errorCode,
            errorMessage = cause.message,
            sessionId = sessionId,
            pageName = LoginParam.PageName.LOGIN,
            loginBy = MemberLoginFailImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
            isBack = autoLoginState is HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled,
            accountQuantity = accountQuantity
        )
    }

    private fun createAutoLoginState(
        account: Account?,
        errorCode: String?,
        errorMessage: String?,
        loginEntryPoint: HomeAutoEasyLoginRepository.AutoEasyLoginState.EntryPoint
    ): HomeAutoEasyLoginRepository.AutoEasyLoginState {
        // The branches are checked in order, and the first match wins. A null account gives
        // NotEligible even when the login was cancelled. Cancelled is chosen by the flag or the
        // cancel code. Everything else becomes Failed, so code "E1" with message "m" gives "E1:m".
        return when {
            account == null || errorCode == AUTO_EASY_LOGIN_NOT_ELIGIBLE_CODE -> {
                HomeAutoEasyLoginRepository.AutoEasyLoginState.NotEligible
            }
            autoLoginCancelled || errorCode == AUTO_EASY_LOGIN_CANCELLED_CODE -> {
                HomeAutoEasyLoginRepository.AutoEasyLoginState.Cancelled(
                    entryPoint = loginEntryPoint,
                    account = account
                )
            }
            else -> {
                HomeAutoEasyLoginRepository.AutoEasyLoginState.Failed(
                    entryPoint = loginEntryPoint,
                    account = account,
                    message = "$errorCode:$errorMessage"
                )
            }
        }
    }

    /**
     * The eligibility mapper and the success consumer in this package build exceptions from these
     * codes, and createAutoLoginState matches on them.
     */
    companion object {
        const val AUTO_EASY_LOGIN_NOT_ELIGIBLE_CODE = "AUTO_EASY_LOGIN_NOT_ELIGIBLE_CODE"
        const val AUTO_EASY_LOGIN_CANCELLED_CODE = "AUTO_EASY_LOGIN_CANCELLED"
    }
}
