/*
 * Connects the app's login screens to the oAuth client and token storage. Each flow wraps the
 * caller's lambdas in a success, cancel and error callback object and hands that object to oAuth.
 * Most sign-in flows turn the returned AuthorizationInfo into a MemberLoginVO, then fetch member
 * info using headers built from that VO's tokens, and copy the info into the result before calling
 * back. Request headers are read from requestHeaderProvider and passed through filterAppHeaders.
 * Log headers come from logInfoProvider. Both providers are invoked again on every call, so header
 * changes between calls are picked up. Where member-info results go back through callbacks, they
 * are delivered on the Android main thread.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import android.content.Context
import androidx.fragment.app.FragmentActivity
import autodispose2.AutoDispose
import autodispose2.MaybeSubscribeProxy
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangAuthInformation
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.LatencyData
import com.telvilia.mobile.platform.coupanglogin.OAuth
import com.telvilia.mobile.platform.coupanglogin.SocialLoginDelegate
import com.telvilia.mobile.platform.coupanglogin.Token
import com.telvilia.mobile.platform.coupanglogin.TokenStorage
import com.telvilia.mobile.platform.member.authbridge.MemberInfoRepository
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategy
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategyRepository
import com.telvilia.mobile.platform.member.authbridge.util.AliasOwner
import com.telvilia.mobile.platform.member.authbridge.weblog.AuthBridgeLogger
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.Credential
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

/**
 * The two providers are lambdas rather than maps, so each call here gets the headers current at
 * that moment. memberInfoRepository supplies the member-info fetch that most success paths run.
 * authStrategyRepository is only consulted by authorize.
 */
