/*
 * Adapts the login library's TokenStorage contract onto MemberInfoCache by converting between its
 * nullable Token and the cache's OAuthToken. Null fields are stored as empty strings, and reads
 * return the cached strings as they are. The two methods that take onTokenChanged go through the
 * cache's atomic operations. Their callbacks stamp the last access-token issue time from
 * timeProvider when the new access token is non-empty, then pass both tokens to the caller as
 * Token. The single-argument setToken writes without a callback and records no issue time.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.Token
import com.telvilia.mobile.platform.coupanglogin.TokenStorage
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.cache.OAuthToken
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider

/**
 * [TokenStorage] backed by [MemberInfoCache].
 * Whenever a non-empty access token is stored, its issue time is recorded.
 */
class TokenStorageImpl(
    private val memberInfoCache: MemberInfoCache,
    private val timeProvider: TimeProvider = TimeProvider { System.currentTimeMillis() }
) : TokenStorage {
    override fun setToken(value: Token) {
        memberInfoCache.setToken(
            token = OAuthToken(
                accessToken = value.accessToken.orEmpty(),
                nonce = value.nonce.orEmpty(),
                refreshToken = value.refreshToken.orEmpty()
            )
        )
    }

    override fun getToken(): Token =
        memberInfoCache.getToken().let { token ->
            Token(
                accessToken = token.accessToken,
                refreshToken = token.refreshToken,
                nonce = token.nonce
            )
        }

    // The cache hands the lambda two OAuthToken values, treated as old and new. Whatever
    // setTokenAtomic returns is returned as is.
    override fun setToken(newToken: Token, onTokenChanged: (Token, Token) -> Unit) =
        memberInfoCache.setTokenAtomic(
            token = OAuthToken(
                accessToken = newToken.accessToken.orEmpty(),
                nonce = newToken.nonce.orEmpty(),
                refreshToken = newToken.refreshToken.orEmpty()
            )
        ) { oldOAuthToken: OAuthToken,
            newOAuthToken: OAuthToken ->
            onTokenReplaced(
                onTokenChanged = onTokenChanged,
                oldOAuthToken = oldOAuthToken,
                newOAuthToken = newOAuthToken
            )
        }

    // Only the access token goes to the cache. The old and new OAuthToken it passes back get the
    // same stamping and conversion as a full replace, so a non-empty replacement updates the issue
    // time.
    override fun replaceAccessToken(newAccessToken: String, onTokenChanged: (Token, Token) -> Unit) =
        memberInfoCache.replaceAccessTokenAtomic(newAccessToken) { oldOAuthToken, newOAuthToken ->
            onAccessTokenReplaced(
                onTokenChanged = onTokenChanged,
                oldOAuthToken = oldOAuthToken,
                newOAuthToken = newOAuthToken
            )
        }

    // Clears by storing Token() through the atomic overload, so any null field is stored as an
    // empty string. Only the replaced token is reported. When Token() carries no access token, no
    // issue time is stamped.
    override fun removeToken(onTokenChanged: (Token) -> Unit) {
        setToken(Token()) { oldToken: Token, _: Token ->
            onTokenChanged(oldToken)
        }
    }

    private fun onTokenReplaced(
        onTokenChanged: (Token, Token) -> Unit,
        oldOAuthToken: OAuthToken,
        newOAuthToken: OAuthToken
    ) {
        // Stamped before the callback, so the cache already holds the new time when onTokenChanged
        // runs. An empty access token leaves the previous time in place.
        if (newOAuthToken.accessToken.isNotEmpty()) {
            memberInfoCache.setLastAccessTokenIssueTime(timeProvider.getCurrentTimeInMillis())
        }
        onTokenChanged(
            oldOAuthToken.toToken(),
            newOAuthToken.toToken()
        )
    }

    private fun onAccessTokenReplaced(
        onTokenChanged: (Token, Token) -> Unit,
        oldOAuthToken: OAuthToken,
        newOAuthToken: OAuthToken
    ) {
        if (newOAuthToken.accessToken.isNotEmpty()) {
            memberInfoCache.setLastAccessTokenIssueTime(timeProvider.getCurrentTimeInMillis())
        }
        onTokenChanged(
            oldOAuthToken.toToken(),
            newOAuthToken.toToken()
        )
    }

    private companion object {
        /**
         * Copies fields as they are; empty strings are not turned back into nulls.
         */
        private fun OAuthToken.toToken() =
            Token(
                accessToken = this.accessToken,
                refreshToken = this.refreshToken,
                nonce = this.nonce
            )
    }
}
