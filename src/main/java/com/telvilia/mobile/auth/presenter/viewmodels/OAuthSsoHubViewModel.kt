/*
 * Runs the SSO hub flow for one RequestData given at creation. requestAuthorizationCode sends the
 * request, and handleAuthorizationResult turns each outcome into a SingleSignOnPageEvent: a terms
 * prompt, a login launch, an invalid-account alert, or a CheckRedirectUrlValidness event whose URI
 * has an authorizationCode or errorStatus parameter appended. validateRedirectUri then checks the
 * request's redirect URI before handleRedirectResult decides what happens next. The only mutable
 * state is termsAccepted and pageViewLogged. All Rx work runs on io, delivers on the main thread
 * and is disposed with the lifecycle scope.
 */
package com.telvilia.mobile.auth.presenter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import com.telvilia.mobile.auth.domain.CheckRedirectUriValidnessUseCase
import com.telvilia.mobile.auth.domain.GetAuthorizationCodeUseCase
import com.telvilia.mobile.auth.domain.SSOVersion
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.logger.SsoLogger
import com.telvilia.mobile.auth.model.vo.AuthorizationInfo
import com.telvilia.mobile.auth.model.vo.RequestData
import com.telvilia.mobile.auth.presenter.SingleSignOnPageEvent
import com.telvilia.mobile.auth.utils.handleRedirectResult
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.util.uri.appendQueryParameters
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Instances come from Factory or provideFactory, because RequestData is supplied at runtime rather
 * than from the injection graph.
 */
