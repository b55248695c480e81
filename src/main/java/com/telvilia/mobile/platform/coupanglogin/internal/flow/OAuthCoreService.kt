/*
 * Builds the OAuth authorization parameters and performs the token exchange, with one piece of
 * state shared between the two steps. createAuthInformation generates fresh PKCE, nonce and state
 * values and keeps them as the pending data. validStateAndExchangeToken checks the returned state
 * against that data, takes its code verifier, clears it and posts the exchange request. Because
 * the pending data is a single field, each new authorization request replaces the one before it,
 * so createAuthInformation must run before validStateAndExchangeToken for the same login.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangAuthInformation
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.Token
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.RequestProperty
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchange
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchangeRequest
import com.telvilia.mobile.platform.coupanglogin.internal.dto.UnifiedAuthData
import com.telvilia.mobile.platform.coupanglogin.internal.request.TokenExchangeRequestTask
import net.openid.appauth.connectivity.ConnectionBuilder

object OAuthCoreService {

    /**
     * Set by createAuthInformation and cleared once an exchange starts; null means no
     * authorization is waiting to be exchanged.
     */
    private var pendingAuthData: UnifiedAuthData? = null

    fun getPendingAuthData(): UnifiedAuthData? = pendingAuthData

    fun createAuthInformation(property: RequestProperty): CoupangAuthInformation {
        val unifiedAuthData = UnifiedAuthData.create().also { pendingAuthData = it }
        return CoupangAuthInformation(
            clientId = property.clientId,
            service = property.service,
            audience = property.audience,
            callbackUrl = property.callbackUrl,
            scope = property.scope,
            maxAge = property.maxAge,
            responseType = "code",
            codeChallengeMethod = unifiedAuthData.codeChallengeMethod,
            codeChallenge = unifiedAuthData.codeChallenge,
            nonce = unifiedAuthData.nonce,
            state = unifiedAuthData.state,
            appId = "ANDROID_APP",
            clientInfo = property.clientInfo,
            extraParams = property.extraParameters,
            logInfo = property.logInfo,
            idTokenHintNonce = ""
        )
    }

    fun validStateAndExchangeToken(
        tokenExchangeUrl: String,
        authorizationCode: String,
        state: String,
        connectionBuilder: ConnectionBuilder,
        callback: CoupangLoginCallback<AuthorizationInfo, Exception>,
        tokenStorageCallback: (token: Token) -> Unit
    ) {
        // Read before the pending data is cleared below, so the success handler can still use it
        // as a nonce fallback.
        val codeChallenge = pendingAuthData?.codeChallenge
        // If nothing is pending, the non-null state never equals null, so this also rejects a
        // repeated or unexpected redirect.
        if (state != pendingAuthData?.state) {
            val exception = RuntimeException("No matched state")
            // Validation failures here are reported as cancels with an Error reason, not through
            // onError.
            callback.onCancel(CancelReason.Error("No Matched State"))
            Logger.error(exception, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
            return
        }

        val codeVerifier = pendingAuthData?.codeVerifier
        if (codeVerifier == null) {
            val exception = RuntimeException("No Stored Code Verifier")
            callback.onCancel(CancelReason.Error("No Stored Code Verifier"))
            Logger.error(exception, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
            return
        }
        Logger.info("start exchange token")
        // Clearing before the request lets each pending state be exchanged only once; a second
        // redirect with the same state then fails the state check.
        pendingAuthData = null
        val tokenExchangeTask = TokenExchangeRequestTask(
            tokenExchangeUrl,
            TokenExchangeRequest.Builder()
                .setCode(authorizationCode)
                .setState(state)
                .setCodeVerifier(codeVerifier)
                .build(),
            connectionBuilder,
            object : CoupangLoginCallback<TokenExchange, Exception> {
                override fun onSuccess(data: TokenExchange) {
                    // Only the last four characters are logged: nonce abcd1234 logs 1234, and a
                    // missing nonce logs null.
                    val nonceText = data.nonce ?: "null"
                    val maskedNonce = nonceText.takeLast(4)
                    Logger.event(
                        message = "unified flow exchange token: success",
                        extra = mapOf("nonce" to maskedNonce)
                    )
                    // A missing access token becomes an empty string rather than failing the
                    // login.
                    val token = Token(
                        accessToken = data.accessToken ?: "",
                        sessionInfo = JsonUtils.toMap(data.legacySessionInfo),
                        // 응답에 nonce가 없으면 저장된 codeChallenge를 nonce로 사용
                        nonce = data.nonce ?: codeChallenge ?: ""
                    )

                    val loginInfo =
                        AuthorizationInfo(
                            token = token,
                            socialLoginInfo = JsonUtils.toMap(data.loginInfo)
                        )
                    // Storage is invoked before the caller hears of success, so a caller reacting
                    // to onSuccess runs after tokenStorageCallback has returned.
                    tokenStorageCallback(token)
                    callback.onSuccess(loginInfo)
                }

                override fun onCancel(reason: CancelReason?) {
                    val exception = RuntimeException("exchange token canceled, ${reason?.toString()}")
                    Logger.error(exception, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
                    callback.onCancel(reason)
                }

                override fun onError(exception: Exception) {
                    Logger.error(exception, TrackingLog.ErrorCategory.TOKEN_EXCHANGE)
                    callback.onError(exception)

                }

            })
        tokenExchangeTask.execute()
    }
}
