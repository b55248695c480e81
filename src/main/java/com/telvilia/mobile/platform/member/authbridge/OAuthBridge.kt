/*
 * Serves as the single process-wide AuthBridge, forwarding every overridden call unchanged to a
 * swappable delegate. Until configureLazyBridge runs, the delegate is the DefaultAuthBridge value;
 * afterwards it is a LazyAuthBridge holding a factory that builds OAuthBridgeImpl from the
 * captured context and configurations. When that factory runs, it also publishes the impl's
 * join-us image repository and auth strategy store through this object's properties, which
 * otherwise hold dummy implementations. Callers therefore configure once and then use OAuthBridge
 * for every auth call.
 */
package com.telvilia.mobile.platform.member.authbridge

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import autodispose2.MaybeSubscribeProxy

import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategyDataStore
import com.telvilia.mobile.platform.member.authbridge.joinus.repository.JoinUsDoneMainImageRepository
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.service.auth.AuthBridge
import com.telvilia.mobile.platform.member.service.auth.DefaultAuthBridge
import com.telvilia.mobile.platform.member.service.auth.LazyAuthBridge
import com.telvilia.mobile.platform.member.service.dto.LoginParam

import io.reactivex.rxjava3.core.Observable

object OAuthBridge : DefaultAuthBridge() {

    /**
     * Target of every override below; only configureLazyBridge replaces it, so calls made before
     * that reach the DefaultAuthBridge value.
     */
    private var delegate: AuthBridge = DefaultAuthBridge

    /**
     * Readable by anyone but set only by createOAuthBridgeImpl; stays DummyImpl until the lazy
     * factory has run.
     */
    var joinUsDoneMainImageRepository: JoinUsDoneMainImageRepository = JoinUsDoneMainImageRepository.DummyImpl

        private set

    /**
     * Follows the same rule as the repository: DummyImpl until an OAuthBridgeImpl is built, then
     * that impl's authStrategyLocalDataStore.
     */
    var authStrategyDataStore: AuthStrategyDataStore = AuthStrategyDataStore.DummyImpl

        private set

    private fun createOAuthBridgeImpl(
        context: Context,
        authConfiguration: AuthConfiguration,
        landingPageConfiguration: LandingPageConfiguration?,
    ): AuthBridge {
        // also returns the new impl unchanged after copying its two collaborators into this
        // object, so readers of the properties see the instances the impl uses.
        return OAuthBridgeImpl(context, authConfiguration, landingPageConfiguration).also {
            joinUsDoneMainImageRepository = it.joinUsDoneMainImageRepository

            authStrategyDataStore = it.authStrategyLocalDataStore
        }
    }

    fun configureLazyBridge(
        applicationContext: Context,
        authConfiguration: AuthConfiguration,
        configuration: LandingPageConfiguration? = null,
    ): OAuthBridge {
        // Wraps the factory in a LazyAuthBridge; createOAuthBridgeImpl runs only when that wrapper
        // invokes the lambda. Calling this again swaps in a new wrapper, while the properties keep
        // whatever the last factory run assigned.
        delegate = LazyAuthBridge {
            createOAuthBridgeImpl(
                context = applicationContext,
                authConfiguration = authConfiguration,
                landingPageConfiguration = configuration,
            )
        }

        // Returns the singleton so configuration and a first call can be chained.
        return this
    }

    /**
     * The delegate decides which of the two callbacks runs; this object adds no choice of its own.
     */
    override fun actByOAuth(context: Context, actionByOAuth: () -> Unit, actionByLegacy: () -> Unit) {
        delegate.actByOAuth(context, actionByOAuth, actionByLegacy)
    }

    /**
     * The delegate's result, null included, is returned as is.
     */
    override fun getAuthConfigurationInUnifiedFlow(tag: Map<*, *>?): AuthConfigurationInUnifiedFlowVO? {
        return delegate.getAuthConfigurationInUnifiedFlow(tag)
    }

