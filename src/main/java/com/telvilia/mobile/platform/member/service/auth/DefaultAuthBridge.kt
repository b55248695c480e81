/*
 * Adapts the Member entry point to the AuthBridge interface so callers have an auth bridge without
 * a custom one. Interactive login tries Member.easyLoginBridgeValue first and otherwise uses
 * Member.memberServiceInstance. Logout in both forms goes straight to the member service. Every
 * other operation is an empty body or returns false, null or an empty Maybe, and subclasses can
 * override these. The properties and helpers at the end forward to Member, and most read it again
 * on every access.
 */
package com.telvilia.mobile.platform.member.service.auth

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import autodispose2.AutoDispose
import autodispose2.MaybeSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider

import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.network.NetworkResponse
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo
import com.telvilia.mobile.platform.member.util.LoginStatusSubjectImpl

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Only subclasses and the companion object can construct this class because the constructor is
 * protected. Since the companion object extends the class, the class name itself can be passed
 * wherever an AuthBridge is expected.
 */
open class DefaultAuthBridge protected constructor() : AuthBridge {
    // Prefer the configured login interface, fall back to the member service.
    override fun login(
        context: Context,
        param: LoginParam?,
        requestCode: Int?,
    ) {
        // The interface's login returns Unit, which is non-null, so the fallback after ?: runs
        // only when easyLoginBridgeValue is null, not when that bridge's login fails.
        Member.easyLoginBridgeValue?.login(context, param, requestCode)
            ?: Member.memberServiceInstance.login(context, param, requestCode)
    }

    override fun login(
        fragment: Fragment,
        param: LoginParam?,
        requestCode: Int?,
    ) {
        // This uses the same null-only fallback as the Context overload, passing the fragment to
        // whichever target is chosen.
        Member.easyLoginBridgeValue?.login(fragment, param, requestCode)
            ?: Member.memberServiceInstance.login(fragment, param, requestCode)
    }

    /**
     * Logout ignores easyLoginBridgeValue and always goes to the member service, so a login made
     * through that bridge is still logged out here.
     */
    override fun logout() = Member.memberServiceInstance.logout()

    /**
     * Returning null gives callers no unified-flow configuration, and subclasses that support the
     * flow must override this.
     */
    override fun getAuthConfigurationInUnifiedFlow(params: Map<String, Any?>?): AuthConfigurationInUnifiedFlowVO? {
        return null
    }

    override fun handleRedirectUrlInUnifiedFlow(
        redirectUrl: String,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit,
        uiFlowState: String?,
    ) {
    }

    override fun createLoginSession(
        onSuccess: (CoupangAuthInfo) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
    }

    override fun exchangeToken(
        authorizationCode: String,
        state: String,
        codeVerifier: String,
        onSuccess: ((MemberLoginVO) -> Unit),
        onError: ((Throwable) -> Unit),
    ) {
    }

    /**
     * Returning false means callers that check this before calling loginWithCoupang will not reach
     * the empty overloads below.
     */
    override fun canLoginWithCoupang(context: Context): Boolean {
        return false
    }

    /**
     * This returns false for the same reason as canLoginWithCoupang, gating loginWithCoupangV3.
     */
    override fun canLoginWithCoupangV3(context: Context): Boolean {
        return false
    }

    override fun loginWithCoupang(
        context: Context,
        param: LoginParam?,
        extraParameters: Map<String, String>,
        requestCode: Int?,
        version: String,
    ) {
    }

    override fun loginWithCoupang(
        fragment: Fragment,
        param: LoginParam?,
        extraParameters: Map<String, String>,
        requestCode: Int?,
        version: String,
    ) {
    }

    override fun loginWithCoupangV3(
        context: Context,
        ssoCookie: Map<String, Any?>?,
        extraParameters: Map<String, String>,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit,
        onCancel: () -> Unit,
    ) {
    }

    override fun loginWithCoupang(
        context: Context,
        extraParameters: Map<String, String>,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit,
        onCancel: () -> Unit,
    ) {
    }

    override fun socialLogin(
        builder: Int?,
        providerType: String,
        fragment: Fragment,
        loginParam: Map<String, String>?,
        isFullAutoSignIn: Boolean,
    ) {
    }

    override fun processGenerateTokenStep() {
    }

    override fun updateAuthorizationToken(
        context: Context,
        stateKey: String?,
        isLogin: Boolean,
        refreshToken: String?,
    ) {
    }

    override fun migrateToken() {
    }

    /**
     * The member service's observable is returned as is, so subscription, threading and errors are
     * whatever that service gives.
     */
    override fun logoutWithObservable(param: String?): Observable<NetworkResponse<Any>> =
        Member.memberServiceInstance.logoutWithObservable(param)

