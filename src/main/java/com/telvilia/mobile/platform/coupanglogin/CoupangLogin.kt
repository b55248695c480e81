/*
 * Runs OAuth-style login, token exchange, SSO and social-login flows for an Android app, and keeps
 * the resulting Token in a pluggable TokenStorage. Callers set endpoints, client identity and
 * storage through the nested Builder. Each public operation reads the URL and header providers at
 * call time, builds a request task or flow with a connection builder, and wraps the caller's
 * callback. Where this class wraps the callback, a successful token is written to tokenStorage
 * before the caller's onSuccess runs, and each token write here is paired with logTokenChange,
 * which logs old and new values and checks the nonce. createLoginSession must run before
 * exchangeToken if exchangeToken is to fall back to the stored request's nonce, and
 * startSocialLogin registers the flow that handleMFAResult and handleSocialLoginResult later
 * reach.
 */
package com.telvilia.mobile.platform.coupanglogin

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.platform.coupanglogin.internal.AccessTokenValidator
import com.telvilia.mobile.platform.coupanglogin.internal.Credential as InternalCredential
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginConnectionBuilder
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginIntentResolver
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginRequest
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginRequestFragmentFactory
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginResumeRequest
import com.telvilia.mobile.platform.coupanglogin.internal.EmptyCallback
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.LogcatTrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.PlainTokenStorage
import com.telvilia.mobile.platform.coupanglogin.internal.RequestProperty
import com.telvilia.mobile.platform.coupanglogin.internal.TokenChangeScenario
import com.telvilia.mobile.platform.coupanglogin.internal.Utils
import com.telvilia.mobile.platform.coupanglogin.internal.dto.AckRequest
import com.telvilia.mobile.platform.coupanglogin.internal.dto.GenerateTokenRequest
import com.telvilia.mobile.platform.coupanglogin.internal.dto.LoginSession
import com.telvilia.mobile.platform.coupanglogin.internal.dto.LoginSessionRequest
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchange
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchangeRequest
import com.telvilia.mobile.platform.coupanglogin.internal.flow.CoupangLoginSocialManager
import com.telvilia.mobile.platform.coupanglogin.internal.flow.OAuthCoreService
import com.telvilia.mobile.platform.coupanglogin.internal.flow.SocialOAuthCompositeFlow
import com.telvilia.mobile.platform.coupanglogin.internal.flow.StepUpAuthenticationFlow
import com.telvilia.mobile.platform.coupanglogin.internal.monitor.latency.TimePoint
import com.telvilia.mobile.platform.coupanglogin.internal.monitor.latency.TimePointTrackerImpl
import com.telvilia.mobile.platform.coupanglogin.internal.monitor.logger.LatencyTracker
import com.telvilia.mobile.platform.coupanglogin.internal.request.AckRequestTask
import com.telvilia.mobile.platform.coupanglogin.internal.request.GenerateTokenRequestTask
import com.telvilia.mobile.platform.coupanglogin.internal.request.GetAuthorizationCodeTask
import com.telvilia.mobile.platform.coupanglogin.internal.request.LoginSessionRequestTask
import com.telvilia.mobile.platform.coupanglogin.internal.request.LogoutRequestTask
import com.telvilia.mobile.platform.coupanglogin.internal.request.TokenExchangeRequestTask
import com.telvilia.mobile.platform.coupanglogin.internal.sso.CoupangSso
import com.telvilia.mobile.platform.coupanglogin.internal.sso.SsoRequestProperty
import com.telvilia.mobile.platform.coupanglogin.internal.sso.isSsoV2Available
import com.telvilia.mobile.platform.coupanglogin.internal.sso.isSsoV3Available
import com.telvilia.mobile.platform.coupanglogin.internal.sso.utils.toJsonString
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

/**
 * 로그인 인증 SDK의 client Entry Point
 *
 * 로그인 인증을 수행하는 코어 모듈입니다.
 * 애플리케이션의 Context 에 따라 필요한 정보를 넘길 수 있습니다.
 *
 * 로그인 인증에 필요한 clientId 등의 정보를 [Builder]를 통해 지정합니다.
 */