    override fun createLoginSession(onSuccess: (String) -> Unit, onError: (Throwable?) -> Unit) {
        delegate.createLoginSession(onSuccess, onError)
    }

    /**
     * Returns the delegate's Boolean unchanged; this layer does not inspect type, authCode or tag.
     */
    override fun handleSocialLoginResult(
        type: String?,
        authCode: String?,
        tag: Map<*, *>?
    ): Boolean {
        return delegate.handleSocialLoginResult(type, authCode, tag)
    }

    override fun handleSSOUniversalLink(url: String): Boolean {
        return delegate.handleSSOUniversalLink(url)
    }

    /**
     * Arguments are forwarded in the same order, codeChallenge last, with no validation of
     * redirectUrl here.
     */
    override fun handleRedirectUrlInUnifiedFlow(
        redirectUrl: String,
        onSuccess: (String) -> Unit,
        onError: (Throwable?) -> Unit,
        codeChallenge: String?
    ) {
        delegate.handleRedirectUrlInUnifiedFlow(redirectUrl, onSuccess, onError, codeChallenge)
    }

    /**
     * This is the Fragment-hosted variant; startSocialLogin below is the FragmentActivity variant
     * with result callbacks and a requestSocialLogin hook.
     */
    override fun socialLogin(
        requestCode: Int?,
        providerType: String,
        fragment: Fragment,
        extraParameter: Map<*, *>?,
        forceWebView: Boolean
    ) {
        delegate.socialLogin(requestCode, providerType, fragment, extraParameter, forceWebView)
    }

