/*
 * Runs the authorization-code step of the OAuth login and passes the code to OAuthCoreService for
 * exchange. execute() requests a code with credentials built by the subclass, then parses the
 * returned callback URL. In token-exchange-only mode a caller may supply the redirect URL
 * directly. The running flag is set on entry and cleared on each failure path in this class.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import android.net.Uri
import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangAuthInformation
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.Credential
import com.telvilia.mobile.platform.coupanglogin.Token
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.RequestProperty
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GetAuthorizationCodeResponse
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GetAuthorizationCodeResponseVO
import com.telvilia.mobile.platform.coupanglogin.internal.dto.LoginResponseResult
import com.telvilia.mobile.platform.coupanglogin.internal.request.GetAuthorizationCodeFailException
import com.telvilia.mobile.platform.coupanglogin.internal.request.GetAuthorizationCodeTask
import net.openid.appauth.connectivity.ConnectionBuilder

abstract class OAuthAuthenticationFlow<T: Credential>(
    private val loginUrl: String,
    private val tokenExchangeUrl: String,
    private val tokenStorageCallback: (token: Token) -> Unit,
    requestProperty: RequestProperty,
    connectionBuilder: ConnectionBuilder,
    callback: CoupangLoginCallback<AuthorizationInfo, Exception>,
    private val tokenExchangeOnlyMode: Boolean
) : BaseAuthenticationFlow<AuthorizationInfo>(requestProperty, connectionBuilder, callback) {

    /**
     * Logs after the base cancel, so the event is recorded even when nothing was running; a null
     * reason is logged as the text null.
     */
    override fun cancel(reason: CancelReason?) {
        super.cancel(reason)
        Logger.event("OAuth authentication flow canceled", mapOf("reason" to reason.toString()))
    }

    override fun execute() {
        setInProgress(true)
        startAuthorizationCodeRequest()
    }

    /**
     * Entry point for callers that already hold the redirect URL; outside token-exchange-only mode
     * it throws before touching the running flag.
     */
    fun exchangeTokenFromRedirectUrl(redirectUrl: String) {
        if (!tokenExchangeOnlyMode) {
            throw UnsupportedOperationException(
                "exchangeTokenOnlyFromRedirectUrl is only supported in token exchange only mode"
            )
        }
        setInProgress(true)
        processRedirectUrl(redirectUrl)
    }

    /**
     * Receives the failure response carried by GetAuthorizationCodeFailException, or null when the
     * code request fails any other way; the request's error handler does not call
     * callback.onError, so reporting is left to this hook.
     */
    abstract fun onAuthorizationCodeResponse(response: GetAuthorizationCodeResponse?)

    /**
     * Builds the request body from the auth information, which already carries the new state,
     * nonce and code challenge.
     */
    abstract fun createCredential(authInformation: CoupangAuthInformation): T

    private fun processRedirectUrl(redirectUrl: String?) {
        // Only a null URL yields null here; a URL that lacks the parameters is caught by the
        // checks below, with code checked before state.
        val uri = redirectUrl?.let { Uri.parse(it) }
        if (uri == null) {
            setInProgress(false)
            val exception = RuntimeException("redirect url is empty")
            callback.onError(exception)
            Logger.error(exception, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
            return
        }
        val code = uri.getQueryParameter("code")
        if (code == null) {
            setInProgress(false)
            val exception = RuntimeException("No Authorization Code in Redirect Url")
            callback.onCancel(CancelReason.Error("No Authorization Code in Redirect Url"))
            Logger.error(exception, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
            return
        }

        val state = uri.getQueryParameter("state")
        if (state == null) {
            setInProgress(false)
            val exception = RuntimeException("No State in Redirect Url")
            callback.onCancel(CancelReason.Error("No State in Redirect Url"))
            Logger.error(exception, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
            return
        }

        OAuthCoreService.validStateAndExchangeToken(tokenExchangeUrl, code, state, connectionBuilder, callback, tokenStorageCallback)
    }

    private fun startAuthorizationCodeRequest() {
        Logger.info("start get authorization code")
        // Creating the auth information also replaces the pending PKCE and state data held by
        // OAuthCoreService, and the later exchange is checked against that data.
        val getAuthorizationCodeRequest = createCredential(OAuthCoreService.createAuthInformation(requestProperty))
        val task = GetAuthorizationCodeTask(getAuthorizationCodeRequest, loginUrl, connectionBuilder, object : CoupangLoginCallback<GetAuthorizationCodeResponseVO, Exception> {
            override fun onSuccess(result: GetAuthorizationCodeResponseVO) {
                Logger.info("get authorization code success")
                // Only an AuthorizationCode result gives a URL; any other result type or missing
                // data passes null, which ends in the redirect url is empty error.
                processRedirectUrl((result.data?.authorizationCode as? LoginResponseResult.AuthorizationCode)?.callbackUrl)
            }

            override fun onCancel(reason: CancelReason?) {
                setInProgress(false)
                // With a reason, its text becomes the message; with a null reason the message
                // reads get authorization code canceled , null.
                val error = RuntimeException(reason?.toString() ?: "get authorization code canceled , ${reason?.toString()}")
                Logger.error(error, TrackingLog.ErrorCategory.GET_AUTHORIZATION_CODE)
                callback.onCancel(reason)
            }

            override fun onError(exception: Exception) {
                setInProgress(false)
                onAuthorizationCodeResponse((exception as? GetAuthorizationCodeFailException)?.response)
                Logger.error(exception, TrackingLog.ErrorCategory.GET_AUTHORIZATION_CODE)
            }

        })
        task.execute()
    }

}
