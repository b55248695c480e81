/*
 * Replaces the Authorization header of requests that already carry one with a Bearer token from
 * the provider. It also adds a token-binding header holding the token's nonce; requests without
 * the header go through unchanged.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.platform.member.cache.OAuthToken
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 인증을 위한 Authorization 헤더 Bearer 값 설정
 */
class AuthorizationInterceptor(private val authTokenProvider: () -> OAuthToken) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // With the flag on, the provider is skipped for header-less requests. With it off, the
        // provider runs for every request, although its token is used only when the header exists.
        if (CommonFeatureFlag.isAuthBypassAbTrackingEnabled()) {
            val hasAuth = !request.header("Authorization").isNullOrEmpty()
            if (!hasAuth) {
                // Without an Authorization header the token provider is not called.
                return chain.proceed(request)
            }
        }

        with(authTokenProvider()) {
            // For example, a present header and the token "abc" give "Bearer abc", while an empty
            // token leaves the request exactly as it came.
            if (accessToken.isNotEmpty() && !request.header("Authorization").isNullOrEmpty()) {
                return chain.proceed(request.newBuilder()
                        .header("Authorization", "Bearer $accessToken")
                        .header("x-coupang-sec-token-binding", nonce)
                        .build()
                )
            }
        }

        return chain.proceed(request)
    }
}
