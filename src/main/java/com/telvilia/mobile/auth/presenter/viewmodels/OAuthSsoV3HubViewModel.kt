/*
 * Runs a single-sign-on hub screen: it asks a use case for an authorization code built from the
 * incoming request data, and turns each outcome into a one-shot page event that the screen
 * observes through liveEvent. Each request runs on the io scheduler, delivers on the main thread
 * and is disposed with the view model's lifecycle scope. Success and failure both end in a
 * redirect URL built from a redirect URI plus result parameters, or in a close event when that URI
 * is null or empty. The terms flag is state shared across calls, so onTermsAccepted must run
 * before the re-request for the use case to see it. Page views, terms actions, successes and
 * failures are all reported through the injected logger.
 */
package com.telvilia.mobile.auth.presenter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import com.telvilia.mobile.auth.domain.CheckRedirectUriValidnessUseCase
import com.telvilia.mobile.auth.domain.GetAuthorizationCodeV2UseCase
import com.telvilia.mobile.auth.domain.GetAuthorizationCodeV2UseCase.Result
import com.telvilia.mobile.auth.domain.SSOVersion
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.logger.SsoLogger
import com.telvilia.mobile.auth.logger.SsoLoggerImpl
import com.telvilia.mobile.auth.model.vo.AuthorizationInfo
import com.telvilia.mobile.auth.model.vo.RequestData
import com.telvilia.mobile.auth.presenter.SingleSignOnPageEvent
import com.telvilia.mobile.auth.presenter.viewmodels.utils.buildRedirectUrl
import com.telvilia.mobile.auth.utils.handleRedirectResult
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import dagger.assisted.AssistedFactory

