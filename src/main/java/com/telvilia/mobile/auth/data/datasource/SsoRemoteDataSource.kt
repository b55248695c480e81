/*
 * Talks to the SSO backend to validate a redirect URI and to get an authorization code through
 * three endpoint variants. Each public request method turns its request DTO into a parameter map
 * with a private builder. It then posts the map through the injected network client, always with
 * the secure flag and a 15_000 timeout value, and maps the typed JSON reply into a plain DTO with
 * one of the parse functions. A parse function that finds a failed response throws, and RxJava
 * turns that into an error on the returned Single instead of a value. The V3 call reports failures
 * with its own AuthNException; the other calls use ApiErrorException.
 */
package com.telvilia.mobile.auth.data.datasource

import com.telvilia.mobile.auth.data.dto.AuthorizationCodeResponse
import com.telvilia.mobile.auth.data.dto.CheckRedirectUrlValidnessRequest
import com.telvilia.mobile.auth.data.dto.CheckRedirectUrlValidnessResponse
import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeRequest
import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeV2Request
import com.telvilia.mobile.auth.data.dto.JsonAuthResponse
import com.telvilia.mobile.auth.data.dto.JsonAuthorizationCodeResponse
import com.telvilia.mobile.auth.data.dto.JsonCheckRedirectUrlValidnessResponse
import com.telvilia.mobile.auth.data.dto.extractErrorCode
import com.telvilia.mobile.auth.data.dto.extractErrorMessage
import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginResponseType
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.isSuccess

import io.reactivex.rxjava3.core.Single

/**
 * Holds no state apart from the injected network client, so every call builds a fresh request and
 * map.
 */
class SsoRemoteDataSource(private val coupangNetwork: CoupangNetwork) : SsoDataSource {

    /**
     * Posts clientId, redirectUri and market to the validation endpoint. A failed envelope becomes
     * an ApiErrorException; a successful one yields the server's code and message, which callers
     * can test with isInvalidRedirectUri.
     */
    override fun checkRedirectUriValidness(requestData: CheckRedirectUrlValidnessRequest): Single<CheckRedirectUrlValidnessResponse> {
        val requestParams = buildCheckRedirectUrlValidnessParams(requestData)
        return coupangNetwork.post(REDIRECT_VALIDNESS_PATH, JsonCheckRedirectUrlValidnessResponse::class.java)
                .secure(true)
                .timeout(15_000)
                .params(requestParams)
                .build()
                .toSingle()
                .map(::parseCheckRedirectUrlValidnessResponse)
    }

    /**
     * Sends the flat login-challenge parameters and returns the authorization code, callback URL
     * and nonce from the response data.
     */
    override fun getAuthorizationCode(requestData: GetAuthorizationCodeRequest): Single<AuthorizationCodeResponse> {
        val requestParams = buildGetAuthorizationCodeParams(requestData)
        return coupangNetwork.post(GET_AUTHORIZATION_CODE_PATH, JsonAuthorizationCodeResponse::class.java)
                .secure(true)
                .timeout(15_000)
                .params(requestParams)
                .build()
                .toSingle()
                .map(::parseAuthorizationCodeResponse)
    }

    /**
     * Sends every V2 field flat at the top level and parses the same JSON response type as the V1
     * call.
     */
    override fun getAuthorizationCodeV2(requestData: GetAuthorizationCodeV2Request): Single<AuthorizationCodeResponse> {
        val requestParams = buildGetAuthorizationCodeV2Params(requestData)
        return coupangNetwork.post(GET_AUTHORIZATION_CODE_V2_PATH, JsonAuthorizationCodeResponse::class.java)
                .secure(true)
                .timeout(15_000)
                .params(requestParams)
                .build()
                .toSingle()
                .map(::parseAuthorizationCodeResponse)
    }

    /**
     * Takes the same V2 request as getAuthorizationCodeV2, but posts it nested under
     * ssoCredentials with fixed common parameters. It reads a JsonAuthResponse, so errors surface
     * as AuthNException rather than ApiErrorException.
     */
    override fun getAuthorizationCodeV3(requestData: GetAuthorizationCodeV2Request): Single<AuthorizationCodeResponse> {
        val requestParams = buildSsoCredentialsParams(requestData)
        return coupangNetwork.post(GET_AUTHORIZATION_CODE_V3_PATH, JsonAuthResponse::class.java)
                .secure(true)
                .timeout(15_000)
                .params(requestParams)
                .build()
                .toSingle()
                .map(::parseAuthNResponse)
    }

