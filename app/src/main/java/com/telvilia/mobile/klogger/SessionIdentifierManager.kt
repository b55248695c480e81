/*
 * Holds two replaceable identifier providers and asks each for a value on every call, without
 * caching. A getter returns null while its provider is null.
 */
package com.telvilia.mobile.klogger

import android.content.Context
import com.telvilia.mobile.logger.IdentifierProvider

class SessionIdentifierManager (
    private var primaryProvider: IdentifierProvider?,
    private var secondaryProvider: IdentifierProvider?
) {
    fun setPrimaryProvider(provider: IdentifierProvider?) {
        this.primaryProvider = provider
    }

    fun setSecondaryProvider(provider: IdentifierProvider?) {
        this.secondaryProvider = provider
    }

    fun getPrimaryIdentifier(): String? {
        return primaryProvider?.provide()
    }

    fun getSecondaryIdentifier(): String? {
        return secondaryProvider?.provide()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): SessionIdentifierManager {
            val sessionIdentifierStore = SessionIdentifierStore(context)
            return SessionIdentifierManager(
                ClientIdProvider(sessionIdentifierStore),
                null
            )
        }
    }
}