class CoupangLoginFacade(
    private val oAuth: OAuth,
    private val tokenStorage: TokenStorage,
    private val requestHeaderProvider: () -> Map<Any, Any>,
    private val logInfoProvider: () -> Map<Any, Any>,
    private val authBridgeLogger: AuthBridgeLogger,
    private val memberInfoRepository: MemberInfoRepository,
    private val authStrategyRepository: AuthStrategyRepository
) {

    /**
     * onFinish runs first on every outcome: success, cancel or error. On success, onSuccess fires
     * only after member info has been fetched. That subscription is bound to the activity
     * lifecycle, so if the lifecycle ends before the fetch returns, disposal removes the stored
     * token.
     */
    fun authorize(
        fragmentActivity: FragmentActivity,
        extraParameters: ExtraParameters,
        latencyData: LatencyData,
        backgroundTaskTag: String?,
        useLoginV2Activity: Boolean,
        onFinish: () -> Unit,
        onCancel: (String?) -> Unit,
        onError: (Exception) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit
    ) {
        val coupangLoginRequestCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                // This runs before the member-info fetch starts, so it does not wait for that
                // fetch or know whether it succeeds.
                onFinish.invoke()
                // Both callback lambdas run on the main thread. A fetch error reaches onError
                // wrapped in a RuntimeException whose cause is the original throwable.
                tryToGetAdditionalMemberInfoOrRevoke(result.toMemberLoginVO())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragmentActivity)))
                    .subscribe(
                        { memberLoginVO -> onSuccess.invoke(memberLoginVO) },
                        { e -> onError.invoke(RuntimeException(e)) }
                    )
            }

            override fun onCancel(exception: CancelReason?) {
                onFinish.invoke()
                // The cancel reason's toString is passed on, and a null reason reaches onCancel as
                // null.
                onCancel.invoke(exception?.toString())
            }

            override fun onError(exception: Exception) {
                onFinish.invoke()
                onError.invoke(exception)
            }
        }

        // Only when the cached strategy is AuthStrategy.E_2 does the call send filtered apiHeaders
        // and set useNewLoginFlow to true. Otherwise both arguments are omitted and take whatever
        // defaults oAuth.authorize declares.
        if (authStrategyRepository.getCached() is AuthStrategy.E_2) {
            oAuth.authorize(
                fragmentActivity = fragmentActivity,
                apiHeaders = filterAppHeaders(requestHeaderProvider.invoke()),
                parameters = extraParameters.toExtraParameterMap(),
                logInfoHeaders = logInfoProvider.invoke(),
                _latencyData = latencyData,
                callback = coupangLoginRequestCallback,
                useNewLoginFlow = true,
                backgroundTaskTag = backgroundTaskTag,
                useLoginV2Activity = useLoginV2Activity,
                fix_webview_crash = Member.isTcFixWebviewCrashInLoginSKD
            )
        } else {
            oAuth.authorize(
                fragmentActivity = fragmentActivity,
                parameters = extraParameters.toExtraParameterMap(),
                logInfoHeaders = logInfoProvider.invoke(),
                _latencyData = latencyData,
                callback = coupangLoginRequestCallback,
                backgroundTaskTag = backgroundTaskTag,
                useLoginV2Activity = useLoginV2Activity,
                fix_webview_crash = Member.isTcFixWebviewCrashInLoginSKD
            )
        }
    }

    /**
     * Works like authorize, including the lifecycle-bound member-info fetch, but has no onFinish
     * hook. A null parameters map is sent as an empty map.
     */
    fun startSocialLogin(
        providerType: String,
        activity: FragmentActivity,
        parameters: Map<Any, Any>?,
        onCancel: (String?) -> Unit,
        onError: (Exception) -> Unit,
        onSuccess: (MemberLoginVO) -> Unit,
        market: String,
        locale: String,
        includeAuthorizationToken: Boolean,
        socialLoginDelegate: SocialLoginDelegate
    ) {
        val coupangLoginRequestCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                tryToGetAdditionalMemberInfoOrRevoke(result.toMemberLoginVO())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity)))
                    .subscribe(
                        { memberLoginVO -> onSuccess.invoke(memberLoginVO) },
                        { e -> onError.invoke(RuntimeException(e)) }
                    )
            }

            override fun onCancel(exception: CancelReason?) {
                onCancel.invoke(exception?.toString())
            }

            override fun onError(exception: Exception) {
                onError.invoke(exception)
            }
        }

        // These arguments are positional, so their order must match the parameter order of
        // oAuth.startSocialLogin.
        oAuth.startSocialLogin(
            providerType,
            activity,
            filterAppHeaders(requestHeaderProvider.invoke()),
            logInfoProvider.invoke(),
            parameters ?: emptyMap(),
            market,
            locale,
            includeAuthorizationToken,
            socialLoginDelegate,
            coupangLoginRequestCallback
        )
    }

    /**
     * Step-up does not fetch member info. On success it stores the new authorization token, then
     * reports the VO as built from the AuthorizationInfo.
     */
    fun startStepUpAuthentication(
        fragmentActivity: FragmentActivity,
        stepUpParams: Map<String, String>,
        parameters: Map<String, String>? = mapOf(),
        latencyData: LatencyData = LatencyData(),
        locale: String,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Exception) -> Unit,
        onCancel: (String?) -> Unit
    ) {
        val authInfoCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                // Token and nonce go through Credential.maskValue before logging, so only masked
                // forms reach the debug log.
                authBridgeLogger.logForDebug(
                    "step_up_authentication finish exchanging token success", mapOf(
                        "auth_token" to Credential(result.token.accessToken).maskValue()
                            .toString(),
                        "nonce" to Credential(result.token.nonce).maskValue()
                            .toString()
                    )
                )
                val memberLoginVo = result.toMemberLoginVO()
                // If the exchange returned no authorization token, the success callback turns into
                // an error path, and nothing is written to storage.
                memberLoginVo.authorizationToken
                    ?.let {
                        // The storage write happens before onSuccess, so code reacting to success
                        // already sees the replaced token.
                        replaceAccessTokenWithCallback(it)
                        onSuccess(memberLoginVo)
                    } ?: run {

                    val unexpectedException =
                        RuntimeException("Can't parse new access token from token exchanging api")
                    authBridgeLogger.log("step_up_authentication", unexpectedException)
                    onError(unexpectedException)
                }
            }

            override fun onCancel(exception: CancelReason?) {
                authBridgeLogger.log("step_up_authentication", exception?.toString().orEmpty())

                // An OpenAppScheme reason passes its appScheme to onCancel. Any other reason, or a
                // null reason, passes null. Either way the reason text is logged first.
                if (exception is CancelReason.OpenAppScheme) {
                    exception.appScheme.let(onCancel)
                } else {
                    onCancel(null)
                }
            }

            override fun onError(exception: Exception) {
                authBridgeLogger.log("step_up_authentication", exception)
                onError(exception)
            }
        }

        return oAuth.stepUpAuthentication(
            fragmentActivity = fragmentActivity,
            stepUpParams = stepUpParams,
            apiHeaders = filterAppHeaders(requestHeaderProvider.invoke()),
            logInfoHeaders = logInfoProvider.invoke(),
            parameters = parameters ?: emptyMap(),
            _latencyData = latencyData,
            callback = authInfoCallback,
            locale = locale
        )
    }


    /**
     * Stores a full token, access token plus nonce, through tokenStorage. The callback receives
     * the old and new tokens and logs only their last four characters. For example, an access
     * token ending "9f3a" logs "9f3a", a two-character value "ab" logs "ab" whole, and a null
     * nonce logs an empty suffix instead of throwing.
     */
    fun setToken(authorizationToken: String, nonce: String) {
        tokenStorage.setToken(
            Token(
                accessToken = authorizationToken,
                nonce = nonce
            )
        ) { token, newToken ->
            authBridgeLogger.logForDebug(
                "GenerateToken from intro",
                mapOf(
                    "oldTokenSuffix" to token.accessToken.takeLast(4),
                    "newTokenSuffix" to newToken.accessToken.takeLast(4),
                    "oldNonceSuffix" to (token.nonce ?: "").takeLast(4),
                    "newNonceSuffix" to (newToken.nonce ?: "").takeLast(4),
                )
            )
        }

    }

    /**
     * Replaces only the access token in tokenStorage and logs the same four-character suffixes as
     * setToken. startStepUpAuthentication uses this after a successful exchange.
     */
    fun replaceAccessTokenWithCallback(authorizationToken: String) {
        tokenStorage.replaceAccessToken(authorizationToken) { token, newToken ->
            authBridgeLogger.logForDebug(
                "market switch change token",
                mapOf(
                    "oldTokenSuffix" to token.accessToken.takeLast(4),
                    "newTokenSuffix" to newToken.accessToken.takeLast(4),
                    "oldNonceSuffix" to (token.nonce ?: "").takeLast(4),
                    "newNonceSuffix" to (newToken.nonce ?: "").takeLast(4),
                )
            )
        }

    }

    /**
     * Goes straight to oAuth rather than tokenStorage, and logs nothing.
     */
    fun replaceAccessToken(authorizationToken: String) {
        oAuth.replaceAccessToken(authorizationToken)
    }

    /**
     * Returns the VO built directly from the AuthorizationInfo, with no member-info fetch. Because
     * cancel is ignored, a cancelled session calls neither onSuccess nor onError.
     */
    fun createLoginSession(
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val coupangLoginRequestCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                onSuccess.invoke(result.toMemberLoginVO())
            }

            override fun onCancel(exception: CancelReason?) {
                // Cancellation needs no handling when creating a session.
            }

            override fun onError(exception: Exception) {
                onError.invoke(exception)
            }
        }
        // The request always carries an empty parameters map.
        oAuth.createLoginSession(
            apiHeaders = filterAppHeaders(requestHeaderProvider.invoke()),
            logInfoHeaders = logInfoProvider.invoke(),
            parameters = emptyMap(),
            callback = coupangLoginRequestCallback
        )
    }

    /**
     * Exchanges an authorization code for tokens, then runs the same member-info fetch as the
     * other sign-in flows. Both outcomes are delivered on the main thread.
     */
    fun exchangeToken(
        authorizationCode: String,
        state: String,
        codeVerifier: String,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Exception) -> Unit
    ) {
        val coupangLoginRequestCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                tryToGetAdditionalMemberInfoOrRevoke(result.toMemberLoginVO())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { memberLoginVO -> onSuccess.invoke(memberLoginVO) },
                        { e -> onError.invoke(RuntimeException(e)) }
                    )
            }

            override fun onCancel(exception: CancelReason?) {
                // Cancellation needs no handling when exchanging a token.
            }

            override fun onError(exception: Exception) {
                onError.invoke(exception)
            }
        }
        oAuth.exchangeToken(
            authorizationCode = authorizationCode,
            state = state,
            codeVerifier = codeVerifier,
            callback = coupangLoginRequestCallback
        )
    }

    /**
     * The returned Completable is cold. oAuth.logout runs once per subscription, so subscribing
     * twice logs out twice.
     */
    fun logout(parameters: Map<Any, Any>): Completable {
        return Completable.create { emitter ->
            val coupangLogoutRequestCallback = object : CoupangLoginCallback<Unit, Exception>() {
                override fun onSuccess(result: Unit) {
                    emitter.onComplete()
                }

                override fun onCancel(exception: CancelReason?) {
                    // A cancelled logout completes normally, so only onError makes the Completable
                    // fail.
                    emitter.onComplete()
                }

                override fun onError(exception: Exception) {
                    emitter.onError(exception)
                }
            }
            oAuth.logout(
                parameters = parameters,
                callback = coupangLogoutRequestCallback,
            )

        }
    }

    /**
     * Returns the configuration synchronously from oAuth on the calling thread. A null
     * additionalParams is sent as an empty map.
     */
    fun fetchAuthInformation(additionalParams: Map<String, String>?): CoupangAuthInformation {
        return oAuth.getUnifiedAuthFlowConfiguration(
            apiHeaders = filterAppHeaders(requestHeaderProvider.invoke()),
            logInfoHeaders = logInfoProvider.invoke(),
            additionalParams = additionalParams ?: emptyMap()
        )
    }

    /**
     * Unlike authorize, this fetches member info directly from memberInfoRepository. A failed
     * fetch is not routed through tryToGetAdditionalMemberInfoOrRevoke, so the token is removed
     * only on disposal or when building the headers fails.
     */
    fun handleRedirectUrlInUnifiedFlow(
        flowName: String?,
        redirectUrl: String,
        onSuccess: (MemberLoginVO) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val coupangLoginRequestCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                authBridgeLogger.logForDebug(
                    "$flowName now try to get member info",
                    mapOf()
                )
                // The member info is copied into the VO, so the caller receives one object holding
                // both the tokens and the info.
                result.toMemberLoginVO().let { memberLoginVO ->
                    memberInfoRepository
                        .get(memberLoginVO.createHeaderMap())
                        .doOnDispose { removeToken() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { memberInfo ->
                                onSuccess(memberLoginVO.copy(memberInfo = memberInfo))
                            },
                            { e ->
                                val message = "${flowName} member info request failed due to ${e.message}"
                                // The event name is built from flowName. A flowName of "signup"
                                // logs "signup_flow_failed", and a null flowName logs
                                // "null_flow_failed", because string templates render null as
                                // "null".
                                authBridgeLogger.log("${flowName}_flow_failed", message)
                                onError(RuntimeException(message))
                            }
                        )
                }

            }

            // Cancellation is only logged. Neither onSuccess nor onError is called, so the caller
            // hears nothing back.
            override fun onCancel(exception: CancelReason?) {
                authBridgeLogger.log(
                    "unified_sign_in_sign_up_flow_canceled",
                    "${flowName} cancelled due to ${exception?.toString()}"
                )
            }

            override fun onError(exception: Exception) {
                authBridgeLogger.log(
                    "unified_sign_in_sign_up_flow_failed",
                    "${flowName} failed due to ${exception.message}"
                )
                onError(exception)
            }
        }

        oAuth.handleRedirectUrlInUnifiedAuthFlow(
            redirectUrl = redirectUrl,
            callback = coupangLoginRequestCallback
        )

    }

    /**
     * Nothing runs until the caller subscribes to the returned proxy. Then oAuth.resumeAuthorize
     * is started, the result is mapped to a VO, and the fetch goes through
     * tryToGetAdditionalMemberInfoOrRevoke. The chain is bound to the activity lifecycle, and no
     * main-thread observeOn is applied here.
     */
    fun resumeAuthorization(fragmentActivity: FragmentActivity): MaybeSubscribeProxy<MemberLoginVO> =
        Maybe.create<AuthorizationInfo> {
            oAuth.resumeAuthorize(fragmentActivity, it.toCoupangLoginCallback())
        }
            .map { authorizationInfo ->
                authorizationInfo.toMemberLoginVO()
            }
            .flatMapSingle { memberLoginVO ->
                tryToGetAdditionalMemberInfoOrRevoke(memberLoginVO)
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragmentActivity)))

    /**
     * This and the next three methods pass their arguments straight to oAuth and return its result
     * unchanged.
     */
    fun handleSSOUniversalLink(url: String) = oAuth.handleSSOUniversalLink(url)

    fun handleSocialLoginResult(code: String?, stateValue: String?, linkKeyMap: Map<Any, Any>?) =
        oAuth.handleSocialLoginResult(
            code = code,
            stateValue = stateValue,
            link_key_map = linkKeyMap
        )

    fun canLoginWithCoupang(context: Context) = oAuth.canLoginWithCoupang(context)

    fun canLoginWithCoupangV3(context: Context) = oAuth.canLoginWithCoupangV3(context)

    /**
     * On success, member info is fetched with headers built from the new tokens. If that fetch
     * fails, the full reason goes to the log, but the caller gets a generic "member info request
     * failed" exception without the cause. Disposal of the fetch removes the stored token.
     */
    fun loginWithCoupang(
        context: Context,
        extraParameters: Map<Any, Any>,
        onSuccess: (memberLoginVO: MemberLoginVO) -> Unit,
        onError: (e: Exception) -> Unit,
        onCancel: () -> Unit
    ) {
        val coupangLoginRequestCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                authBridgeLogger.logForDebug(
                    "ssov2_finish_exchange_token_success",
                    mapOf(
                        "auth_token" to Credential(result.token.accessToken)
                            .maskValue().toString(),
                        "nonce" to Credential(result.token.nonce).maskValue()
                            .toString()
                    )
                )
                val memberLoginVo = result.toMemberLoginVO()
                memberInfoRepository
                    .get(memberLoginVo.createHeaderMap())
                    .doOnDispose { removeToken() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { memberInfo ->
                            onSuccess(memberLoginVo.copy(memberInfo = memberInfo))
                        },
                        { e ->
                            val message = "member info request failed due to ${e.message}"
                            // The logged message includes e.message, which the exception handed to
                            // onError leaves out.
                            authBridgeLogger.log("login_with_coupang_v2_failed", message)
                            onError(RuntimeException("member info request failed"))
                        }
                    )
            }

            override fun onCancel(exception: CancelReason?) {
                authBridgeLogger.log(
                    "login_with_coupang_v2_cancel",
                    exception?.toString().orEmpty()
                )
                // The cancel reason is logged but not passed on; onCancel takes no arguments.
                onCancel.invoke()
            }

            override fun onError(exception: Exception) {
                authBridgeLogger.log("login_with_coupang_v2_error", exception)
                onError.invoke(exception)
            }
        }

        oAuth.loginWithCoupang(
            context = context,
            parameters = extraParameters,
            callback = coupangLoginRequestCallback
        )
    }

    /**
     * Handles success, cancel and error the same way as loginWithCoupang. The difference is that
     * both the nullable parameter map and extraParameters are passed to oAuth.loginWithCoupangV3.
     */
    fun loginWithCoupangV3(
        context: Context,
        parameter: Map<Any, Any?>?,
        extraParameters: Map<Any, Any>,
        onSuccess: (memberLoginVO: MemberLoginVO) -> Unit,
        onError: (e: Exception) -> Unit,
        onCancel: () -> Unit
    ) {
        val coupangLoginRequestCallback = object : CoupangLoginCallback<AuthorizationInfo, Exception>() {
            override fun onSuccess(result: AuthorizationInfo) {
                authBridgeLogger.logForDebug(
                    "ssov3_finish_exchange_token_success",
                    mapOf(
                        "auth_token" to Credential(result.token.accessToken)
                            .maskValue().toString(),
                        "nonce" to Credential(result.token.nonce).maskValue()
                            .toString()
                    )
                )
                val memberLoginVo = result.toMemberLoginVO()
                memberInfoRepository
                    .get(memberLoginVo.createHeaderMap())
                    .doOnDispose { removeToken() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { memberInfo ->
                            onSuccess(memberLoginVo.copy(memberInfo = memberInfo))
                        },
                        { e ->
                            val message = "member info request failed due to ${e.message}"
                            authBridgeLogger.log("login_with_coupang_v2_failed", message)
                            onError(RuntimeException("member info request failed"))
                        }
                    )
            }

            override fun onCancel(exception: CancelReason?) {
                authBridgeLogger.log(
                    "login_with_coupang_v2_cancel",
                    exception?.toString().orEmpty()
                )
                onCancel.invoke()
            }

            override fun onError(exception: Exception) {
                authBridgeLogger.log("login_with_coupang_v2_error", exception)
                onError.invoke(exception)
            }
        }

        oAuth.loginWithCoupangV3(
            context = context,
            parameter = parameter,
            parameters = extraParameters,
            callback = coupangLoginRequestCallback
        )
    }

    /**
     * Holds the options authorize sends to the login screen. The map is built by
     * toExtraParameterMap, and only authorize uses this type here.
     */
    data class ExtraParameters(
        val loginType: LoginType,
        val accountType: AccountType,
        val entryType: EntryType,
        val sourceType: String,
        val encryptedPreInputEmail: String,
        val encryptedPreInputPhoneNumber: String,
        val subTitle: String,
        val message: String,
        val defaultLoginTab: String,
        val isAutoLogin: Boolean,
        val isShowAutoLogin: Boolean,
        val isShowSignUp: Boolean,
        val isShowWelcomeView: Boolean,
        val loginStartTimestamp: Long,
        val hideBizSignUp: Boolean,
        val hideOtpLoginTab: Boolean,
        val enableSocialApps: List<String>,
        val passwordSetUserPopupTW: Boolean,
        val src: String,
        val addTag: String,
        val vendorItemId: String,
        val itemId: String,
        val productId: String,
        val pageName: String,
        val pageLocation: String,
        val easyLoginIsSaved: Boolean,
        val biometryIsSaved: Boolean,
        val mlpPageType: String,
        val couponMinAmount: String,
        val couponMaxAmount: String,
        val simpleLoginEnable: Boolean,
        val encryptedSimpleLoginData: String,
        val switchEasyLoginAccount: String,
        val savedAccountNumber: String,
        val disableEasyLoginCheckbox: Boolean,
        val otpCtaBtnChangeScope: Boolean,
        val improveAutoLoginFailure: String,
        val autoPreInputted: String,
        val autoTargetAcc: String,
        val autoErrorCase: String,
        val autoErrorCodeString: String,
        val currentLanguage: String,
        val otpLoginPopupEntry: String,
        val loginDesignHygieneAccountSwitchAndManage: Boolean,
    ) {

        // Each constant carries a fixed alias string through AliasOwner, for example ADULT carries
        // "adult".
        enum class LoginType(override val alias: String) : AliasOwner {
            NORMAL("normal"),
            ADULT("adult")
        }

        // SIGN_IN carries "signin" and SIGN_UP carries "signup".
        enum class EntryType(override val alias: String) : AliasOwner {
            SIGN_IN("signin"),
            SIGN_UP("signup")
        }

        // UNSPECIFIED is listed first, ahead of PERSONAL and CORPORATE.
        enum class AccountType(override val alias: String) : AliasOwner {
            UNSPECIFIED(""),
            PERSONAL("personal"),
            CORPORATE("corporate")
        }
    }

    /**
     * Fetches member info with headers derived from the VO and returns a copy of the VO with that
     * info attached. If the fetch errors, the stored token is removed and the error is logged, and
     * the error still reaches the subscriber. If the subscription is disposed first, for example
     * by AutoDispose when the lifecycle ends, the token is removed as well.
     */
    private fun tryToGetAdditionalMemberInfoOrRevoke(memberLoginVo: MemberLoginVO): Single<MemberLoginVO> {
        val headers = memberLoginVo.createHeaderMap()
        return memberInfoRepository
            .get(headers)
            .doOnDispose { removeToken() }
            .map { memberInfo -> memberLoginVo.copy(memberInfo = memberInfo) }
            .doOnError {
                removeToken()
                authBridgeLogger.log("user_info", it)
            }
    }

    // Builds the authenticated request headers; on failure the token is revoked and an empty map is returned.
    private fun MemberLoginVO.createHeaderMap(): Map<Any, Any> {
        // Null string fields become empty strings before being applied. memberSrl and nonce are
        // passed through unchanged.
        return runCatching {
            requestHeaderProvider.invoke()
                .applyAuthHeaders(
                    authorizationToken = authorizationToken.orEmpty(),
                    accessToken = accessToken.orEmpty(),
                    accessTokenSecret = accessTokenSecret.orEmpty(),
                    updateToken = updateToken.orEmpty(),
                    sessionKey = sessionKey.orEmpty(),
                    memberSrlWrapper = memberSrl,
                    nonce = nonce
                )
        }.onFailure {
            // After this failure, the empty map returned here is still used for the member-info
            // request, which then runs without auth headers.
            removeToken()
            authBridgeLogger.logExceptionWithEventName("android_abnormal_header", it)
        }.getOrDefault(emptyMap())
    }

    /**
     * Every token-revoking path in this class goes through here to oAuth.removeToken.
     */
    private fun removeToken() {
        oAuth.removeToken()
    }

    /**
     * Reads one header value from requestHeaderProvider, treating a missing value as an empty
     * string, and asks oAuth to generate a token with it.
     */
    fun refreshCoupangAppHeader() {

        oAuth.generateToken(mapOf("coupangAppHeader" to (requestHeaderProvider()["coupang-app"] as String?).orEmpty()))
    }

    /**
     * Same as refreshCoupangAppHeader, but also passes trigger "migration" to oAuth.generateToken.
     */
    fun refreshCoupangAppHeaderForMigration() {
        oAuth.generateToken(
            headerMap = mapOf("coupangAppHeader" to (requestHeaderProvider()["coupang-app"] as String?).orEmpty()),
            trigger = "migration"
        )
    }

}