    private fun buildGetAuthorizationCodeParams(request: GetAuthorizationCodeRequest): Map<String, Any?> {
        return mapOf(
                PARAM_LOGIN_CHALLENGE to request.loginChallenge,
                PARAM_LOGIN_SESSION_ID to request.loginSessionId,
                PARAM_SERVICE to request.service,
                PARAM_PCID to request.clientPcid
        )
    }

    /**
     * Maps each V2 field one-to-one onto a top-level key; buildSsoCredentialsParams nests these
     * same entries under ssoCredentials.
     */
    private fun buildGetAuthorizationCodeV2Params(request: GetAuthorizationCodeV2Request): Map<String, Any?> {
        return mapOf(
                PARAM_PLATFORM to request.platform,
                PARAM_CLIENT_INFO to request.clientInfo,
                PARAM_EXTRA_PARAMETERS to request.extraParameters,
                PARAM_STATE to request.state,
                PARAM_AUDIENCE to request.audience,
                PARAM_SCOPE to request.scope,
                PARAM_REDIRECT_URI to request.redirectUri,
                PARAM_NONCE to request.nonce,
                PARAM_CLIENT_ID to request.clientId,
                PARAM_CODE_CHALLENGE_METHOD to request.codeChallengeMethod,
                PARAM_CODE_CHALLENGE to request.codeChallenge,
                PARAM_PLATFORM to request.platform
        )
    }

    private fun buildCheckRedirectUrlValidnessParams(request: CheckRedirectUrlValidnessRequest): Map<String, Any?> {
        return mapOf(
                PARAM_CLIENT_ID to request.clientId,
                PARAM_REDIRECT_URI to request.redirectUri,
                PARAM_MARKET to request.market
        )
    }

    /**
     * Builds a two-level body. ssoCredentials holds the V2 fields. commonParams sets easy login
     * off, remember-me on and signup off, and reuses state as the login session id. loginMethod
     * and market sit at the top level.
     */
    private fun buildSsoCredentialsParams(request: GetAuthorizationCodeV2Request): Map<String, Any?> {
        return mapOf(
                PARAM_SSO_CREDENTIALS_KEY to mapOf(
                        PARAM_PLATFORM to request.platform,
                        PARAM_CLIENT_INFO to request.clientInfo,
                        PARAM_EXTRA_PARAMETERS to request.extraParameters,
                        PARAM_STATE to request.state,
                        PARAM_AUDIENCE to request.audience,
                        PARAM_SCOPE to request.scope,
                        PARAM_REDIRECT_URI to request.redirectUri,
                        PARAM_NONCE to request.nonce,
                        PARAM_CLIENT_ID to request.clientId,
                        PARAM_CODE_CHALLENGE_METHOD to request.codeChallengeMethod,
                        PARAM_CODE_CHALLENGE to request.codeChallenge,
                        PARAM_PLATFORM to request.platform
                ),
                PARAM_COMMON_PARAMS to mapOf(
                        PARAM_ENABLE_EASY_LOGIN_KEY to PARAM_ENABLE_EASY_LOGIN_VALUE,
                        PARAM_REMEMBER_ME_KEY to PARAM_REMEMBER_ME_VALUE,
                        PARAM_SIGNUP_KEY to PARAM_SIGNUP_VALUE,
                        PARAM_LOGIN_SESSION_ID to request.state
                ),
                PARAM_LOGIN_METHOD to PARAM_SIGN_IN_WITH_COUPANG,
                PARAM_MARKET to request.market
        )
    }

    /**
     * Throws with the envelope's rMessage when isSuccess is false. Otherwise it copies code and
     * message from rData, so a null rData gives a response with both fields null.
     */
    fun parseCheckRedirectUrlValidnessResponse(response: JsonCheckRedirectUrlValidnessResponse): CheckRedirectUrlValidnessResponse {
        if (!response.isSuccess()) {
            throw ApiErrorException(response.rMessage)
        }

        val data = response.rData
        return CheckRedirectUrlValidnessResponse(
                data?.code,
                data?.message
        )
    }

