/*
 * Keeps the current Token in memory only, starting from an empty Token(). setToken and
 * replaceAccessToken store the new value first and then report the old and new tokens to the
 * callback. removeToken resets the value to an empty Token().
 */
package com.telvilia.mobile.platform.coupanglogin.internal

import com.telvilia.mobile.platform.coupanglogin.Token
import com.telvilia.mobile.platform.coupanglogin.TokenStorage

internal class PlainTokenStorage : TokenStorage {
    override var token: Token = Token()

    override fun setToken(newToken: Token, onTokenChanged: (Token, Token) -> Unit) {
        val oldToken = token
        token = newToken
        // The callback runs after the assignment, so reading token inside it already returns
        // newToken.
        onTokenChanged(oldToken, newToken)
    }

    override fun replaceAccessToken(newAccessToken: String, onTokenChanged: (Token, Token) -> Unit) {
        val oldToken = token
        // copy keeps every other field of the old token and changes only accessToken.
        val newToken = oldToken.copy(accessToken = newAccessToken)
        token = newToken
        onTokenChanged(oldToken, newToken)
    }

    override fun removeToken(onTokenChanged: (Token) -> Unit) {
        token = Token()
    }
}