@Suppress("TooManyFunctions")
class CoupangLogin private constructor(
    private val clientId: String,
    private val service: String,
    private val audience: String,
    private val callbackUrl: String,
    private val scope: String,
    private val requestHeaderProvider: () -> Map<String, String>,
    private val loginSessionUrlProvider: () -> String,
    private val authorizationUrlProvider: () -> String,
    private val tokenExchangeUrlProvider: () -> String,
    private val generateTokenUrlProvider: () -> String,
    private val logoutUrlProvider: () -> String,
    private val ackUrlProvider: () -> String,
    private val denyBrowserPackagesProvider: () -> List<String>,
    private val maxAge: String,
    override val tokenStorage: TokenStorage,
    private val trackingLog: TrackingLog,
    private val timeout: Int,
    private val locale: Locale,
    private val appLink: String?,
    private val appName: String?,
    private val createSecurityContextUrlProvider: () -> String,
    private val loginEndpointUrlProvider: () -> String,
    private val stepUpAuthenticationUrlProvider: () -> String
) : OAuth {

    init {
        Logger.initialize(trackingLog) // initializes logger with user-specified tracking logs
    }

    /**
     * Builds a fresh AppAuth AuthorizationRequest for createLoginSession. Because the request is
     * rebuilt on every call, each login session gets its own state, nonce and code verifier. The
     * state also serves as the login session id sent to the server.
     */
    private fun buildAuthorizationRequest(
        clientId: String,
        audience: String,
        authorizationEndpoint: String,
        tokenEndpoint: String,
        callbackUri: String,
        scope: String,
        maxAge: String
    ): AuthorizationRequest {

        // AppAuth needs both endpoints up front. The token endpoint here is the token exchange
        // URL, although this class does its own exchange through TokenExchangeRequestTask.
        val serviceConfiguration = AuthorizationServiceConfiguration(
            Uri.parse(authorizationEndpoint),
            Uri.parse(tokenEndpoint)
        )
        // The code challenge is the Utils.sha256Hex digest of a new random token, so two calls
        // never share a challenge unless the random source repeats.
        val randomToken = Utils.generateRandomToken()
        val codeChallenge = Utils.sha256Hex(randomToken)

        // The request asks for the authorization code response type. audience and max_age are not
        // standard AppAuth fields, so they travel in the additional parameters map, keyed by those
        // exact strings.
        val authRequest = AuthorizationRequest.Builder(
            serviceConfiguration,
            clientId,
            ResponseTypeValues.CODE,
            Uri.parse(callbackUri)
        ).j(scope)
            .m(codeChallenge)
            .setAdditionalParameters(mapOf("audience" to audience, "max_age" to maxAge))
            .build()

        // Only the state is logged at debug level. The nonce and code verifier are left out of the
        // log.
        Logger.debug("state: ${authRequest.state}")
        return authRequest
    }

    /**
     * Holds the request from the latest createLoginSession call. It stays null until that call,
     * and each later call replaces it, so exchangeToken always sees the most recent one.
     */
    private var authorizationRequest: AuthorizationRequest? = null

    /**
     * A single validator is shared by every validateToken call on this instance.
     */
    private val accessTokenValidator = AccessTokenValidator()

    /**
     * Collects per-call inputs and the configured values into a RequestProperty. The providers are
     * invoked here, on every call, so headers or URLs changed between calls take effect on the
     * next flow. The three maps are serialized to JSON strings. A null currentLocale falls back to
     * the configured locale's value, and a null market becomes "". stepUpAuthentication uses
     * replaceAuthorizationUrl and replaceMaxAge to swap in its own endpoint and max age. Every
     * other caller leaves them null, so the configured values are kept.
     */
    private fun buildRequestProperty(
        clientInfo: Map<String, String>,
        logInfo: Map<String, String>,
        extraParameters: Map<String, String>,
        market: String?,
        currentLocale: String?,
        stepUpParams: Map<String, String> = emptyMap(),
        replaceAuthorizationUrl: String? = null,
        replaceMaxAge: String? = null
    ) = RequestProperty(
        clientId,
        service,
        audience,
        requestHeaderProvider(),
        loginSessionUrlProvider(),
        replaceAuthorizationUrl ?: authorizationUrlProvider(),
        tokenExchangeUrlProvider(),
        callbackUrl,
        scope,
        denyBrowserPackagesProvider(),
        replaceMaxAge ?: maxAge,
        JsonUtils.toJson(clientInfo),
        JsonUtils.toJson(logInfo),
        JsonUtils.toJson(extraParameters),
        timeout,
        true,
        currentLocale ?: locale.value,
        market ?: "",
        stepUpParams
    )

    /**
     * Starts the interactive authorization flow hosted by the activity's fragment manager. On
     * success the token is stored, and only then does the caller's callback fire. Cancel and error
     * reasons are passed through unchanged.
     */
    override fun authorize(
        activity: FragmentActivity,
        clientInfo: Map<String, String>,
        logInfo: Map<String, String>,
        extraParameters: Map<String, String>,
        latencyData: LatencyData,
        callback: CoupangLoginCallback<AuthorizationInfo, Exception>,
        bypassSessionCreation: Boolean,
        market: String?,
        currentLocale: String?,
        forceWebView: Boolean?,
        fixWebViewCrash: Boolean?
    ) {

        // The latency tracker must be set up with this call's LatencyData before the start time
        // point is recorded. Otherwise the start point would go to the previous setup.
        LatencyTracker.setup(TimePointTrackerImpl(), latencyData)
        LatencyTracker.track(TimePoint.StartAuthorization())
        val fragmentManager = activity.supportFragmentManager
        val resolver = CoupangLoginIntentResolver()
        val factory = CoupangLoginRequestFragmentFactory()
        // Only an explicit true adds isWebView="true". null and false leave the caller's map as it
        // is. The copy from toMutableMap keeps the caller's map from being changed. For example,
        // {"a":"1"} becomes {"a":"1","isWebView":"true"} only in the copy.
        val requestProperty = if (forceWebView == true) {
            buildRequestProperty(
                clientInfo, logInfo, extraParameters.toMutableMap().apply { this["isWebView"] = "true" },
                market, currentLocale
            )
        } else {
            buildRequestProperty(clientInfo, logInfo, extraParameters, market, currentLocale)
        }

        Logger.info("authorize")
        val request = CoupangLoginRequest(
            activity,
            fragmentManager,
            resolver,
            factory,
            requestProperty,
            null,
            forceWebView,
            fixWebViewCrash,
            object : CoupangLoginCallback<AuthorizationInfo, Exception> {
                override fun onSuccess(value: AuthorizationInfo) {
                    // Only the first MAX_LENGTH_OF_TRACKING_NONCE (4) characters of the nonce are
                    // logged. For example, "9f3ac21e" is logged as "9f3a", and a null nonce as
                    // "null".
                    Logger.info("authorization: success", mapOf("nonce" to (value.token.nonce ?: "null").take(MAX_LENGTH_OF_TRACKING_NONCE)))
                    // The token is written before callback.onSuccess, so a caller that reads token
                    // or accessToken inside onSuccess already sees the new value.
                    tokenStorage.setToken(value.token) { oldToken, newToken ->
                        logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
                    }

                    callback.onSuccess(value)
                }

                override fun onCancel(reason: CancelReason) {
                    callback.onCancel(reason)
                }

                override fun onError(errorValue: Exception) {
                    callback.onError(errorValue)
                }
            }
        )
        request.execute()
    }

    /**
     * Reports whether the device supports the version 2 SSO path. The check is delegated to the
     * Context extension isSsoV2Available.
     */
    override fun canLoginWithCoupang(context: Context): Boolean {
        return context.isSsoV2Available()
    }

    override fun canLoginWithCoupangV3(context: Context): Boolean {
        return context.isSsoV3Available()
    }

    /**
     * Builds a new AuthorizationRequest, saves it for exchangeToken, and registers a login session
     * on the server. On success the caller receives the client settings together with the
     * request's state, nonce and code verifier, which it needs for the later exchangeToken call.
     * Nothing is written to tokenStorage here.
     */
    override fun createLoginSession(
        clientInfo: Map<String, String>,
        logInfo: Map<String, String>,
        extraParameters: Map<String, String>,
        callback: CoupangLoginCallback<CoupangAuthInformation, Exception>
    ) {

        val request = buildAuthorizationRequest(
            clientId,
            audience,
            authorizationUrlProvider(),
            tokenExchangeUrlProvider(),
            callbackUrl,
            scope,
            maxAge
        )
        // Saved before the network call, so the field is replaced even if the session request
        // later fails.
        this.authorizationRequest = request

        val loginSessionRequest = LoginSessionRequestTask(
            loginSessionUrlProvider(),
            LoginSessionRequest.Builder()
                .setService(service)
                .setLoginSessionId(request.state.orEmpty())
                .setRedirectUrl(callbackUrl)
                .setClientInfo(JsonUtils.toJson(clientInfo))
                .setLogInfo(JsonUtils.toJson(logInfo))
                .setExtraParameters(JsonUtils.toJson(extraParameters))
                .build(),
            CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout),
            object : CoupangLoginCallback<LoginSession, Exception> {
                override fun onSuccess(value: LoginSession) {
                    callback.onSuccess(
                        CoupangAuthInformation(
                            clientId,
                            service,
                            audience,
                            callbackUrl,
                            scope,
                            maxAge,
                            request.responseType,
                            request.state.orEmpty(),
                            request.nonce.orEmpty(),
                            request.n.orEmpty(),
                            request.m.orEmpty(),
                            "",
                            "",
                            "",
                            "",
                            request.codeVerifier.orEmpty()
                        )
                    )
                }

                override fun onError(errorValue: Exception) {
                    callback.onError(errorValue)
                }

                override fun onCancel(reason: CancelReason) {
                    callback.onCancel(reason)
                }
            }
        )

        loginSessionRequest.execute()
    }

    /**
     * Returns the provider itself rather than its current value, so the caller can read the ack
     * URL later, after the provider's result has changed.
     */
    fun getAckUrlProvider(): () -> String {
        return ackUrlProvider
    }

    /**
     * Trades an authorization code, state and code verifier for a token. The response is turned
     * into a Token and stored, and the caller gets an AuthorizationInfo with the login info parsed
     * from JSON.
     */
    override fun exchangeToken(
        authorizationCode: String,
        state: String,
        codeVerifier: String,
        callback: CoupangLoginCallback<AuthorizationInfo, Exception>
    ) {

        val exchangeTokenRequest = TokenExchangeRequestTask(
            tokenExchangeUrlProvider(),
            TokenExchangeRequest.Builder()
                .setCode(authorizationCode)
                .setState(state)
                .setCodeVerifier(codeVerifier)
                .build(),
            CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout),
            object : CoupangLoginCallback<TokenExchange, Exception> {
                override fun onSuccess(value: TokenExchange) {
                    Logger.info("authorization: success", mapOf("nonce" to (value.nonce ?: "null").take(MAX_LENGTH_OF_TRACKING_NONCE)))
                    // A null access token becomes "". If the server sends no nonce, the nonce from
                    // the last createLoginSession request is used instead, or "" if none was made.
                    val token =
                        Token(
                            accessToken = value.accessToken ?: "",
                            legacySessionInfo = JsonUtils.toMap(value.legacySessionInfo),
                            nonce = value.nonce ?: authorizationRequest?.nonce.orEmpty()
                        )
                    val authInformation =
                        AuthorizationInfo(
                            token = token,
                            loginInfo = JsonUtils.toMap(value.loginInfo)
                        )
                    tokenStorage.setToken(token) { oldToken, newToken ->
                        logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
                    }
                    callback.onSuccess(authInformation)
                }

                override fun onError(errorValue: Exception) {
                    callback.onError(errorValue)
                }

                override fun onCancel(reason: CancelReason) {
                    callback.onCancel(reason)
                }
            }
        )
        exchangeTokenRequest.execute()
    }

    /**
     * 설정된 audience 를 조회합니다.
     *
     * @return audience
     */
    @Suppress("unused")
    fun getAudience(): String {
        return audience
    }

    /**
     * 설정된 콜백 URL을 조회합니다.
     *
     * @return 콜백 URL
     */
    @Suppress("unused")
    fun getCallbackUrl(): String {
        return callbackUrl
    }

    /**
     * Asks the server for a token based on legacy session info and a scenario label. The scenario
     * is logged, the returned Token is stored under the GenerateToken scenario, and then the
     * caller receives the same object.
     */
    override fun generateToken(
        legacySessionInfo: Map<String, String>,
        clientInfo: Map<String, String>,
        scenario: String,
        callback: CoupangLoginCallback<Token, Exception>
    ) {
        Logger.info("generateToken", mapOf("scenario" to scenario))
        val generateTokenRequest = GenerateTokenRequestTask(
            generateTokenUrlProvider(),
            GenerateTokenRequest.Builder()
                .setService(service)
                .setLegacySessionInfo(JsonUtils.toJson(legacySessionInfo))
                .setClientInfo(JsonUtils.toJson(clientInfo))
                .setScenario(scenario)
                .build(),
            CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout),
            object : CoupangLoginCallback<Token, Exception> {
                override fun onSuccess(value: Token) {
                    tokenStorage.setToken(value) { oldToken, newToken ->
                        logTokenChange(oldToken, newToken, TokenChangeScenario.GenerateToken)
                    }
                    callback.onSuccess(value)
                }

                override fun onError(errorValue: Exception) {
                    callback.onError(errorValue)
                }

                override fun onCancel(reason: CancelReason) {
                    callback.onCancel(reason)
                }
            }
        )
        generateTokenRequest.execute()
    }

    /**
     * 현재 사용자의 Access token 입니다.
     * 설정 시 기존 access token 과 새 값이 모두 비어있지 않으면 기존 access token 으로 ack 요청을 보냅니다.
     */
    override var accessToken: String?
        @Synchronized
        get() = tokenStorage.getToken().accessToken
        /**
         * Synchronized together with the getter, so the read–compare–write sequence below is not
         * interleaved with another accessToken or token access on this instance.
         */
        @Synchronized
        set(value) {
            // The comparison is against the stored string, so assigning null while the store holds
            // "" does not return early. It rewrites the token with "" instead.
            if (accessToken == value) return
            val oldAccessToken = accessToken
            val previousToken = tokenStorage.getToken()
            // Only the access token changes. copy keeps the stored nonce and legacy session info.
            val newToken = previousToken.copy(accessToken = value.orEmpty())
            // This setToken call passes no change callback, so logging and validation are done
            // explicitly on the next line.
            tokenStorage.setToken(newToken)
            logTokenChange(
                previousToken,
                newToken,
                TokenChangeScenario.SetAccessToken
            )
            // The ack is sent for the old token only when both sides are non-empty. For example,
            // "A" to "B" acks "A", while "" to "B" or "A" to null sends nothing. The ack's result
            // goes to EmptyCallback, so its outcome never reaches the caller.
            if (!oldAccessToken.isNullOrEmpty() && !value.isNullOrEmpty()) {
                AckRequestTask(
                    ackUrlProvider(),
                    AckRequest.Builder().setAccessToken(oldAccessToken).build(),
                    CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout),
                    EmptyCallback()
                ).execute()
            }
        }

    /**
     * Gets an authorization code for a credential from the login endpoint. The caller's callback
     * is handed straight to the task, so nothing is stored in tokenStorage on this path.
     */
    override fun getAuthorizationCode(
        credential: Credential,
        callback: CoupangLoginCallback<String, Exception>
    ) {
        val connectionBuilder = CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout)
        val getAuthorizationCode = GetAuthorizationCodeTask(
            credential = credential,
            loginEndpoint = loginEndpointUrlProvider(),
            connectionBuilder = connectionBuilder,
            callback = callback
        )
        getAuthorizationCode.execute()
    }

    /**
     * 현재 사용자의 Token 입니다.
     * 설정 시 기존 access token 과 새 access token 이 모두 비어있지 않으면 기존 access token 으로 ack 요청을 보냅니다.
     */
    override var token: Token
        /**
         * The getter returns whatever the storage currently holds, and shares this instance's lock
         * with the setter and with accessToken.
         */
        @Synchronized
        get() = tokenStorage.getToken()
        /**
         * Unlike the accessToken setter, this one has no early return for an equal value. The
         * logging, nonce check and possible ack all run inside the callback given to setToken,
         * after the storage reports both the old and the new token.
         */
        @Synchronized
        set(value) {
            tokenStorage.setToken(value) { previousToken, newToken ->
                logTokenChange(previousToken, newToken, TokenChangeScenario.SetToken)
                // As with accessToken, the old token is acked only when both the old and the new
                // access tokens are non-empty. The ack uses the previous token's value.
                if (previousToken.accessToken.isNotEmpty() && newToken.accessToken.isNotEmpty()) {
                    AckRequestTask(
                        ackUrlProvider(),
                        AckRequest.Builder().setAccessToken(previousToken.accessToken).build(),
                        CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout),
                        EmptyCallback()
                    ).execute()
                }
            }
        }

    /**
     * Returns, without any network call, the authorization settings a caller needs to drive the
     * unified auth flow itself. They are produced by OAuthCoreService from the same
     * RequestProperty that the interactive flows use.
     */
    override fun getUnifiedAuthFlowConfiguration(
        clientInfo: Map<String, String>,
        logInfo: Map<String, String>,
        extraParameters: Map<String, String>,
        market: String?,
        currentLocale: String?
    ): CoupangAuthInformation {
        val requestProperty =
            buildRequestProperty(clientInfo, logInfo, extraParameters, market, currentLocale)
        return OAuthCoreService.createAuthInformation(requestProperty)
    }

    /**
     * 설정된 client ID를 조회합니다.
     *
     * @return 클라이언트 Id
     */
    @Suppress("unused")
    fun getClientId(): String {
        return clientId
    }

    /**
     * Hands an MFA callback URL to the social flow registered by startSocialLogin. Returns false
     * when no flow is registered, so the caller knows the URL was not consumed.
     */
    override fun handleMFAResult(callbackURL: String): Boolean {
        val targetFlow = CoupangLoginSocialManager.getCurrentSocialFlow() ?: return false
        targetFlow.onRedirectUrl(callbackURL)

        return true
    }

    /**
     * Finishes the unified auth flow from its redirect URL. The code and state query parameters
     * are read and then passed to OAuthCoreService, which checks the state and exchanges the code.
     * The lambda stores the resulting token.
     */
    override fun handleRedirectUrlInUnifiedAuthFlow(
        redirectUrl: String,
        callback: CoupangLoginCallback<Token, Exception>
    ) {
        val uri = Uri.parse(redirectUrl)
        val authorizationCode = uri.getQueryParameter("code")
        // A missing code or state is reported through onCancel with CancelReason.Error, not
        // onError, and no network call is made.
        if (authorizationCode == null) {
            callback.onCancel(CancelReason.Error("No Authorization Code in Redirect Url"))
            return
        }
        val authorizationState = uri.getQueryParameter("state")
        if (authorizationState == null) {
            callback.onCancel(CancelReason.Error("No State in Redirect Url"))
            return
        }
        // This path uses a fixed 60_000 timeout in place of the configured timeout.
        val connectionBuilder = CoupangLoginConnectionBuilder(requestHeaderProvider(), 60_000)
        OAuthCoreService.validStateAndExchangeToken(
            tokenExchangeUrl = tokenExchangeUrlProvider(),
            authorizationCode = authorizationCode,
            authorizationState = authorizationState,
            connectionBuilder = connectionBuilder,
            callback = callback
        ) {
            tokenStorage.setToken(it) { oldToken, newToken ->
                logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
            }
        }
    }

    /**
     * Completes an SSO round trip from a universal link. The authorizationCode and errorCode query
     * parameters are forwarded as they are, and either may be null. The method returns true in
     * every case, even when neither parameter is present.
     */
    override fun handleSSOUniversalLink(url: String): Boolean {
        val uri = Uri.parse(url)
        val authorizationCode = uri.getQueryParameter("authorizationCode")
        val errorCode = uri.getQueryParameter("errorCode")
        // path of the form "<clientId>/callback/..."
        val pathClientId = uri.path
            ?.split("/")
            ?.takeIf { it.size >= 2 }
            ?.take(2)
            ?.takeIf { it[1] == "callback" }
            ?.get(0)

        // animationDisable is true only when the path yields a client id equal to this instance's
        // clientId. A null pathClientId leaves it false.
        CoupangSso.exchangeAuthorizationCode(
            url = tokenExchangeUrlProvider(),
            authorizationCode = authorizationCode,
            errorCode = errorCode,
            headers = requestHeaderProvider(),
            timeout = 60_000,
            animationDisable = pathClientId == clientId
        ) {
            tokenStorage.setToken(it) { oldToken, newToken ->
                logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
            }
        }

        return true
    }

    /**
     * Passes the result of an app-driven social login to the flow registered by startSocialLogin.
     * Returns false when no such flow is registered.
     */
    override fun handleSocialLoginResult(
        idToken: String?,
        name: String?,
        userInfo: Map<String, String>?
    ): Boolean {
        val targetFlow = CoupangLoginSocialManager.getCurrentSocialFlow()

        if (targetFlow == null) {
            Logger.debug("after go back from line callback, can't find current social flow")
            return false
        }
        targetFlow.submitSocialResult(idToken, name, userInfo)

        return true
    }

    /**
     * 설정된 max age 를 조회합니다.
     *
     * @return 클라이언트 max age
     */
    @Suppress("unused")
    fun getMaxAge(): String {
        return maxAge
    }

    /**
     * 설정된 RequestHeaderProvider 를 조회합니다.
     *
     * @return the current RequestHeaderProvider in your Client as a functional variable
     */
    @Suppress("unused")
    fun getRequestHeaderProvider(): () -> Map<String, String> {
        return requestHeaderProvider
    }

    /**
     * 설정된 scope 를 조회합니다.
     *
     * @return 클라이언트 scope
     */
    @Suppress("unused")
    fun getScope(): String {
        return scope
    }

    /**
     * 설정된 서비스 명을 조회합니다.
     *
     * @return 서비스 명
     */
    @Suppress("unused")
    fun getService(): String {
        return service
    }

    /**
     * 설정된 timeout 을 조회합니다.
     *
     * @return 클라이언트 timeout
     */
    @Suppress("unused")
    fun getTimeout(): Int {
        return timeout
    }

    /**
     * Starts the version 2 SSO login. The current request headers and the extra parameters are
     * serialized to JSON strings inside an SsoRequestProperty, and the optional appLink and
     * appName come from the Builder.
     */
    override fun loginWithCoupang(
        context: Context,
        extraParameters: Map<String, String>,
        ssoV2Callback: CoupangLoginCallback<SsoInfo, Exception>
    ) {
        val requestProperty = SsoRequestProperty(
            service = service,
            appName = appName,
            audience = audience,
            scope = scope,
            clientId = clientId,
            headers = requestHeaderProvider().toJsonString(),
            extraParameters = extraParameters.toJsonString(),
            appLink = appLink
        )

        CoupangSso.startSsoV2Login(
            context = context,
            requestProperty = requestProperty,
            ssoV2Callback = ssoV2Callback
        )
    }

    /**
     * Same as the version 2 SSO call, except that a non-null clientInfo, serialized with
     * JsonUtils, takes the place of the request headers in the headers field. With a null
     * clientInfo the headers are used, as in version 2.
     */
    override fun loginWithCoupangV3(
        context: Context,
        clientInfo: Map<String, String>?,
        extraParameters: Map<String, String>,
        ssoV3Callback: CoupangLoginCallback<SsoInfo, Exception>
    ) {
        val requestProperty = SsoRequestProperty(
            service = service,
            appName = appName,
            audience = audience,
            scope = scope,
            clientId = clientId,
            headers = clientInfo?.let { JsonUtils.toJson(it) } ?: requestHeaderProvider().toJsonString(),
            extraParameters = extraParameters.toJsonString(),
            appLink = appLink
        )

        CoupangSso.startSsoV3Login(
            context = context,
            requestProperty = requestProperty,
            ssoV3Callback = ssoV3Callback
        )
    }

    /**
     * Sends the logout request and then clears the local token.
     */
    override fun logout(parameters: Map<String, String>, callback: CoupangLoginCallback<Unit, Exception>) {
        Logger.info("logout")
        val logoutRequestTask = LogoutRequestTask(
            logoutUrlProvider(),
            parameters,
            CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout),
            object : CoupangLoginCallback<Unit, Exception> {
                override fun onSuccess(value: Unit) {
                    callback.onSuccess(value)
                }

                override fun onError(errorValue: Exception) {
                    callback.onError(errorValue)
                }

                override fun onCancel(reason: CancelReason) {
                    callback.onCancel(reason)
                }
            }
        )
        logoutRequestTask.execute()
        // removeToken runs right after execute() returns. It does not wait for the logout
        // callback, so the local token is cleared whatever the server replies.
        removeToken()
    }

    /**
     * 현재 토큰을 제거합니다.
     */
    override fun removeToken() {
        // The change is logged with a default Token() as the new value under RemoveToken, which
        // logTokenChange excludes from nonce validation.
        tokenStorage.removeToken { oldToken ->
            logTokenChange(oldToken, Token(), TokenChangeScenario.RemoveToken)
        }
    }

    /**
     * accessToken 을 교체하고, 기존 accessToken 과 새 accessToken 이 모두 비어있지 않으면 기존 accessToken 으로 ack 요청을 보냅니다.
     *
     * @param newAccessToken 교체할 accessToken
     */
    @Suppress("unused")
    override fun replaceAccessToken(newAccessToken: String) {
        // Any Throwable from the storage, including one from the callback, is caught and only
        // logged. The caller never sees it, and the token may stay unchanged.
        try {
            tokenStorage.replaceAccessToken(
                newAccessToken,
                onSetTokenSuccess = { previousToken, newToken ->
                    logTokenChange(
                        previousToken,
                        newToken,
                        TokenChangeScenario.ReplaceAccessToken
                    )
                    if (previousToken.accessToken.isNotEmpty() && newToken.accessToken.isNotEmpty()) {
                        // This ack follows the same rule as the token and accessToken setters: the
                        // previous token is acked only when both the previous and the new access
                        // tokens are non-empty.
                        AckRequestTask(
                            ackUrlProvider(),
                            AckRequest.Builder().setAccessToken(previousToken.accessToken).build(),
                            CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout),
                            EmptyCallback()
                        ).execute()
                    }
                }
            )
        } catch (t: Throwable) {
            // The new token is logged only after passing through InternalCredential.create and
            // toLogString, the same route logTokenChange uses for tokens.
            trackingLog.log(
                "replaceAccessToken",
                mapOf(
                    "error" to t.toString(),
                    "newAccessToken" to InternalCredential.toLogString(InternalCredential.create(newAccessToken))
                )
            )
        }
    }

    /**
     * Resumes an authorization started by authorize, through the activity's fragment manager. No
     * request property is built. On success the token is stored and the caller notified, just as
     * in authorize.
     */
    override fun resumeAuthorize(activity: FragmentActivity, callback: CoupangLoginCallback<AuthorizationInfo, Exception>) {
        val fragmentManager = activity.supportFragmentManager
        val resolver = CoupangLoginIntentResolver()

        Logger.info("resumeAuthorize")
        val request = CoupangLoginResumeRequest(
            fragmentManager,
            resolver,
            object : CoupangLoginCallback<AuthorizationInfo, Exception> {
                override fun onSuccess(value: AuthorizationInfo) {
                    Logger.info("authorization: success", mapOf("nonce" to (value.token.nonce ?: "null").take(MAX_LENGTH_OF_TRACKING_NONCE)))
                    tokenStorage.setToken(value.token) { oldToken, newToken ->
                        logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
                    }

                    callback.onSuccess(value)
                }

                override fun onCancel(reason: CancelReason) {
                    callback.onCancel(reason)
                }

                override fun onError(errorValue: Exception) {
                    callback.onError(errorValue)
                }
            }
        )
        request.execute()
    }

    /**
     * 사이트에서 자체 소셜 로그인을 통한 인증입니다.
     *
     * @param providerType 소셜 로그인 제공자 타입
     * @param activity [FragmentActivity]
     * @param clientInfo 클라이언트 식별정보
     * @param logInfo 통계와 로그상태의 정보
     * @param extraParameters 추가 정보
     * @param market 마켓코드
     * @param currentLocale 사용자 locale
     * @param useCustomMFA 커스텀 MFA 사용 유무
     * @param socialLoginDelegate [SocialLoginDelegate] 구현체
     * @param completion 결과 콜백
     */
    @Suppress("LongParameterList")
    override fun startSocialLogin(
        providerType: String?,
        activity: FragmentActivity,
        clientInfo: Map<String, String>,
        logInfo: Map<String, String>,
        extraParameters: Map<String, String>,
        market: String,
        currentLocale: String,
        useCustomMFA: Boolean,
        socialLoginDelegate: SocialLoginDelegate,
        completion: CoupangLoginCallback<AuthorizationInfo, Exception>
    ) {
        // The social flow gets a RequestProperty built the same way as in authorize, but it has no
        // forceWebView handling.
        val requestProperty =
            buildRequestProperty(clientInfo, logInfo, extraParameters, market, currentLocale)
        val connectionBuilder = CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout)

        val flow = SocialOAuthCompositeFlow(
            activity = activity,
            socialLoginDelegate = socialLoginDelegate,
            requestProperty = requestProperty,
            createSecurityContextUrlProvider = createSecurityContextUrlProvider(),
            loginEndpointUrlProvider = loginEndpointUrlProvider(),
            tokenExchangeUrl = tokenExchangeUrlProvider(),
            providerType = providerType,
            useCustomMFA = useCustomMFA,
            connectionBuilder = connectionBuilder,
            callback = object : CoupangLoginCallback<AuthorizationInfo, Exception> {
                override fun onSuccess(value: AuthorizationInfo) {
                    Logger.info("authorization in social login: success", mapOf("nonce" to (value.token.nonce ?: "null").take(MAX_LENGTH_OF_TRACKING_NONCE)))
                    tokenStorage.setToken(value.token) { oldToken, newToken ->
                        logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
                    }
                    completion.onSuccess(value)
                }

                override fun onCancel(reason: CancelReason) {
                    completion.onCancel(reason)
                }

                override fun onError(errorValue: Exception) {
                    completion.onError(errorValue)
                }
            },
            onSetToken = {
                tokenStorage.setToken(it) { oldToken, newToken ->
                    logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
                }
            }
        )
        // The flow is registered before it starts, so a redirect or social result that arrives
        // while it runs can reach it through handleMFAResult or handleSocialLoginResult. A later
        // startSocialLogin call registers its own flow through the same call.
        CoupangLoginSocialManager.setCurrentSocialFlow(flow)
        flow.execute()
    }

    override fun stepUpAuthentication(
        activity: FragmentActivity,
        stepUpParams: Map<String, String>,
        clientInfo: Map<String, String>,
        logInfo: Map<String, String>,
        extraParameters: Map<String, String>,
        latencyData: LatencyData,
        callback: CoupangLoginCallback<AuthorizationInfo, Exception>,
        market: String?,
        currentLocale: String?
    ) {
        // Step-up authentication keeps the normal request property but passes stepUpParams, swaps
        // the authorization URL for the step-up URL, and replaces the configured maxAge with "0".
        val requestProperty = buildRequestProperty(
            clientInfo, logInfo, extraParameters, market, currentLocale, stepUpParams,
            stepUpAuthenticationUrlProvider(), replaceMaxAge = "0"
        )
        val connectionBuilder = CoupangLoginConnectionBuilder(requestHeaderProvider(), timeout)
        StepUpAuthenticationFlow(
            activity = activity,
            requestProperty = requestProperty,
            connectionBuilder = connectionBuilder,
            callback = object : CoupangLoginCallback<AuthorizationInfo, Exception> {
                override fun onSuccess(value: AuthorizationInfo) {
                    Logger.info("authorization in step up authentication: success", mapOf("nonce" to (value.token.nonce ?: "null").take(MAX_LENGTH_OF_TRACKING_NONCE)))
                    tokenStorage.setToken(value.token) { oldToken, newToken ->
                        logTokenChange(oldToken, newToken, TokenChangeScenario.ExchangeToken)
                    }
                    callback.onSuccess(value)
                }

                override fun onCancel(reason: CancelReason) {
                    callback.onCancel(reason)
                }

                override fun onError(errorValue: Exception) {
                    callback.onError(errorValue)
                }
            }
        ).execute()
    }

    /**
     * Collects configuration for a client instance. Every field has a default, and build() does
     * not check them, so an unset clientId, service, audience, callbackUrl or scope reaches the
     * instance as "".
     */
    class Builder {
        private var clientId: String = ""
        private var service: String = ""
        private var audience: String = ""
        private var callbackUrl: String = ""
        private var scope: String = ""

        /**
         * Each provider is a lambda that is stored here and invoked on every request. Replacing
         * one therefore changes the URL or headers used by later calls on an already built
         * instance.
         */
        private var requestHeaderProvider: () -> Map<String, String> = { emptyMap() }
        private var loginSessionUrlProvider: () -> String = { Constants.URI.LOGIN_SESSION }
        private var authorizationUrlProvider: () -> String = { Constants.URI.AUTHORIZATION_ENDPOINT }
        private var tokenExchangeUrlProvider: () -> String = { Constants.URI.TOKEN_EXCHANGE }
        private var generateTokenUrlProvider: () -> String = { Constants.URI.GENERATE }
        private var logoutUrlProvider: () -> String = { Constants.URI.LOGOUT }
        private var ackUrlProvider: () -> String = { Constants.URI.ACK }
        /**
         * By default the browser package deny list is the companion's excludedPackages list.
         */
        private var denyBrowserPackagesProvider: () -> List<String> = { excludedPackages }
        private var maxAge: String = "14400"
        /**
         * Unless setTokenStorage is called, tokens go to a PlainTokenStorage created by this
         * Builder.
         */
        private var tokenStorage: TokenStorage = PlainTokenStorage()
        private var trackingLog: TrackingLog = LogcatTrackingLog()

        private var timeout: Int = 10000
        /**
         * The default locale is taken once, when the Builder is created, from the JVM default
         * locale's string form.
         */
        private var locale: Locale = Locale.fromSystemLocale(java.util.Locale.getDefault().toString())
        private var appLink: String? = null
        private var appName: String? = null

        private var createSecurityContextUrlProvider: () -> String =
            { "https://member.tw.shop.example/login/v2/social/securityContexts/create" }
        private var loginEndpointUrlProvider: () -> String =
            { "https://cmapi.shop.example/modular/v1/endpoints/12783/authenticate/login" }
        private var stepUpAuthenticationUrlProvider: () -> String = { "https://login.shop.example/stepup/stepup.pang" }

        fun setAckUrlProvider(ackUrlProvider: () -> String): Builder {
            this.ackUrlProvider = ackUrlProvider
            return this
        }

        fun setAppLink(appLink: String?): Builder {
            this.appLink = appLink
            return this
        }

        fun setAppName(appName: String?): Builder {
            this.appName = appName
            return this
        }

        fun setAudience(audience: String): Builder {
            this.audience = audience
            return this
        }

        fun setAuthorizationUrlProvider(authorizationUrlProvider: () -> String): Builder {
            this.authorizationUrlProvider = authorizationUrlProvider
            return this
        }

        /**
         * Passes the fields in constructor order. The constructor's parameters are mostly Strings
         * and lambdas of the same type, so reordering one side without the other would still
         * compile but swap values.
         */
        fun build(): CoupangLogin =
            CoupangLogin(
                clientId,
                service,
                audience,
                callbackUrl,
                scope,
                requestHeaderProvider,
                loginSessionUrlProvider,
                authorizationUrlProvider,
                tokenExchangeUrlProvider,
                generateTokenUrlProvider,
                logoutUrlProvider,
                ackUrlProvider,
                denyBrowserPackagesProvider,
                maxAge,
                tokenStorage,
                trackingLog,
                timeout,
                locale,
                appLink,
                appName,
                createSecurityContextUrlProvider,
                loginEndpointUrlProvider,
                stepUpAuthenticationUrlProvider
            )

        fun setCallbackUrl(callbackUrl: String): Builder {
            this.callbackUrl = callbackUrl
            return this
        }

        fun setClientId(clientId: String): Builder {
            this.clientId = clientId
            return this
        }

        fun setCreateSecurityContextUrlProvider(createSecurityContextUrlProvider: () -> String): Builder {
            this.createSecurityContextUrlProvider = createSecurityContextUrlProvider
            return this
        }

        fun setGenerateTokenUrlProvider(generateTokenUrlProvider: () -> String): Builder {
            this.generateTokenUrlProvider = generateTokenUrlProvider
            return this
        }

        fun setLocale(locale: Locale): Builder {
            this.locale = locale
            return this
        }

        fun setLoginEndpointUrlProvider(loginEndpointUrlProvider: () -> String): Builder {
            this.loginEndpointUrlProvider = loginEndpointUrlProvider
            return this
        }

        fun setLoginSessionUrlProvider(loginSessionUrlProvider: () -> String): Builder {
            this.loginSessionUrlProvider = loginSessionUrlProvider
            return this
        }

        fun setLogoutUrlProvider(logoutUrlProvider: () -> String): Builder {
            this.logoutUrlProvider = logoutUrlProvider
            return this
        }

        fun setRequestHeaderProvider(requestHeaderProvider: () -> Map<String, String>): Builder {
            this.requestHeaderProvider = requestHeaderProvider
            return this
        }

        fun setScope(scope: String): Builder {
            this.scope = scope
            return this
        }

        fun setService(service: String): Builder {
            this.service = service
            return this
        }

        fun setStepUpAuthenticationUrlProvider(stepUpAuthenticationUrlProvider: () -> String): Builder {
            this.stepUpAuthenticationUrlProvider = stepUpAuthenticationUrlProvider
            return this
        }

        fun setTokenExchangeUrlProvider(tokenExchangeUrlProvider: () -> String): Builder {
            this.tokenExchangeUrlProvider = tokenExchangeUrlProvider
            return this
        }

        fun setTokenStorage(tokenStorage: TokenStorage): Builder {
            this.tokenStorage = tokenStorage
            return this
        }

        fun setTrackingLog(trackingLog: TrackingLog): Builder {
            this.trackingLog = trackingLog
            return this
        }
    }

    companion object {
        /**
         * The default value for the browser deny list, shared by all Builders.
         */
        private val excludedPackages = listOf("com.android.tv.frameworkpackagestubs")
        /**
         * The number of nonce characters written to tracking logs on success paths.
         */
        const val MAX_LENGTH_OF_TRACKING_NONCE = 4
    }

    /**
     * Logs a token change under the scenario's name. Each access token and nonce goes through
     * InternalCredential.create and toLogString before reaching trackingLog. The new token's nonce
     * is then validated for every scenario except RemoveToken.
     */
    private fun logTokenChange(oldToken: Token, newToken: Token, scenario: TokenChangeScenario) {
        trackingLog.log(
            scenario.name,
            mapOf(
                "oldAccessToken" to InternalCredential.toLogString(InternalCredential.create(oldToken.accessToken)),
                "oldNonce" to InternalCredential.toLogString(InternalCredential.create(oldToken.nonce)),
                "newAccessToken" to InternalCredential.toLogString(InternalCredential.create(newToken.accessToken)),
                "newNonce" to InternalCredential.toLogString(InternalCredential.create(newToken.nonce))
            )
        )

        if (scenario != TokenChangeScenario.RemoveToken) {
            validateToken(newToken)
        }
    }

    /**
     * Runs the nonce check on a token. Any Throwable is caught and logged under "validateToken",
     * so a failed check never interrupts the flow that stored the token.
     */
    private fun validateToken(token: Token) {
        try {
            accessTokenValidator.validateNonce(token)
        } catch (e: Throwable) {
            trackingLog.log(
                "validateToken",
                mapOf("error" to e.toString())
            )
        }
    }
}
