/*
 * Returns a primary and a secondary identifier, each read fresh from a replaceable provider; a
 * null provider yields a null identifier.
 */
package com.telvilia.mobile.logger

import android.content.Context

class SessionIdentifierManager(
    private var identifierProvider: IdentifierProvider?,
    private var fallbackProvider: IdentifierProvider?,
) {

    fun setPrimaryProvider(identifierProvider: IdentifierProvider?) {
        this.identifierProvider = identifierProvider
    }

    fun setSecondaryProvider(fallbackProvider: IdentifierProvider?) {
        this.fallbackProvider = fallbackProvider
    }

    fun getPrimaryIdentifier(): String? {
        return this.identifierProvider?.provide()
    }

    fun getSecondaryIdentifier(): String? {
        return this.fallbackProvider?.provide()
    }

    companion object {
        /**
         * By default both slots use separate ClientIdProvider objects backed by one shared
         * SessionIdentifierStore.
         */
        fun create(context: Context): SessionIdentifierManager {
            val identifierStore =
                SessionIdentifierStore(context)

            return SessionIdentifierManager(
                ClientIdProvider(identifierStore),
                ClientIdProvider(identifierStore)
            )
        }
    }

}