    /**
     * Maybe.empty completes at once with no value, so onSuccess never fires. Wrapping it with
     * AutoDispose ties any subscription made through the proxy to the activity's lifecycle, so it
     * is disposed when the matching lifecycle event arrives.
     */
    override fun resumeAuthorization(fragmentActivity: FragmentActivity): MaybeSubscribeProxy<MemberLoginVO> =
        Maybe.empty<MemberLoginVO>().to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragmentActivity)))

    override fun handleSocialLoginResult(
        provider: String?,
        code: String?,
        state: Map<String, String>?,
    ): Boolean {
        // Returning false tells the caller the social login result was not handled here.
        return false
    }

    override fun authorize(
        fragmentActivity: FragmentActivity,
        extraParameters: AuthBridge.ExtraParameters,
        onFinish: () -> Unit,
        onCancel: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit,
    ) {
    }

    override fun replaceAccessTokenDirectly(
        accessToken: String?,
        refreshToken: String?,
        tokenType: String?,
        scope: String?,
        duration: String?,
    ) {
    }

    override fun startStepUpAuthentication(
        fragmentActivity: FragmentActivity,
        stepUpParams: Map<String, String>,
        additionalParams: Map<String, Any>?,
        onCancel: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit,
    ) {
    }

    override fun actByOAuth(
        context: Context,
        actionByOAuth: () -> Unit,
        actionByLegacy: () -> Unit,
    ) {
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
    }

    /**
     * Returning false means the universal link is not handled here, and the caller keeps its own
     * handling.
     */
    override fun handleSSOUniversalLink(url: String): Boolean = false

    override fun startSocialLogin(
        providerType: String,
        fragmentActivity: FragmentActivity,
        socialLoginParams: Map<String, Any>?,
        onCancel: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit,
        retryLoginOnUnifiedAuthVoError: Boolean,
        requestSocialLogin: (String, String) -> Unit,
    ) {
    }

    // Shared default instance.
    companion object : DefaultAuthBridge()

    /**
     * This value is read once, when an instance (including the companion) is constructed. It does
     * not change afterwards, so Member must already supply it at that point.
     */
    private val memberList = Member.getNetworkInterceptorsValue()
    /**
     * Unlike memberList, this getter and the ones below call Member again on each read, so they
     * reflect later changes in Member.
     */
    val isMemberLoggedIn: Boolean get() = Member.deprecateLegacyAuthToken
    val isMemberVerified: Boolean get() = Member.getEnableEasyLoginByServer()
    val onResultCallback get() = Member.getContextConfigurationUpdater()
    val memberItems get() = Member.getEnabledSocialLoginProviders()
    protected val gson get() = Member.getGson()
    val memberString get() = Member.getApiHost2()
    val i18n get() = Member.i18n
    val logInteractor get() = Member.logInteractor
    /**
     * The shared LoginStatusSubjectImpl.instance is returned, so every caller observes the same
     * login status subject.
     */
    val loginStatusSubject get() = LoginStatusSubjectImpl.instance
    val memberToken get() = Member.getLoginUrl2()
    val memberInfoCache get() = Member.getMemberInfoCacheInternal()
    val memberLoginHelper get() = Member.getMemberLoginHelperInternal()
    val memberService get() = Member.memberServiceInstance
    /**
     * This exposes the snapshot taken in memberList, not a fresh call to Member.
     */
    val memberList_ get() = memberList
    val isMemberFlagSet get() = Member.passwordSetUserPopup()
    val referrerStoreAction get() = Member.getReferrerStoreAction()
    val isMemberEnabled get() = Member.isAuthFallbackOff()
    val isMemberActive get() = Member.isSimplifySignUpSecureWeb()
    val shouldFallbackToWebViewLogin get() = Member.shouldFallbackToWebViewLogin()
    val isBizSignUpHidden get() = Member.hideBizSignUp
    val isOtpLoginTabHidden get() = Member.hideOtpLoginTab
    /**
     * The spread operator * passes the vararg pairs on as separate arguments instead of as one
     * array.
     */
    fun putMemberExtras(key: String, vararg extra: Pair<String, Any>) = Member.unusedChecking(key, *extra)
    fun canOpenApp(context: Context, scheme: String?) = Member.handleScheme(context, scheme)
    /**
     * The provider function is invoked on every access, so each read builds its headers again
     * rather than reusing an earlier result.
     */
    protected val defaultHeaders get() = Member.getRequestHeaderProvider().invoke()
    /**
     * Like defaultHeaders, the metadata provider runs on each read, and this property is visible
     * only to this class and its subclasses.
     */
    protected val customParams get() = Member.weblogMetadataProvider.invoke()
}
