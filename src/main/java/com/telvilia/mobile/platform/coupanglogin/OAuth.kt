/*
 * Declares the login contract: reading and replacing the stored token, several ways to start
 * authorization (direct, social, step-up, the V2 and V3 single sign-on calls, and the unified
 * flow), handlers for results that come back from outside the app, token exchange and generation,
 * and logout. Most long-running operations report through a CoupangLoginCallback typed with their
 * result and Exception. getUnifiedAuthFlowConfiguration instead returns its CoupangAuthInformation
 * directly, and the handle methods answer with a Boolean.
 */
package com.telvilia.mobile.platform.coupanglogin

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.platform.coupanglogin.internal.EmptyCallback
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GetAuthorizationCodeResponseVO

interface OAuth {
    /**
     * Nullable and writable, unlike token, which this interface exposes as read-only.
     */
    var accessToken: String?
    val token: Token

    @Deprecated(message = "Token read-update must be atomic. Use replaceAccessToken for setting token or removeToken for removing token")
    fun setToken(token: Token)
    fun removeToken()
    fun replaceAccessToken(newAccessToken: String)

    fun canLoginWithCoupang(context: Context): Boolean
    fun canLoginWithCoupangV3(context: Context): Boolean
    fun startSocialLogin(
        providerType: String?,
        activity: FragmentActivity,
        clientInfo: Map<String, Any>,
        logInfo: Map<String, Any>,
        extraParameters: Map<String, Any>,
        market: String,
        currentLocale: String,
        useCustomMFA: Boolean,
        socialLoginDelegate: SocialLoginDelegate,
        completion: CoupangLoginCallback<AuthorizationInfo, Exception>
    )

    /**
     * Only activity and callback lack defaults. forceWebView and fixWebViewCrash are nullable
     * Booleans that default to false, so callers may also pass null.
     */
    fun authorize(
        activity: FragmentActivity,
        clientInfo: Map<String, Any> = emptyMap(),
        logInfo: Map<String, Any> = emptyMap(),
        extraParameters: Map<String, Any> = emptyMap(),
        latencyData: LatencyData = LatencyData(),
        callback: CoupangLoginCallback<AuthorizationInfo, Exception>,
        bypassSessionCreation: Boolean = false,
        market: String? = null,
        currentLocale: String? = null,
        forceWebView: Boolean? = false,
        fixWebViewCrash: Boolean? = false
    )

    /**
     * Unlike authorize, this takes only the activity and callback, with no client, log or extra
     * parameters.
     */
    fun resumeAuthorize(activity: FragmentActivity, callback: CoupangLoginCallback<AuthorizationInfo, Exception>)

    /**
     * The step-up values are typed as String-to-String, unlike the String-to-Any maps used
     * elsewhere.
     */
    fun stepUpAuthentication(
        activity: FragmentActivity,
        stepUpParams: Map<String, String> = emptyMap(),
        clientInfo: Map<String, Any> = emptyMap(),
        logInfo: Map<String, Any> = emptyMap(),
        extraParameters: Map<String, Any> = emptyMap(),
        latencyData: LatencyData = LatencyData(),
        callback: CoupangLoginCallback<AuthorizationInfo, Exception>,
        market: String? = null,
        currentLocale: String? = null
    )

    /**
     * All three inputs are nullable, and the result comes back at once as a Boolean rather than
     * through a callback.
     */
    fun handleSocialLoginResult(
        idToken: String?,
        name: String?,
        userInfo: Map<String, String>?
    ): Boolean

    /**
     * These return a Boolean immediately instead of using a callback, so the caller gets the
     * answer in the same call.
     */
    fun handleMFAResult(callbackURL: String): Boolean

    fun handleSSOUniversalLink(url: String): Boolean

    fun loginWithCoupang(
        context: Context,
        extraParameters: Map<String, String>,
        ssoV2Callback: CoupangLoginCallback<AuthorizationInfo, Exception>
    )
    fun loginWithCoupangV3(context: Context,
                           clientInfo: Map<String, Any>?,
                           extraParameters: Map<String, String>,
                           ssoV3Callback: CoupangLoginCallback<AuthorizationInfo, Exception>)
    fun createLoginSession(
        clientInfo: Map<String, Any>,
        logInfo: Map<String, Any>,
        extraParameters: Map<String, Any>,
        callback: CoupangLoginCallback<CoupangAuthInformation, Exception>
    )
    fun getUnifiedAuthFlowConfiguration(
        clientInfo: Map<String, Any> = emptyMap(),
        logInfo: Map<String, Any> = emptyMap(),
        extraParameters: Map<String, Any> = emptyMap(),
        market: String? = null,
        currentLocale: String? = null
    ): CoupangAuthInformation

    fun handleRedirectUrlInUnifiedAuthFlow(redirectUrl: String, callback: CoupangLoginCallback<AuthorizationInfo, Exception>)
    /**
     * Takes the authorization code, state and PKCE code verifier, the values an OAuth
     * authorization-code exchange needs.
     */
    fun exchangeToken(authorizationCode: String, state: String, codeVerifier: String, callback: CoupangLoginCallback<AuthorizationInfo, Exception>)
    /**
     * The callback has a default, so callers may leave it out when they do not need the resulting
     * Token.
     */
    fun generateToken(
        legacySessionInfo: Map<String, Any>,
        clientInfo: Map<String, Any> = emptyMap(),
        scenario: String = "",
        callback: CoupangLoginCallback<Token, Exception> = EmptyCallback()
    )

    fun logout(parameters: Map<String, Any>, callback: CoupangLoginCallback<Unit, Exception>)

    fun getAuthorizationCode(credential: Credential, callback: CoupangLoginCallback<GetAuthorizationCodeResponseVO, Exception>)

    val tokenStorage: TokenStorage
}
