/*
 * Declares the authentication contract that screens use to log in through OAuth, social providers
 * or Coupang, to run step-up authentication, to exchange or replace tokens and to log out. It
 * extends LoginInterface, and its nested data class ExtraParameters bundles the many options that
 * authorize receives. Results come back in three shapes: callbacks (onSuccess with MemberLoginVO,
 * onError with Throwable, and in some flows onCode and onCancel), RxJava types (a Maybe wrapped by
 * AutoDispose, and an Observable for logout), and plain Boolean returns. The interface holds no
 * state, so threading, call order and callback timing are left to the implementation.
 */
package com.telvilia.mobile.platform.member.service.auth

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import autodispose2.MaybeSubscribeProxy
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.network.NetworkResponse
import com.telvilia.mobile.platform.member.service.LoginInterface
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo
import io.reactivex.rxjava3.core.Observable

/**
 * AuthBridge Interface used to call methods related to authentication
 */
interface AuthBridge : LoginInterface {

    /**
     * Extra parameters for the login flow
     */
    data class ExtraParameters(
        val adult: Boolean,
        val accountType: AccountType?,
        val isShowSignUpScene: Boolean,
        val loginTrigger: String?,
        val sourceType: String?,
        val userId: String?,
        val phoneNumber: String?,
        val loginMethod: String?,
        val subTitle: String?,
        val message: String?,
        val defaultLoginTab: String?,
        val isCoupangAutoLogin: Boolean,
        val isShowAutoLogin: Boolean,
        val isShowSignUp: Boolean,
        val isShowWelcomeView: Boolean,
        val loginStartTimestamp: Long,
        val hideBizSignUp: Boolean = false,
        val hideOtpLoginTab: Boolean = false,
        val enabledSocialLoginProviders: List<String>,
        val passwordSetUserPopup: Boolean = false,
        val src: String?,
        val addTag: String?,
        val vendorItemId: String?,
        val itemId: String?,
        val productId: String?,
        val mlpPageType: String?,
        val couponMinAmount: String?,
        val couponMaxAmount: String?,
        val simpleLoginEnable: Boolean = false,
        val pageName: String?,
        val pageLocation: String?,
        val easyLoginIsSaved: Boolean,
        val biometryIsSaved: Boolean,
        val switchEasyLoginAccount: String?,
        val savedAccountNumber: String?,
        var disableEasyLoginCheckbox: Boolean,
        var otpCtaBtnChangeScope: Boolean = false,
        val improveAutoLoginFailure: String?,
        val autoPreInputted: String?,
        val autoTargetAcc: String?,
        val autoErrorCase: String?,
        val autoErrorCodeString: String?,
        val currentLanguage: String?,
        val otpLoginPopupEntry: String?,
        val loginDesignHygieneAccountSwitchAndManage: Boolean,
        val forceWebView: Boolean = false,
    )


    /**
     * Start Oauth login with redirect url
     */
    fun authorize(
        activity: FragmentActivity,
        extraParameters: ExtraParameters,
        onCancel: () -> Unit,
        onCode: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit
    )

    /**
     * Handle the result of a social login
     */
    fun handleSocialLoginResult(provider: String?, result: String?, params: Map<String, String>?): Boolean

    /**
     * Unlike socialLogin, this variant reports through callbacks rather than a request code. Its
     * params map holds Any values instead of Strings, and onCancel receives two Strings instead of
     * nothing.
     */
    fun startSocialLogin(
        provider: String,
        activity: FragmentActivity,
        params: Map<String, Any>?,
        onCode: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit,
        isForced:Boolean,
        onCancel: (String,String) -> Unit,
    )

    /**
     * The result is an AutoDispose MaybeSubscribeProxy, so the caller subscribes within a scope.
     * Because it is a Maybe, it may complete without emitting any MemberLoginVO.
     */
    fun resumeAuthorization(activity: FragmentActivity): MaybeSubscribeProxy<MemberLoginVO>

