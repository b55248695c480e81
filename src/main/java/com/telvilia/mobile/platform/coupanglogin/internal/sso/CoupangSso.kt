/*
 * Tracks one pending SSO login at a time. A start method stores the caller's callback, generates
 * fresh SSOData and launches the Coupang app through a view intent. Later,
 * exchangeAuthorizationCode takes the code the app returned and sends it to the token endpoint
 * with the stored state and code verifier, then reports to the stored callback through onSuccess,
 * onError or onCancel. Both start methods and the exchange read and write the same two fields of
 * this singleton. A start call must therefore come before the exchange, and each new start
 * replaces the pending callback.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.sso

import android.content.Context
import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.ErrorCode
import com.telvilia.mobile.platform.coupanglogin.SSOV2Exception
import com.telvilia.mobile.platform.coupanglogin.Token
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginConnectionBuilder
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchange
import com.telvilia.mobile.platform.coupanglogin.internal.dto.TokenExchangeRequest
import com.telvilia.mobile.platform.coupanglogin.internal.request.TokenExchangeRequestTask

/**
 * SSO 로그인 흐름을 관리하는 내부 객체입니다.
 */
internal object CoupangSso {

    /**
     * SSO 프로세스를 진행하는 동안 콜백을 임시로 저장합니다.
     */
    private var callback: CoupangLoginCallback<AuthorizationInfo, Exception>? = null

    /**
     * SSO 프로세스를 진행하는 동안 필요한 파라미터를 임시로 저장합니다.
     */
    private var ssoData: SSOData? = null

    /**
     * SSOv2 방식의 로그인을 시작합니다.
     */
    fun startSsoV2Login(
        context: Context,
        ssoRequestProperty: SsoRequestProperty,
        ssoCallback: CoupangLoginCallback<AuthorizationInfo, Exception>
    ) {
        // Any exception from generating the data, building the intent or starting the activity
        // goes to onError on the callback passed in, wrapped with ErrorCode.UNKNOWN.
        runCatching {
            callback = ssoCallback
            val newSsoData = SSOData.generate()

            context.startActivity(createSsoV2Intent(ssoRequestProperty, newSsoData))
            // The new data is stored only after startActivity returns, so a later exchange sends
            // this state and code verifier.
            ssoData = newSsoData
        }.onFailure { e ->
            ssoCallback.onError(SSOV2Exception(e.message, e, ErrorCode.UNKNOWN.code))
        }
    }

    /**
     * SSOv3 방식의 로그인을 시작합니다.
     */
    fun startSsoV3Login(
        context: Context,
        ssoRequestProperty: SsoRequestProperty,
        ssoCallback: CoupangLoginCallback<AuthorizationInfo, Exception>
    ) {
        // These are the same steps as the SSOv2 start; only the scheme of the intent differs.
        runCatching {
            callback = ssoCallback
            val newSsoData = SSOData.generate()

            context.startActivity(createSsoV3Intent(ssoRequestProperty, newSsoData))
            ssoData = newSsoData
        }.onFailure { e ->
            ssoCallback.onError(SSOV2Exception(e.message, e, ErrorCode.UNKNOWN.code))
        }
    }

    /**
     * SSO 를 통해서 전달받은 Authorization code 를 통해서 토큰을 교환합니다.
     */
    fun exchangeAuthorizationCode(
        tokenExchangeUrl: String,
        authorizationCode: String?,
        errorCode: String?,
        requestHeader: Map<String, String>,
        timeout: Int,
        isMatchedCallback: Boolean,
        callback: (Token) -> Unit
    ) {
        // The parameter named callback shadows the stored field, so the login callback is reached
        // through this@CoupangSso. A client mismatch is reported as a cancel, not an error.
        if (!isMatchedCallback) {
            this@CoupangSso.callback?.onCancel(
                CancelReason.Unknown(message = "No Matched ClientId")
            )
            return
        }

        // Without data from a start call there is no state or code verifier to send, so the login
        // is cancelled.
        val currentSsoData = ssoData ?: run {
            this@CoupangSso.callback?.onCancel(
                CancelReason.Unknown(message = "Lost SSOData")
            )
            return
        }

        // A null code means the app returned an error instead, and the errorCode it sent is passed
        // on in the exception.
        if (authorizationCode != null) {
            TokenExchangeRequestTask(
                tokenExchangeUrl,
                TokenExchangeRequest.Builder()
                    .setCode(authorizationCode)
                    .setState(currentSsoData.state)
                    .setCodeVerifier(currentSsoData.codeVerifier)
                    .build(),
                CoupangLoginConnectionBuilder(requestHeader, timeout),
                object : CoupangLoginCallback<TokenExchange, Exception> {
                    override fun onSuccess(result: TokenExchange) {
                        // Missing fields fall back. A missing accessToken becomes an empty string,
                        // and a missing nonce uses the one generated at start, then an empty
                        // string.
                        val token = Token(
                            result.accessToken ?: "",
                            legacySessionInfo = JsonUtils.toMap(result.legacySessionInfo),
                            nonce = result.nonce ?: ssoData?.nonce ?: ""
                        )
                        val authorizationInfo = AuthorizationInfo(
                            token,
                            JsonUtils.toMap(result.loginInfo)
                        )
                        // The token goes to the parameter callback first, then the full info,
                        // including login data, goes to the stored callback.
                        callback.invoke(token)
                        this@CoupangSso.callback?.onSuccess(authorizationInfo)
                    }

                    override fun onError(exception: Exception) {
                        this@CoupangSso.callback?.onError(exception)
                    }

                    override fun onCancel(reason: CancelReason?) {
                        this@CoupangSso.callback?.onCancel(reason = reason)
                    }
                },
            ).execute()
        } else {
            this@CoupangSso.callback?.onError(
                SSOV2Exception(
                    errorCode = errorCode
                )
            )
        }
    }
}
