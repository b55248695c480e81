/*
 * Inspects each OkHttp response after the request proceeds. When an authorization header is
 * present, it hands that token to Member together with a refresh flag and an optional
 * token-binding value. The refresh flag comes from accessToken and session header checks applied
 * to the response's header multimap, using plain map key lookups. The response itself is returned
 * unchanged.
 */
package com.telvilia.mobile.domain.member.login.common

import android.content.Context
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.platform.member.init.Member
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * okhttp 의 response 에서 사용할 수 있는 token updator
 */
class OkHttpAuthorizationTokenUpdater(private val context: Context) : Interceptor {

    /**
     * The emptiness check is on the list of values for the header, not on a single string.
     */
    private fun hasEmptyAccessToken(headers: Map<String, List<String>>): Boolean {
        return if (headers.containsKey("accessToken")) {
            val token = headers["accessToken"]
            token.isNullOrEmpty()
        } else {
            false
        }
    }

    private fun needsTokenRefresh(headers: Map<String, List<String>>): Boolean {
        return hasEmptyAccessToken(headers) || isSessionInvalid(headers)
    }

    private fun isSessionInvalid(headers: Map<String, List<String>>): Boolean {
        // Both headers must exist before any check is made. Then either value list being null or
        // empty marks the session invalid, and logging follows only when the legacy token is
        // deprecated.
        return if (headers.containsKey("sessionKey") && headers.containsKey("updateToken")) {
            val sessionKey = headers["sessionKey"]
            val updateToken = headers["updateToken"]

            val isInvalid = sessionKey.isNullOrEmpty() || updateToken.isNullOrEmpty()

            if (isInvalid && Member.deprecateLegacyAuthToken()) {
                UnusedChecking.logCheckingUnused(
                    message = "sessionKey or updateToken is expired",
                    extras = mapOf(
                        "isSessionKeyNullOrEmpty" to sessionKey.isNullOrEmpty().toString(),
                        "isUpdateTokenNullOrEmpty" to updateToken.isNullOrEmpty().toString(),
                    )
                )
            }

            isInvalid
        } else {
            false
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request()
        // The request is sent first, and all token handling works on the returned response without
        // changing the request.
        val response = chain.proceed(requestBuilder)
        val multipleValueHeaders = response.headers.toMultimap()
        // Without an authorization header, Member is not updated.
        if (multipleValueHeaders.containsKey("authorization")) {
            // Headers.get matches the name case-insensitively and returns the last value for it,
            // or null.
            val authorizationToken = response.headers["authorization"]
            if (authorizationToken.isNullOrEmpty() && Member.isLogin2) {
                // The full request URL is passed, and logTokenExpire strips its query before
                // logging.
                logTokenExpire("access_token_expired", requestBuilder.url.toString())
            }

            // Null or empty binding values are forwarded to Member as null.
            val tokenBinding = response.headers["x-coupang-sec-token-binding"]
            if (!tokenBinding.isNullOrEmpty()) {
                Member.updateAuthorizationToken(context, authorizationToken, needsTokenRefresh(multipleValueHeaders), tokenBinding)
            } else {
                Member.updateAuthorizationToken(context, authorizationToken, needsTokenRefresh(multipleValueHeaders), null)
            }
        }
        return response
    }
}