    /**
     * The code, client id and code verifier are the inputs of a PKCE code exchange. The verifier
     * has to match the challenge that was sent when the code was obtained, and the result arrives
     * only through the two callbacks.
     */
    fun exchangeToken(
        authorizationCode: String,
        clientId: String,
        codeVerifier: String,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Takes no arguments and returns nothing, so its effect can be seen only through later token
     * state.
     */
    fun migrateToken()

    /**
     * Both callbacks take no arguments, so the caller learns only whether the call succeeded, not
     * why it failed.
     */
    fun actByOAuth(
        context: Context,
        onSuccess: () -> Unit,
        onError: () -> Unit
    )

    /**
     * The target auth level is a String-to-String map, while arguments is nullable and may hold
     * values of any type.
     */
    fun startStepUpAuthentication(
        activity: FragmentActivity,
        authLevelTarget: Map<String, String>,
        arguments: Map<String, Any>?,
        onCode: (String) -> Unit,
        onError: (Throwable) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit
    )

    /**
     * Returns a Boolean to the caller.
     */
    fun handleSSOUniversalLink(targetUrl: String): Boolean

    /**
     * The outcome arrives only through the callbacks. state is nullable, so callers may omit it.
     */
    fun handleRedirectUrlInUnifiedFlow(
        targetUrl: String,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit,
        state: String?
    )

    /**
     * Nothing happens until the caller subscribes. Each emission wraps a NetworkResponse whose
     * body type is Any.
     */
    fun logoutWithObservable(referrer: String?): Observable<NetworkResponse<Any>>

    /**
     * Returns synchronously and may return null, which callers must handle.
     */
    fun getAuthConfigurationInUnifiedFlow(
        payload: Map<String, Any?>?
    ): AuthConfigurationInUnifiedFlowVO?

    /**
     * Start login with Coupang
     */
    fun loginWithCoupang(
        fragment: Fragment,
        loginParam: LoginParam?,
        params: Map<String, String>,
        requestCode: Int?,
        pageName: String
    )

    /**
     * Start login with Coupang
     */
    fun loginWithCoupang(
        context: Context,
        loginParam: LoginParam?,
        params: Map<String, String>,
        requestCode: Int?,
        pageName: String
    )

    /**
     * Launch social login screen
     */
    fun socialLogin(
        requestCode: Int?,
        provider: String,
        fragment: Fragment,
        params: Map<String, String>?,
        isForced:Boolean
    )

    /**
     * Launch step up authentication
     */
    fun stepUpAuthentication(
        fragment: Fragment,
        requestCode: Int?,
        provider: String,
        message: String,
        params: Map<String, String>?,
        callbackUrl: String?,
        callbackCancelledUrl: String?
    )

    /**
     * Launch step up authentication
     */
    fun stepUpAuthentication(
        context: Context,
        requestCode: Int?,
        provider: String,
        message: String,
        params: Map<String, String>?,
        callbackUrl: String?,
        callbackCancelledUrl: String?
    )

    /**
     * Get Authentication and Refresh token in OAuth login
     */
    fun updateAuthorizationToken(
        context: Context,
        code: String?,
        force: Boolean,
        state: String?
    )

    /**
     * This third loginWithCoupang overload uses callbacks, where the earlier two take a request
     * code and page name.
     */
    fun loginWithCoupang(
        context: Context,
        params: Map<String, String>,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit,
        onCancel: () -> Unit)

    /**
     * The V3 variant adds authLevelTarget and accepts a nullable params map that may contain null
     * values.
     */
    fun loginWithCoupangV3(
        context: Context,
        params: Map<String, Any?>?,
        authLevelTarget: Map<String, String>,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Throwable) -> Unit,
        onCancel: () -> Unit)

    /**
     * This check and the next one each need only a Context, one for each Coupang login variant.
     */
    fun canLoginWithCoupang(context: Context): Boolean
    fun canLoginWithCoupangV3(context: Context): Boolean

    /**
     * Success delivers CoupangAuthInfo, not the MemberLoginVO returned by the login methods.
     */
    fun createLoginSession(
        onSuccess: (CoupangAuthInfo) -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * Takes no inputs and returns nothing, so any outcome has to be observed through other
     * members.
     */
    fun processGenerateTokenStep()

    /**
     * Unlike logoutWithObservable, this version takes no referrer and returns no response to
     * observe.
     */
    fun logout()

    // replace active authorization and refresh token with supplied values.
    fun replaceAccessTokenDirectly(
        authorizationToken: String?,
        refreshToken: String?,
        scope: String?,
        userId: String?,
        coupangId: String?
    )

}
