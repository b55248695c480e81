/*
 * Runs one OAuth single sign-on request, version 2, for the screen: it asks for an authorization
 * code, turns each result into a page event, and logs page views, terms actions, successes and
 * failures. A request goes in through requestAuthorizationCode, comes back on the main thread and
 * passes through handleResult to handleSuccess or handleFailure, which build a redirect URL from
 * the request's redirectUri. The screen reads the events from getLiveEvent and answers them by
 * calling onTermsAccepted, onTermsDeclined, retryAuthorization or verifyRedirectUri. The only
 * shared state is the terms flag and the page-view flag.
 */
package com.telvilia.mobile.auth.presenter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import autodispose2.AutoDispose
import com.telvilia.mobile.auth.domain.CheckRedirectUriValidnessUseCase
import com.telvilia.mobile.auth.domain.GetAuthorizationCodeV2UseCase
import com.telvilia.mobile.auth.domain.SSOVersion
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.logger.SsoLogger
import com.telvilia.mobile.auth.model.vo.AuthorizationInfo
import com.telvilia.mobile.auth.model.vo.RequestData
import com.telvilia.mobile.auth.presenter.SingleSignOnPageEvent
import com.telvilia.mobile.auth.utils.handleRedirectResult
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.util.uri.appendQueryParams
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class OAuthSsoV2HubViewModel @AssistedInject constructor(
    @Assisted private val requestData: RequestData,
    private val schedulers: SchedulerProvider,
    private val getAuthorizationCodeUseCase: GetAuthorizationCodeV2UseCase,
    private val userRepository: DeviceUser,
    private val ssoLogger: SsoLogger,
    private val checkRedirectUriUseCase: CheckRedirectUriValidnessUseCase,
    private val regionBehaviorProvider: RegionBehaviorProvider
) : AutoDisposeViewModel(schedulers) {

    /**
     * Only this class can emit events; the screen gets the read-only liveEvent through
     * getLiveEvent.
     */
    private val event = MutableLiveEvent<SingleSignOnPageEvent>()
    private val liveEvent: LiveEvent<SingleSignOnPageEvent> = event

    /**
     * Set once by onTermsAccepted and never reset, so every later request, including a retry,
     * sends it as true.
     */
    private var termsAccepted: Boolean = false

    /**
     * Makes sure the page view is logged at most once for each ViewModel instance, however often
     * onPageShown is called.
     */
    private var pageViewLogged: Boolean = false

    override val schedulerProvider: SchedulerProvider
        get() = schedulers


    /**
     * Observe authorization result
     */
    private fun handleResult(result: GetAuthorizationCodeV2UseCase.Result) {
        // InvalidRequest goes down the normal failure path as InvalidRequestArgument; a null
        // appName is shown as an empty string.
        when (result) {
            is GetAuthorizationCodeV2UseCase.Result.Success -> handleSuccess(result.redirectUri, result.authorizationInfo)
            is GetAuthorizationCodeV2UseCase.Result.Fail -> handleFailure(result.failReason)
            is GetAuthorizationCodeV2UseCase.Result.InvalidRequest -> handleFailure(FailReason.InvalidRequestArgument)
            is GetAuthorizationCodeV2UseCase.Result.LoginRequired -> event.setEvent(SingleSignOnPageEvent.LaunchLogin)
            is GetAuthorizationCodeV2UseCase.Result.TermsDisplayRequired ->
                event.setEvent(SingleSignOnPageEvent.RequestTermsAgreement(requestData.appName ?: ""))
            is GetAuthorizationCodeV2UseCase.Result.InvalidAccountType ->
                event.setEvent(SingleSignOnPageEvent.AlertInvalidAccount(requestData.appName?: ""))
        }
    }

    private fun logInvalidRedirect() {
        // Passed as the callback to handleRedirectResult in getRedirectResult; it logs a fixed
        // reason text instead of a FailReason.
        ssoLogger.logSsoFailure(requestData.appTitle, requestData.referrer, requestData.redirectUri, userRepository.isCoupangLogin(), "invalid redirect uri")
    }

    private fun logFailure(reason: FailReason) {
        // The reason is logged through its string form.
        ssoLogger.logSsoFailure(requestData.appTitle, requestData.referrer, requestData.redirectUri, userRepository.isCoupangLogin(), "$reason")
    }

    private fun logPageView() {
        ssoLogger.logPageView(requestData.appTitle, requestData.referrer, requestData.redirectUri, userRepository.isCoupangLogin())
    }

    private fun logSuccess() {
        ssoLogger.logSsoSuccess(requestData.appTitle, requestData.referrer, requestData.redirectUri)
    }

    /**
     * Handles failure

     * @param reason Failed reason
     */
    private fun handleFailure(reason: FailReason) {
        // The failure is logged whatever branch runs, even when the page just closes.
        val redirectUri = requestData.redirectUri

        if (redirectUri.isNullOrEmpty()) {
            event.setEvent(SingleSignOnPageEvent.Close)
        } else {
            val redirectUrl = buildErrorRedirectUrl(redirectUri, reason.errorCode, requestData.clientId)
            // Unlike the success path, the error URL is not opened directly: the screen is asked
            // to check it first, which leads to verifyRedirectUri.
            event.setEvent(SingleSignOnPageEvent.CheckRedirectUrlValidness(redirectUrl))
        }

        logFailure(reason)
    }

    /**
     * Handles success

     * @param redirectUri
     * @param info
     */
    private fun handleSuccess(redirectUri: String?, info: AuthorizationInfo) {
        // With no redirect target, the page closes, but the success is still logged.
        if (redirectUri.isNullOrEmpty()) {
            event.setEvent(SingleSignOnPageEvent.Close)
        } else {
            val redirectUrl = buildSuccessRedirectUrl(redirectUri, info.authorizationCode, requestData.clientId)
            event.setEvent(SingleSignOnPageEvent.Redirect(redirectUrl))
        }

        logSuccess()
    }


    /**
     * Builds redirect url for only errorCode case
     * @see .buildRedirectUrl
     */
    private fun buildErrorRedirectUrl(redirectUri: String, errorCode: String, clientId: String?): String {
        return buildRedirectUrl(redirectUri, mapOf("errorCode" to errorCode), clientId)
    }

    /**
     * Builds redirect url for success case
     * @see .buildRedirectUrl
     */
    private fun buildSuccessRedirectUrl(redirectUri: String, authorizationCode: String, clientId: String?): String {
        // Success sends errorCode "0" along with the code. For example, redirect R with code X
        // becomes R plus authorizationCode=X and errorCode=0, and in SDK mode the clientId and
        // callback path segments are added first.
        return buildRedirectUrl(redirectUri, mapOf("authorizationCode" to authorizationCode, "errorCode" to "0"), clientId)
    }

    /**
     * Returns redirect url with added parameters

     * @param redirectUri Redirect url
     * @param params    Parameters to be added
     * @return  Built redirect url.
     */
    private fun buildRedirectUrl(redirectUri: String, params: Map<String, String>, clientId: String?): String {
        // Only SDK requests get the callback path; other requests keep redirectUri as given before
        // the params are added.
        val redirectUrl = if (isSdkRequest()) buildCallbackUri(clientId, redirectUri) else redirectUri

        return appendQueryParams(redirectUrl, params)
    }

    private fun buildCallbackUri(clientId: String?, redirectUri: String): String {
        val uri = UriProxy.parse(redirectUri)

        // If clientId is null or empty, the URI comes back unchanged. Otherwise, for clientId C,
        // the path gains the segments C and then callback.
        if (!clientId.isNullOrEmpty()) {
            val uriBuilder = uri.buildUpon()
            uriBuilder.appendPath(clientId)
            uriBuilder.appendPath("callback")
            return uriBuilder.build().toString()
        }

        return redirectUri
    }

    fun getLiveEvent(): LiveEvent<SingleSignOnPageEvent> {
        return liveEvent
    }

    fun isSdkRequest(): Boolean {
        return requestData.sdk
    }

    /**
     * Sends a new request with the current termsAccepted value.
     */
    fun retryAuthorization() {
        requestAuthorizationCode()
    }

    /**
     * Only the first call logs the page view.
     */
    fun onPageShown() {
        if (!pageViewLogged) {
            pageViewLogged = true
            logPageView()
        }
    }

    fun onTermsAccepted() {
        // The flag must be set before the request, because requestAuthorizationCode reads it when
        // it builds Param.
        termsAccepted = true
        ssoLogger.logTermsAccept(requestData.referrer)

        requestAuthorizationCode()
    }

    fun onTermsDeclined() {
        ssoLogger.logTermsDecline(requestData.referrer)
        // Declining goes through the same failure handling, so the page either closes or asks for
        // the error redirect to be checked.
        failWithReason(FailReason.UserCancelInTerms)
    }


    fun onTermsViewed() {
        ssoLogger.logTermsView(requestData.referrer)
    }

    fun requestAuthorizationCode() {
        // The arguments are positional, so their order must match the Param constructor exactly.
        val param = GetAuthorizationCodeV2UseCase.Param(
            termsAccepted,
            requestData.state,
            requestData.audience,
            requestData.scope,
            requestData.redirectUri,
            requestData.nonce,
            requestData.clientId,
            requestData.codeChallengeMethod,
            requestData.codeChallenge,
            requestData.platform,
            requestData.clientInfo,
            requestData.extraParams
        )
        // The use case runs on the io scheduler, the result is handled on the main thread, and the
        // subscription is disposed with the ViewModel lifecycle.
        getAuthorizationCodeUseCase(param)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe { handleResult(it) }
    }

    fun failWithReason(failReason: FailReason) {
        handleFailure(failReason)
    }

    fun verifyRedirectUri(uri: String, selfCloseAfterRedirect: Boolean) {
        // The check is made on the request's own redirectUri, clientId and selected region code.
        // The uri argument is only the target passed on to getRedirectResult.
        checkRedirectUriUseCase(
                CheckRedirectUriValidnessUseCase.Param(
                    requestData.redirectUri,
                    requestData.clientId,
                    regionBehaviorProvider.regionBehavior.selectedRegion.regionCode.name,
                    SSOVersion.V2
                )
            )
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(
                { getRedirectResult(it, uri, selfCloseAfterRedirect) },
                { throwable ->
                    event.setEvent(SingleSignOnPageEvent.Close)
                }
            )
    }

    /**
     * Hands the event stream, target and close flag to handleRedirectResult, with
     * logInvalidRedirect as the callback it may invoke.
     */
    private fun getRedirectResult(result: CheckRedirectUriValidnessUseCase.Result, uri: String, selfCloseAfterRedirect: Boolean) {
        result.handleRedirectResult(
            event,
            uri,
            selfCloseAfterRedirect
        ) { logInvalidRedirect() }
    }

    /**
     * Dagger provides the injected dependencies, and the caller supplies requestData for each
     * instance.
     */
    @AssistedFactory
    interface Factory {
        fun create(requestData: RequestData): OAuthSsoV2HubViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds this ViewModel from the
         * captured requestData, then casts it to T.
         */
        fun provideFactory(assistedFactory: Factory, requestData: RequestData): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel?> create(modelClass: Class<T>): T = assistedFactory.create(requestData) as T
            }
        }
    }
}
