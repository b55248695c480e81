/*
 * Watches HTTP responses for an authorization header and hands the token from it to Member, along
 * with a refresh flag and an optional token-binding value. onStart stores the request URL so that
 * onParse and the session check can attach it to their logs; the URL stays null until onStart has
 * run on this instance. The refresh flag is true when a present accessToken header has no value,
 * or when sessionKey and updateToken are both present and either one has no value.
 */
package com.telvilia.mobile.domain.member.login.common

import android.content.Context
import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.HttpRequest
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.platform.member.init.Member

class AuthorizationTokenUpdater<T>(private val context: Context) : Interceptor<T>() {
    /**
     * A missing accessToken key counts as not empty, so only a key that is present with a null or
     * empty value returns true.
     */
    private fun hasEmptyAccessToken(headers: Map<String, String>): Boolean {
        return if (UrlUtil.containsKeyIgnoreCase(headers, "accessToken")) {
            val token = UrlUtil.getParamIgnoreCase(headers, "accessToken")
            token.isNullOrEmpty()
        } else {
            false
        }
    }

    private fun needsTokenRefresh(headers: Map<String, String>): Boolean {
        return hasEmptyAccessToken(headers) || isSessionInvalid(headers)
    }

    /**
     * Both keys must be present. If either is missing, the session counts as valid, so sessionKey
     * "" with no updateToken header gives false.
     */
    private fun isSessionInvalid(headers: Map<String, String>): Boolean {
        return if (UrlUtil.containsKeyIgnoreCase(headers, "sessionKey")
            && UrlUtil.containsKeyIgnoreCase(headers, "updateToken")) {
            val sessionKey = UrlUtil.getParamIgnoreCase(headers, "sessionKey")
            val updateToken = UrlUtil.getParamIgnoreCase(headers, "updateToken")

            val isInvalid = sessionKey.isNullOrEmpty() || updateToken.isNullOrEmpty()

            // Logging happens only when Member.deprecateLegacyAuthToken is set; the returned value
            // does not depend on that flag.
            if (isInvalid && Member.deprecateLegacyAuthToken) {
                UnusedChecking.logCheckingUnused(
                    key = "sessionKey or updateToken is expired",
                    extra = mapOf(
                        "url" to url.toString(),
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

    /**
     * Holds the URL of the request most recently started through this instance, for use in the
     * expiry logs.
     */
    private var url: String? = null

    override fun onParse(code: Int, header: Map<String, String>, data: ByteArray, length: Long, httpRequestVO: HttpRequestVO) {
        // A response without an authorization header leaves the stored token unchanged.
        if (UrlUtil.containsKeyIgnoreCase(header, "authorization")) {
            val authorizationToken = UrlUtil.getParamIgnoreCase(header, "authorization")
            // An empty token is still passed to updateAuthorizationToken below; the expiry event
            // is logged only when Member.isLogin2 is true.
            if (authorizationToken.isNullOrEmpty() && Member.isLogin2) {
                logTokenExpire("access_token_expired", url)
            }

            // A null or empty token-binding value is passed on as null.
            val tokenBinding = UrlUtil.getParamIgnoreCase(header, "x-coupang-sec-token-binding")
            if (!tokenBinding.isNullOrEmpty()) {
                Member.updateAuthorizationToken(
                    context, authorizationToken, needsTokenRefresh(header), tokenBinding
                )
            } else {
                Member.updateAuthorizationToken(
                    context, authorizationToken, needsTokenRefresh(header), null
                )
            }
        }
    }

    override fun onStart(httpRequest: HttpRequest<*>?) {
        super.onStart(httpRequest)
        url = httpRequest?.requestVO?.url
    }
}
