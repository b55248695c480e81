/*
 * Keeps one Token as four SharedPreferences strings and guards every read and write with a
 * read-write lock. The setters and replaceAccessToken read the old token, compare it, save through
 * saveToken and then run the change callback, all under the write lock. The callback therefore
 * sees a consistent old and new pair. The preferences field must be assigned before any call.
 */
package com.telvilia.mobile.platform.coupanglogin

import android.content.SharedPreferences
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * SharedPreferences에 토큰을 저장하는 클래스입니다.
 */
internal class EncryptedTokenStorage : TokenStorage {
    companion object {
        private const val ACCESS_TOKEN_KEY = "ACCESS_TOKEN"
        private const val REFRESH_TOKEN_KEY = "REFRESH_TOKEN"
        private const val LEGACY_SESSION_KEY = "LEGACY_SESSION_INFO"
        private const val NONCE_KEY = "NONCE"
    }

    /**
     * The lock is reentrant, so getToken can take the read lock while a method already holds the
     * write lock.
     */
    private val lock = ReentrantReadWriteLock()
    private lateinit var preferences: SharedPreferences

    private fun saveToken(token: Token) {
        preferences.edit().apply {
            putString(ACCESS_TOKEN_KEY, token.accessToken)
            putString(REFRESH_TOKEN_KEY, token.refreshToken)
            // legacySessionInfo is stored as JSON text and parsed back into a map in getToken.
            putString(LEGACY_SESSION_KEY, JsonUtils.mapToJson(token.legacySessionInfo))
            putString(NONCE_KEY, token.nonce)
            // apply updates the in-memory preferences at once and writes them to disk later.
            apply()
        }
    }

    override fun getToken(): Token {
        lock.read {
            return Token(
                accessToken = preferences.getString(ACCESS_TOKEN_KEY, "") ?: "",
                refreshToken = preferences.getString(REFRESH_TOKEN_KEY, null),
                legacySessionInfo = JsonUtils.jsonToMap(preferences.getString(LEGACY_SESSION_KEY, null)),
                nonce = preferences.getString(NONCE_KEY, null)
            )
        }
    }

    override fun removeToken(onTokenChanged: (Token) -> Unit) {
        // The callback fires only when the stored token differs from Token(), and it receives the
        // old token.
        setToken(Token()) { oldToken, _ -> onTokenChanged(oldToken) }
    }

    @Throws(CoupangLoginTokenError.AccessTokenIsEmpty::class)
    override fun replaceAccessToken(newAccessToken: String, onTokenChanged: (Token, Token) -> Unit) {
        lock.write {
            val oldToken = getToken()

            if (oldToken.accessToken.isEmpty()) {
                throw CoupangLoginTokenError.AccessTokenIsEmpty
            }

            if (oldToken.accessToken == newAccessToken) {
                return
            }
            val newToken = oldToken.copy(accessToken = newAccessToken)
            saveToken(newToken)
            onTokenChanged(oldToken, newToken)
        }
    }

    override fun setToken(value: Token) {
        lock.write { saveToken(value) }
    }

    override fun setToken(newToken: Token, onTokenChanged: (Token, Token) -> Unit) {
        lock.write {
            val oldToken = getToken()
            if (oldToken == newToken) {
                return
            }
            saveToken(newToken)
            onTokenChanged(oldToken, newToken)
        }
    }
}