    override fun loginWithCoupang(
        context: Context,
        extraParameters: Map<*, *>,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable?) -> Unit,
        onCancel: () -> Unit
    ) {
        delegate.loginWithCoupang(context, extraParameters, onSuccess, onError, onCancel)
    }

    override fun loginWithCoupangV3(
        context: Context,
        parameters: Map<*, *>?,
        extraParameters: Map<*, *>,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable?) -> Unit,
        onCancel: () -> Unit
    ) {
        delegate.loginWithCoupangV3(context, parameters, extraParameters, onSuccess, onError, onCancel)
    }

    override fun canLoginWithCoupang(context: Context): Boolean {
        return delegate.canLoginWithCoupang(context)
    }

    override fun canLoginWithCoupangV3(context: Context): Boolean {
        return delegate.canLoginWithCoupangV3(context)
    }

    /**
     * requestSocialLogin is handed through untouched, so the caller chooses whatever launches
     * login for the delegate.
     */
    override fun startSocialLogin(
        providerType: String,
        fragmentActivity: FragmentActivity,
        extraParameter: Map<*, *>?,
        onCancel: (AuthenticationResultType?) -> Unit,
        onError: (Throwable?) -> Unit,
        onSuccess: (Boolean) -> Unit,
        forceWebView: Boolean,
        requestSocialLogin: (Context, LoginParam?) -> Unit
    ) {
        delegate.startSocialLogin(
            providerType,
            fragmentActivity,
            extraParameter,
            onCancel,
            onError,
            onSuccess,
            forceWebView,
            requestSocialLogin
        )
    }

    /**
     * All four callbacks go to the delegate, and whether and when each fires is up to it.
     */
    override fun authorize(
        fragmentActivity: FragmentActivity,
        extraParameters: AuthBridge.ExtraParameters,
        onFinish: () -> Unit,
        onCancel: (AuthenticationResultType?) -> Unit,
        onError: (Throwable?) -> Unit,
        onSuccess: (Boolean) -> Unit
    ) {
        delegate.authorize(fragmentActivity, extraParameters, onFinish, onCancel, onError, onSuccess)
    }

    /**
     * Both the proxy and its nullable result pass through, so callers must handle a null proxy.
     */
    override fun resumeAuthorization(fragmentActivity: FragmentActivity): MaybeSubscribeProxy<AuthenticationResultType?>? {
        return delegate.resumeAuthorization(fragmentActivity)
    }

    /**
     * This is the Context-hosted overload; the Fragment overload further down forwards the same
     * seven values in the same order.
     */
    override fun stepUpAuthentication(
        context: Context,
        requestCode: Int?,
        acrValues: String,
        stepUpSessionId: String,
        extraParameter: Map<*, *>?,
        state: String?,
        nonce: String?,
    ) {
        delegate.stepUpAuthentication(
            context,
            requestCode,
            acrValues,
            stepUpSessionId,
            extraParameter,
            state,
            nonce
        )
    }

    override fun startStepUpAuthentication(
        fragmentActivity: FragmentActivity,
        stepUpParams: Map<*, *>,
        params: Map<*, *>?,
        onCancel: (AuthenticationResultType?) -> Unit,
        onError: (Throwable?) -> Unit,
        onSuccess: (Boolean) -> Unit
    ) {
        delegate.startStepUpAuthentication(fragmentActivity, stepUpParams, params, onCancel, onError, onSuccess)
    }

    /**
     * The two login overloads differ only in host type, Context or Fragment, and requestCode may
     * be null.
     */
    override fun login(context: Context, requestLoginParam: LoginParam?, requestCode: Int?) {
        delegate.login(context, requestLoginParam, requestCode)
    }

    override fun login(fragment: Fragment, requestLoginParam: LoginParam?, requestCode: Int?) {
        delegate.login(fragment, requestLoginParam, requestCode)
    }

    /**
     * Both overloads of this name forward loginParams, extraParameters, requestCode and ssoVersion
     * unchanged; only the host type differs.
     */
    override fun loginWithCoupang(
        context: Context,
        loginParams: LoginParam?,
        extraParameters: Map<*, *>,
        requestCode: Int?,
        ssoVersion: String
    ) {
        delegate.loginWithCoupang(context, loginParams, extraParameters, requestCode, ssoVersion)
    }

    override fun loginWithCoupang(
        fragment: Fragment,
        loginParams: LoginParam?,
        extraParameters: Map<*, *>,
        requestCode: Int?,
        ssoVersion: String
    ) {
        delegate.loginWithCoupang(fragment, loginParams, extraParameters, requestCode, ssoVersion)
    }

    override fun logout() {
        delegate.logout()
    }

    /**
     * The Observable, or null, comes straight from the delegate, and nothing is subscribed here.
     */
    override fun logoutWithObservable(serverDomain: String?): Observable<Boolean?>? {
        return delegate.logoutWithObservable(serverDomain)
    }

    override fun processGenerateTokenStep() {
        delegate.processGenerateTokenStep()
    }

    override fun stepUpAuthentication(
        fragment: Fragment,
        requestCode: Int?,
        acrValues: String,
        stepUpSessionId: String,
        extraParameter: Map<*, *>?,
        state: String?,
        nonce: String?
    ) {
        delegate.stepUpAuthentication(fragment, requestCode, acrValues, stepUpSessionId, extraParameter, state, nonce)
    }

    override fun migrateToken() {
        delegate.migrateToken()
    }

    override fun updateAuthorizationToken(context: Context, accessToken: String?, checkServer: Boolean, refreshToken: String?) {
        delegate.updateAuthorizationToken(context, accessToken, checkServer, refreshToken)
    }

    /**
     * Token exchange inputs are passed through verbatim; success reports an
     * AuthenticationResultType that may be null.
     */
    override fun exchangeToken(
        authorizationCode: String,
        state: String,
        codeVerifier: String,
        onSuccess: (AuthenticationResultType?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        delegate.exchangeToken(authorizationCode, state, codeVerifier, onSuccess, onError)
    }

    /**
     * Every argument is nullable and forwarded in order; no checks happen at this layer.
     */
    override fun replaceAccessTokenDirectly(
        accessToken: String?,
        refreshToken: String?,
        scopes: String?,
        accountType: String?,
        profile: String?,
    ) {
        delegate.replaceAccessTokenDirectly(accessToken, refreshToken, scopes, accountType, profile)
    }
}
