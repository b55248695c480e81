/*
 * Defers building an AuthBridge until the first call to any bridge method, then forwards every
 * call to that single instance with its arguments and callbacks unchanged. The provider lambda is
 * wrapped in Kotlin's lazy, whose default synchronized mode runs it at most once, even when
 * threads race on the first call. Each override reads bridge, which either triggers or reuses that
 * result, and returns the delegate's value as is. Behaviour such as callback timing, null
 * configurations or false checks therefore comes entirely from the delegate.
 */
package com.telvilia.mobile.platform.member.service.auth

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import autodispose2.MaybeSubscribeProxy

import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.service.dto.LoginParam

import io.reactivex.rxjava3.core.Observable

/**
 * Building a LazyAuthBridge never invokes provider; the lambda is only stored inside lazyBridge.
 */
class LazyAuthBridge(provider: () -> AuthBridge) : AuthBridge {

    /**
     * If provider throws, lazy leaves the value uninitialised and rethrows to that caller. The
     * next bridge method call then runs provider again instead of caching the failure.
     */
    private val lazyBridge: Lazy<AuthBridge> = lazy(provider)
    /**
     * Property delegation: each read of bridge calls lazyBridge's getValue, which returns the
     * cached AuthBridge after the first successful provider call.
     */
    private val bridge: AuthBridge by lazyBridge

    override fun login(context: Context, param: LoginParam?, requestCode: Int?) {
        // Any override can be the first call, and whichever it is runs provider on the calling
        // thread before forwarding.
        bridge.login(context, param, requestCode)
    }

    override fun login(fragment: Fragment, param: LoginParam?, requestCode: Int?) {
        bridge.login(fragment, param, requestCode)
    }

    /**
     * Returns exactly what the delegate's logout returns.
     */
    override fun logout() = bridge.logout()

    override fun getAuthConfigurationInUnifiedFlow(params: Map<String, String>?): AuthConfigurationInUnifiedFlowVO? {
        // A null here comes from the delegate, not from this wrapper. With DefaultAuthBridge
        // behind it, the answer is always null.
        return bridge.getAuthConfigurationInUnifiedFlow(params)
    }

    override fun handleRedirectUrlInUnifiedFlow(
        redirectUrl: String,
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit,
        uiFlowState: String?
    ) {
        bridge.handleRedirectUrlInUnifiedFlow(redirectUrl, onSuccess, onError, uiFlowState)
    }

    override fun createLoginSession(onSuccess: (String) -> Unit, onError: (String?) -> Unit) {
        // The callbacks are handed on by reference, so they fire on whatever thread and at
        // whatever time the delegate chooses, or not at all.
        bridge.createLoginSession(onSuccess, onError)
    }

    /**
     * The Boolean comes straight from the delegate; this wrapper adds no default of its own.
     */
    override fun handleSocialLoginResult(
        provider: String?,
        code: String?,
        state: Map<String, String>?,
    ): Boolean = bridge.handleSocialLoginResult(provider, code, state)

    override fun canLoginWithCoupang(context: Context): Boolean {
        // Calling a capability check alone is enough to force provider to run.
        return bridge.canLoginWithCoupang(context)
    }

    override fun canLoginWithCoupangV3(context: Context): Boolean {
        return bridge.canLoginWithCoupangV3(context)
    }

    override fun exchangeToken(
        authorizationCode: String,
        state: String,
        codeVerifier: String,
        onSuccess: ((String) -> Unit),
        onError: ((String?) -> Unit)
    ) {
        bridge.exchangeToken(authorizationCode, state, codeVerifier, onSuccess, onError)
    }

    /**
     * The last parameter is named ssoVersion here but is passed positionally as the delegate's
     * fifth argument, so the name difference does not affect which value arrives.
     */
    override fun loginWithCoupang(
        context: Context,
        param: LoginParam?,
        extraParameters: Map<String, String>,
        requestCode: Int?,
        ssoVersion: String,
    ) {
        bridge.loginWithCoupang(context, param, extraParameters, requestCode, ssoVersion)
    }

    override fun loginWithCoupang(
        context: Context,
        extraParameters: Map<String, String>,
        onSuccess: (LoginResult) -> Unit,
        onError: (String?) -> Unit,
        onCancel: () -> Unit,
    ) {
        // The delegate's callback-based overload is chosen by the argument types, not the
        // requestCode variant with the same name.
        bridge.loginWithCoupang(context, extraParameters, onSuccess, onError, onCancel)
    }

    override fun loginWithCoupang(
        fragment: Fragment,
        param: LoginParam?,
        extraParameters: Map<String, String>,
        requestCode: Int?,
        ssoVersion: String,
    ) {
        bridge.loginWithCoupang(fragment, param, extraParameters, requestCode, ssoVersion)
    }