    /**
     * Uses the same envelope check as the redirect parser; a successful envelope with a null rData
     * yields a response whose three fields are all null.
     */
    fun parseAuthorizationCodeResponse(response: JsonAuthorizationCodeResponse): AuthorizationCodeResponse {
        if (!response.isSuccess()) {
            throw ApiErrorException(response.rMessage)
        }

        val data = response.rData
        return AuthorizationCodeResponse(
                data?.authorizationCode,
                data?.callbackUrl,
                data?.nonce
        )
    }

    /**
     * Both the outer envelope and the inner rData must report success. If either one fails, the
     * thrown AuthNException takes its code and message from rData first and falls back to the
     * envelope's rCode and rMessage.
     */
    @Throws(AuthNException::class)
    fun parseAuthNResponse(response: JsonAuthResponse): AuthorizationCodeResponse {
        if (!response.isSuccess() || !response.rData.isSuccess()) {
            throw AuthNException(response.extractErrorCode(), response.extractErrorMessage())
        }
        // Only an AUTHORIZATION_CODE result carries a code; any other result type yields empty values.
        val code = response.rData?.data
                ?.takeIf { it.resultType == LoginResponseType.AUTHORIZATION_CODE.value }
                ?.authorizationCode

        // The nonce is not read here, so it stays at its null default. For example, a successful
        // reply whose resultType is not AUTHORIZATION_CODE returns a response with all three
        // fields null.
        return AuthorizationCodeResponse(
                code?.authorizationCode,
                code?.callbackUrl
        )
    }

    /**
     * The exception message embeds both values, so a null code or message shows up as the text
     * null.
     */
    class AuthNException(val code: String?, val msg: String?) : Exception("AuthN login returns code - $code, message - $msg")

    /**
     * Holds the endpoint paths and request keys; the easy-login, remember-me and signup flags are
     * sent as string values, not booleans.
     */
    companion object {
        private const val REDIRECT_VALIDNESS_PATH = "/modular/v1/endpoints/12784/ssoParameters/action/validate"
        private const val GET_AUTHORIZATION_CODE_PATH = "/modular/v1/endpoints/12727/getAuthorizationCode"
        private const val GET_AUTHORIZATION_CODE_V2_PATH = "/modular/v1/endpoints/12742/api/v2/authFlow/action/getAuthorizationCode"
        private const val GET_AUTHORIZATION_CODE_V3_PATH = "/modular/v1/endpoints/12783/authenticate/login"

        private const val PARAM_LOGIN_CHALLENGE = "loginChallenge"
        private const val PARAM_LOGIN_SESSION_ID = "loginSessionId"
        private const val PARAM_SERVICE = "service"
        private const val PARAM_PCID = "pcid"

        private const val PARAM_PLATFORM = "platform"
        private const val PARAM_CLIENT_INFO = "clientInfo"
        private const val PARAM_EXTRA_PARAMETERS = "extraParameters"
        private const val PARAM_STATE = "state"
        private const val PARAM_AUDIENCE = "audience"
        private const val PARAM_SCOPE = "scope"
        private const val PARAM_REDIRECT_URI = "redirectUri"
        private const val PARAM_NONCE = "nonce"
        private const val PARAM_CLIENT_ID = "clientId"
        private const val PARAM_CODE_CHALLENGE_METHOD = "codeChallengeMethod"
        private const val PARAM_CODE_CHALLENGE = "codeChallenge"

        private const val PARAM_SSO_CREDENTIALS_KEY = "ssoCredentials"
        private const val PARAM_COMMON_PARAMS = "commonParams"
        private const val PARAM_MARKET = "market"
        private const val PARAM_ENABLE_EASY_LOGIN_KEY = "enableEasyLogin"
        private const val PARAM_ENABLE_EASY_LOGIN_VALUE = "false"
        private const val PARAM_REMEMBER_ME_KEY = "rememberMe"
        private const val PARAM_REMEMBER_ME_VALUE = "true"
        private const val PARAM_SIGNUP_KEY = "signup"
        private const val PARAM_SIGNUP_VALUE = "false"
        private const val PARAM_SIGN_IN_WITH_COUPANG = "SIGN_IN_WITH_COUPANG"
        private const val PARAM_LOGIN_METHOD = "loginMethod"
    }
}