@Deprecated("Delete when 100614 launch to B")
class OAuthSsoHubViewModel @AssistedInject constructor(
    @Assisted private val ssoRequestData: RequestData,
    override val schedulers: SchedulerProvider,
    private val getAuthorizationCodeUseCase: GetAuthorizationCodeUseCase,
    private val userRepository: DeviceUser,
    private val ssoLogger: SsoLogger,
    private val checkRedirectUriValidnessUseCase: CheckRedirectUriValidnessUseCase,
    private val regionBehaviorProvider: RegionBehaviorProvider,
) : AutoDisposeViewModel(schedulers) {

    /**
     * This is private so that only this class emits events, while the page observes the read-only
     * event.
     */
    private val mutableEvent = MutableLiveEvent<SingleSignOnPageEvent>()
    val event: LiveEvent<SingleSignOnPageEvent> get() = mutableEvent

    /**
     * This flag is sent with every authorization request. Once onTermsAccepted sets it, it stays
     * true, so later retries also report acceptance.
     */
    private var termsAccepted: Boolean = false
    /**
     * This guard makes the page view log at most once per view model, however many times
     * onViewShown is called.
     */
    private var pageViewLogged: Boolean = false

    /**
     * The check uses the request's own redirectUri and clientId, the selected region code and
     * V1_5. The uri argument, which may already carry appended parameters, is only passed on to
     * handleRedirectResult.
     */
    fun validateRedirectUri(uri: String, selfCloseAfterRedirect: Boolean) {
        checkRedirectUriValidnessUseCase(
            CheckRedirectUriValidnessUseCase.Param(
                ssoRequestData.redirectUri,
                ssoRequestData.clientId,
                regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name,
                SSOVersion.V1_5
            )
        )
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                {
                    // handleRedirectResult receives the event sink and the target.
                    // onInvalidRedirectUri hooks the failure log into its invalid case.
                    it.handleRedirectResult(
                        mutableEvent,
                        uri,
                        selfCloseAfterRedirect,
                        onInvalidRedirectUri = { logInvalidRedirectUri() }
                    )
                },
                {
                    // If the validity check cannot be completed, do not redirect
                    mutableEvent.setEvent(SingleSignOnPageEvent.Close)
                }
            )
    }

    /**
     * A retry resends the request with whatever termsAccepted currently holds.
     */
    fun retry() {
        requestAuthorizationCode()
    }

    fun onViewShown() {
        if (!pageViewLogged) {
            pageViewLogged = true
            logPageView()
        }
    }

    /**
     * The flag must be set before the request is made, so that the new Param carries true.
     */
    fun onTermsAccepted() {
        termsAccepted = true
        ssoLogger.logTermsAccept(ssoRequestData.referrer)
        requestAuthorizationCode()
    }

    /**
     * Declining goes through the same path as an authorization failure, so the page gets either an
     * errorStatus redirect check or a Close.
     */
    fun onTermsDeclined() {
        ssoLogger.logTermsDecline(ssoRequestData.referrer)
        failWith(FailReason.UserCancelInTerms)
    }

    fun onTermsViewed() {
        ssoLogger.logTermsView(ssoRequestData.referrer)
    }

    fun failWith(failReason: FailReason) {
        handleFailure(failReason)
    }

    /**
     * The Param fields are positional: terms flag, login challenge, session id, client pcid,
     * referrer, redirect URI.
     */
    fun requestAuthorizationCode() {
        getAuthorizationCodeUseCase(
            GetAuthorizationCodeUseCase.Param(
                termsAccepted,
                ssoRequestData.loginChallenge,
                ssoRequestData.loginSessionId,
                ssoRequestData.clientPcid,
                ssoRequestData.referrer,
                ssoRequestData.redirectUri,
            )
        )
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe { result -> handleAuthorizationResult(result) }
    }

    private fun handleAuthorizationResult(result: GetAuthorizationCodeUseCase.Result) {
        // Every result branch ends in exactly one page event. The Success and failure branches
        // also write a log.
        when (result) {
            is GetAuthorizationCodeUseCase.Result.Success -> {
                handleSuccess(result.redirectUri, result.authorizationInfo)
            }
            is GetAuthorizationCodeUseCase.Result.Fail -> {
                handleFailure(result.failReason)
            }
            is GetAuthorizationCodeUseCase.Result.LoginRequired -> {
                mutableEvent.setEvent(SingleSignOnPageEvent.LaunchLogin)
            }
            is GetAuthorizationCodeUseCase.Result.InvalidRequest -> {
                handleFailure(FailReason.InvalidRequestArgument)
            }
            is GetAuthorizationCodeUseCase.Result.TermsDisplayRequired -> {
                // A missing appTitle becomes an empty string, so the prompt always receives a
                // non-null name.
                mutableEvent.setEvent(
                    SingleSignOnPageEvent.RequestTermsAgreement(
                        ssoRequestData.appTitle ?: ""
                    )
                )
            }
            is GetAuthorizationCodeUseCase.Result.InvalidAccountType -> {
                mutableEvent.setEvent(
                    SingleSignOnPageEvent.AlertInvalidAccount(
                        ssoRequestData.appTitle ?: ""
                    )
                )
            }
        }
    }

    /**
     * For example, a redirectUri ending in /cb with code abc produces that URI with
     * authorizationCode=abc added. Success is logged as soon as the event is emitted, before the
     * redirect has been validated.
     */
    private fun handleSuccess(redirectUri: String, authorizationInfo: AuthorizationInfo) {
        val authorizationRedirectUri =
            redirectUri.buildAuthorizationRedirectUrl(authorizationInfo.authorizationCode)
        mutableEvent.setEvent(
            SingleSignOnPageEvent.CheckRedirectUrlValidness(
                authorizationRedirectUri
            )
        )
        logSuccess()
    }

    /**
     * A null or empty redirectUri means there is nowhere to report the error, so the page just
     * closes. Otherwise reason.errorCode goes out as errorStatus. The failure is logged in both
     * cases.
     */
    private fun handleFailure(reason: FailReason) {
        val redirectUri = ssoRequestData.redirectUri
        if (redirectUri.isNullOrEmpty()) {
            mutableEvent.setEvent(SingleSignOnPageEvent.Close)
        } else {
            val authorizationRedirectUri =
                redirectUri.buildErrorRedirectUrl(reason.errorCode)
            mutableEvent.setEvent(
                SingleSignOnPageEvent.CheckRedirectUrlValidness(
                    authorizationRedirectUri
                )
            )
        }
        logFailure(reason)
    }

    /**
     * The error and success URLs differ only in the single query parameter they add.
     */
    private fun String.buildErrorRedirectUrl(errorStatus: String): String {
        return this.appendQueryParams(mapOf("errorStatus" to errorStatus))
    }

    private fun String.buildAuthorizationRedirectUrl(authorizationCode: String): String {
        return this.appendQueryParams(mapOf("authorizationCode" to authorizationCode))
    }

    private fun String.appendQueryParams(additionalParams: Map<String, String>): String {
        return appendQueryParameters(this, additionalParams)
    }

    /**
     * The referrer and redirectUri passed here may be null. Only appTitle is defaulted elsewhere.
     */
    private fun logPageView() {
        ssoLogger.logPageView(
            ssoRequestData.appTitle,
            ssoRequestData.referrer,
            ssoRequestData.redirectUri,
            userRepository.isCoupangLogin()
        )
    }

    private fun logSuccess() {
        ssoLogger.logSsoSuccess(
            ssoRequestData.appTitle,
            ssoRequestData.referrer,
            ssoRequestData.redirectUri
        )
    }

    private fun logFailure(reason: FailReason) {
        ssoLogger.logSsoFailure(
            ssoRequestData.appTitle,
            ssoRequestData.referrer,
            ssoRequestData.redirectUri,
            userRepository.isCoupangLogin(),
            reason.toString()
        )
    }

    /**
     * This logs through the same failure channel as other failures, with a fixed reason text
     * instead of a FailReason.
     */
    private fun logInvalidRedirectUri() {
        ssoLogger.logSsoFailure(
            ssoRequestData.appTitle,
            ssoRequestData.referrer,
            ssoRequestData.redirectUri,
            userRepository.isCoupangLogin(),
            "invalid redirect uri"
        )
    }

    /**
     * Assisted injection lets RequestData be passed in at runtime, while the other dependencies
     * come from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(requestData: RequestData): OAuthSsoHubViewModel
    }

    companion object {
        /**
         * This factory ignores modelClass and always returns an OAuthSsoHubViewModel built with
         * param, so it must only be used to request that class.
         */
        fun provideFactory(
            assistedFactory: Factory,
            param: RequestData
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(param) as T
                }
            }
    }

}