    override fun loginWithCoupangV3(
        context: Context,
        ssoCookie: Map<String, String>?,
        extraParameters: Map<String, String>,
        onSuccess: (LoginResult) -> Unit,
        onError: (String?) -> Unit,
        onCancel: () -> Unit,
    ) {
        bridge.loginWithCoupangV3(context, ssoCookie, extraParameters, onSuccess, onError, onCancel)
    }

    override fun socialLogin(
        builder: Int?,
        providerType: String,
        fragment: Fragment,
        loginParam: Map<String, String>?,
        isFullAutoSignIn: Boolean,
    ) {
        bridge.socialLogin(builder, providerType, fragment, loginParam, isFullAutoSignIn)
    }

    override fun processGenerateTokenStep() {
        bridge.processGenerateTokenStep()
    }

    override fun updateAuthorizationToken(
        context: Context,
        stateKey: String?,
        isLogin: Boolean,
        refreshToken: String?,
    ) {
        bridge.updateAuthorizationToken(context, stateKey, isLogin, refreshToken)
    }

    override fun migrateToken() {
        bridge.migrateToken()
    }

    /**
     * The Observable is the delegate's own. This wrapper adds no operators, so subscription,
     * threading and errors are unchanged.
     */
    override fun logoutWithObservable(param: String?): Observable<Bundle> = bridge.logoutWithObservable(param)

    /**
     * The delegate builds and binds the MaybeSubscribeProxy, so lifecycle scoping is whatever it
     * sets up for fragmentActivity.
     */
    override fun resumeAuthorization(fragmentActivity: FragmentActivity): MaybeSubscribeProxy<Authorization> =
        bridge.resumeAuthorization(fragmentActivity)

    override fun authorize(
        fragmentActivity: FragmentActivity,
        extraParameters: AuthBridge.ExtraParameters,
        onFinish: () -> Unit?,
        onCancel: (String?) -> Unit,
        onError: (String?) -> Unit,
        onSuccess: (String) -> Unit,
    ) {
        bridge.authorize(fragmentActivity, extraParameters, onFinish, onCancel, onError, onSuccess)
    }

    override fun replaceAccessTokenDirectly(
        accessToken: String?,
        refreshToken: String?,
        tokenType: String?,
        scope: String?,
        duration: String?
    ) {
        // Token values pass through without checks, and nulls reach the delegate as given.
        bridge.replaceAccessTokenDirectly(accessToken, refreshToken, tokenType, scope, duration)
    }

    override fun startStepUpAuthentication(
        fragmentActivity: FragmentActivity,
        stepUpParams: Map<String, String>,
        additionalParams: Map<String, String>?,
        onCancel: (String?) -> Unit,
        onError: (String?) -> Unit,
        onSuccess: (String) -> Unit,
    ) {
        bridge.startStepUpAuthentication(fragmentActivity, stepUpParams, additionalParams, onCancel, onError, onSuccess)
    }

    override fun actByOAuth(
        context: Context,
        actionByOAuth: () -> Unit?,
        actionByLegacy: () -> Unit?,
    ) {
        // Whether actionByOAuth, actionByLegacy or neither runs is decided by the delegate.
        bridge.actByOAuth(context, actionByOAuth, actionByLegacy)
    }

    override fun stepUpAuthentication(
        fragment: Fragment,
        requestCode: Int?,
        acrValues: String,
        stepUpSessionId: String,
        extraParameters: Map<String, String>?,
        redirectUri: String?,
        sessionId: String?,
    ) {
        // The Fragment and Context overloads are resolved by the first argument's static type, and
        // each reaches the delegate overload of the same shape.
        bridge.stepUpAuthentication(fragment, requestCode, acrValues, stepUpSessionId, extraParameters, redirectUri, sessionId)
    }

    override fun stepUpAuthentication(
        context: Context,
        requestCode: Int?,
        acrValues: String,
        stepUpSessionId: String,
        extraParameters: Map<String, String>?,
        redirectUri: String?,
        sessionId: String?,
    ) {
        bridge.stepUpAuthentication(context, requestCode, acrValues, stepUpSessionId, extraParameters, redirectUri, sessionId)
    }

    override fun handleSSOUniversalLink(url: String): Boolean = bridge.handleSSOUniversalLink(url)

    override fun startSocialLogin(
        providerType: String,
        fragmentActivity: FragmentActivity,
        socialLoginParams: Map<String, String>?,
        onCancel: (String?) -> Unit,
        onError: (String?) -> Unit,
        onSuccess: (SocialResultData) -> Unit,
        retryLoginOnUnifiedAuthVoError: Boolean,
        requestSocialLogin: (String, Map<String, String>?) -> Unit,
    ) {
        // All eight arguments keep their order. Same-typed ones such as onCancel and onError would
        // still compile if swapped, so order must be checked when editing.
        bridge.startSocialLogin(providerType, fragmentActivity, socialLoginParams, onCancel, onError, onSuccess, retryLoginOnUnifiedAuthVoError, requestSocialLogin)
    }
}
