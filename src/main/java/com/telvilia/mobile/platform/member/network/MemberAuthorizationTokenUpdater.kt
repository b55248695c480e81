/*
 * Watches responses for an authorization header and hands the new token to Member. The request
 * proceeds first, and only the response headers are read. When authorization is present, Member
 * gets that token, the token-binding header and a flag telling whether token fields came back
 * empty.
 */
package com.telvilia.mobile.platform.member.network

import android.content.Context
import com.telvilia.mobile.platform.member.init.Member
import okhttp3.Interceptor
import okhttp3.Response

internal class MemberAuthorizationTokenUpdater(private val context: Context) : Interceptor {
    private fun isAccessTokenMissing(headers: Map<String, List<String>>): Boolean {
        // An absent accessToken key counts as not missing; only a key that is present with no
        // values returns true.
        if (headers.contains("accessToken")) {
            return headers["accessToken"].isNullOrEmpty()
        }
        return false
    }

    private fun isSessionOrUpdateTokenMissing(headers: Map<String, List<String>>): Boolean {
        // Only checked when both keys are present; then either one without a value counts as missing
        if (!headers.contains("sessionKey")|| !headers.contains("updateToken")) {
            return  false
        }
        return headers["sessionKey"].isNullOrEmpty() || headers["updateToken"].isNullOrEmpty()
    }

    private fun needsTokenUpdate(headers: Map<String, List<String>>): Boolean {
        return isAccessTokenMissing(headers) || isSessionOrUpdateTokenMissing(headers)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The headers come from the response, so this runs after the server replies, and the
        // response is returned unchanged.
        val response = chain.proceed(request)
        val headers: Map<String, List<String>> = response.headers.toMultimap()
        if (headers.containsKey("authorization")) {
            val updatedToken = response.header("authorization")
            val visitorTokenInfo = response.header("x-coupang-sec-token-binding")
            Member.updateAuthorizationToken(context, updatedToken, needsTokenUpdate(headers), visitorTokenInfo)
        }
        return response
    }
}