class OAuthSsoV3HubViewModel(
    private val ssoRequestData: RequestData,
    override val schedulers: SchedulerProvider,
    private val getAuthorizationCodeV2UseCase: GetAuthorizationCodeV2UseCase,
    private val checkRedirectUriValidnessUseCase: CheckRedirectUriValidnessUseCase,
    private val userRepository: DeviceUser,
    private val ssoLogger: SsoLogger,
    private val regionBehaviorProvider: RegionBehaviorProvider
) : AutoDisposeViewModel(schedulers) {

    /**
     * The request data is supplied when the view model is created, and the other constructor
     * dependencies come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(requestData: RequestData): OAuthSsoV3HubViewModel
    }

    companion object {
        // Error codes for which the user is offered a cross-login prompt instead of a plain redirect
        private val errorCodesNotAllowed = listOf(
            "HOME_MARKET_NOT_ALLOWED",
            "ACTIVE_MARKET_NOT_ALLOWED"
        )

        /**
         * Each create call builds a new view model from the same request data, whatever modelClass
         * asks for, so the unchecked cast holds only when this class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(assistedFactory: Factory, param: RequestData): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(param) as T
                }
            }
        }
    }

    /**
     * Sent with every authorization request and never reset, so requests made before
     * onTermsAccepted report the terms as not accepted.
     */
    private var hasTermsAccepted = false
    /**
     * Keeps onPageViewed to at most one page-view log per view model instance, however often the
     * screen calls it.
     */
    private var pageViewLogged = false
    /**
     * Writable source behind liveEvent, so screens can only observe events and cannot emit them.
     */
    private val mutableEvent = MutableLiveEvent<SingleSignOnPageEvent>()
    val liveEvent: LiveEvent<SingleSignOnPageEvent> = mutableEvent

    /**
     * Only a logger of the concrete implementation type gets the version tag and trace id, and any
     * other logger is left as it is. The trace id is this instance's toString value, so all events
     * from one view model share it.
     */
    init {
        (ssoLogger as? SsoLoggerImpl)?.run {
            setSsoVersion("V3")
            setTraceId(this@OAuthSsoV3HubViewModel.toString())
        }
    }

    private fun isSdk(): Boolean = ssoRequestData.sdk

    /**
     * Unlike the success log, page-view and failure logs also carry the user's login state from
     * userRepository.
     */
    private fun logPageView() = ssoLogger.logPageView(ssoRequestData.appTitle, ssoRequestData.referrer, ssoRequestData.redirectUri, userRepository.isCoupangLogin)

    private fun logSuccess() = ssoLogger.logSsoSuccess(ssoRequestData.appTitle, ssoRequestData.referrer, ssoRequestData.redirectUri)

    private fun logFailure(reason: FailReason) = ssoLogger.logSsoFailure(ssoRequestData.appTitle, ssoRequestData.referrer, ssoRequestData.redirectUri, userRepository.isCoupangLogin, reason.toString())

    private fun logInvalidRedirectUri() = ssoLogger.logSsoFailure(ssoRequestData.appTitle, ssoRequestData.referrer, ssoRequestData.redirectUri, userRepository.isCoupangLogin, "invalid redirect uri")

    private fun buildErrorParams(errorCode: String): Map<String, String> = mapOf("errorCode" to errorCode)

    /**
     * On success the errorCode is set to "0" next to the code, so both success and error redirects
     * carry an errorCode parameter.
     */
    private fun buildSuccessParams(authorizationCode: String): Map<String, String> = mapOf(
        "authorizationCode" to authorizationCode,
        "errorCode" to "0"
    )

    /**
     * The redirect target comes from the use case result, not from the original request. A null or
     * empty target closes the page instead, and success is logged in both cases.
     */
    private fun handleSuccess(redirectUri: String?, info: AuthorizationInfo) {
        if (redirectUri.isNullOrEmpty()) {
            mutableEvent.setEvent(SingleSignOnPageEvent.Close)
        } else {
            mutableEvent.setEvent(
                SingleSignOnPageEvent.Redirect(
                    redirectUri.buildRedirectUrl(buildSuccessParams(info.authorizationCode), ssoRequestData.clientId, isSdk())
                )
            )
        }
        logSuccess()
    }

    /**
     * Failures redirect to the request's own redirect URI with the reason's error code, not to a
     * URI from a result.
     */
    private fun handleFailure(reason: FailReason) {
        val redirectUri = ssoRequestData.redirectUri
        if (redirectUri.isNullOrEmpty()) {
            mutableEvent.setEvent(SingleSignOnPageEvent.Close)
        } else {
            val newRedirectUrl = redirectUri.buildRedirectUrl(buildErrorParams(reason.errorCode), ssoRequestData.clientId, isSdk())
            // For example, an Error with code "ACTIVE_MARKET_NOT_ALLOWED" shows the cross-login
            // prompt with the API message and the built URL. Any other reason asks the screen to
            // check the URL before redirecting. The early return after logging keeps the trailing
            // log from recording this failure a second time.
            if (reason is FailReason.Error && errorCodesNotAllowed.contains(reason.code)) {
                mutableEvent.setEvent(SingleSignOnPageEvent.ShowCrossLoginPrompt(reason.apiMessage, newRedirectUrl))
                logFailure(reason)
                return
            } else {
                mutableEvent.setEvent(SingleSignOnPageEvent.CheckRedirectUrlValidness(newRedirectUrl))
            }
        }
        logFailure(reason)
    }

    /**
     * LoginRequired, TermsDisplayRequired and InvalidAccountType only emit events and log nothing
     * here. A missing appName is shown as an empty string.
     */
    private fun handleResult(result: Result) {
        when (result) {
            is Result.Success -> handleSuccess(result.redirectUri3, result.authorizationInfo)
            is Result.Fail -> handleFailure(result.failReason)
            is Result.InvalidRequest -> handleFailure(FailReason.InvalidRequestArgument)
            is Result.LoginRequired -> mutableEvent.setEvent(SingleSignOnPageEvent.LaunchLogin)
            is Result.TermsDisplayRequired -> mutableEvent.setEvent(SingleSignOnPageEvent.RequestTermsAgreement(ssoRequestData.appName ?: ""))
            is Result.InvalidAccountType -> mutableEvent.setEvent(SingleSignOnPageEvent.AlertInvalidAccount(ssoRequestData.appName ?: ""))
        }
    }

    /**
     * The use case checks the request's redirect URI against the client id and the selected region
     * code, not the uri argument. That argument and selfCloseAfterRedirect are passed to
     * handleRedirectResult with a callback that logs an invalid redirect URI. Any error from the
     * check closes the page.
     */
    fun checkRedirectUri(uri: String, selfCloseAfterRedirect: Boolean) {
        checkRedirectUriValidnessUseCase(
            CheckRedirectUriValidnessUseCase.Param(
                ssoRequestData.redirectUri,
                ssoRequestData.clientId,
                regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name,
                SSOVersion.V3
            )
        )
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { result -> result.handleRedirectResult(mutableEvent, uri, selfCloseAfterRedirect) { logInvalidRedirectUri() } },
                { mutableEvent.setEvent(SingleSignOnPageEvent.Close) }
            )
    }

    /**
     * Retries with the current terms flag, so a retry after acceptance still reports the terms as
     * accepted.
     */
    fun onRetry() = requestAuthorizationCode()

    fun onPageViewed() {
        if (!pageViewLogged) {
            pageViewLogged = true
            logPageView()
        }
    }

    /**
     * The flag is set before the request starts, so this request and every later one send
     * hasTermsAccepted as true.
     */
    fun onTermsAccepted() {
        hasTermsAccepted = true
        ssoLogger.logTermsAccept(ssoRequestData.referrer)
        requestAuthorizationCode()
    }

    /**
     * Declining goes through the same failure path as any error. With a redirect URI present, the
     * client receives the UserCancelInTerms error code in a URL that the screen is asked to check.
     */
    fun onTermsDeclined() {
        ssoLogger.logTermsDecline(ssoRequestData.referrer)
        onFailure(FailReason.UserCancelInTerms)
    }

    fun onTermsViewed() = ssoLogger.logTermsView(ssoRequestData.referrer)

    fun onFailure(failReason: FailReason) = handleFailure(failReason)

    /**
     * Both branches send the same parameters: terms flag, request fields, SSO version V3 and the
     * selected region code name. They differ only in how they subscribe.
     */
    fun requestAuthorizationCode() {
        // Only the enabled variant subscribes with an error handler
        if (CommonABTestMap.isSsoErrorHandlingEnabled()) {
            // Here a stream error becomes FailReason.Error with the throwable's message, or
            // "Unknown error" when the message is null, and is then handled like a returned
            // failure.
            getAuthorizationCodeV2UseCase(
                GetAuthorizationCodeV2UseCase.Param(
                    hasTermsAccepted,
                    ssoRequestData.state,
                    ssoRequestData.audience,
                    ssoRequestData.scope,
                    ssoRequestData.redirectUri,
                    ssoRequestData.nonce,
                    ssoRequestData.clientId,
                    ssoRequestData.codeChallengeMethod,
                    ssoRequestData.codeChallenge,
                    ssoRequestData.platform,
                    ssoRequestData.clientInfo,
                    ssoRequestData.extraParams,
                    SSOVersion.V3,
                    regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name
                )
            )
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.mainThread)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { result -> handleResult(result) },
                    { handleFailure(FailReason.Error(it.message ?: "Unknown error", null, null)) }
                )
        } else {
            // Here only results emitted by the use case reach handleResult.
            getAuthorizationCodeV2UseCase(
                GetAuthorizationCodeV2UseCase.Param(
                    hasTermsAccepted,
                    ssoRequestData.state,
                    ssoRequestData.audience,
                    ssoRequestData.scope,
                    ssoRequestData.redirectUri,
                    ssoRequestData.nonce,
                    ssoRequestData.clientId,
                    ssoRequestData.codeChallengeMethod,
                    ssoRequestData.codeChallenge,
                    ssoRequestData.platform,
                    ssoRequestData.clientInfo,
                    ssoRequestData.extraParams,
                    SSOVersion.V3,
                    regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name
                )
            )
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.mainThread)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe { result -> handleResult(result) }
        }
    }
}
