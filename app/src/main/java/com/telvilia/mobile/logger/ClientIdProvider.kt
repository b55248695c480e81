/*
 * Supplies the client identifier by asking the session identifier store to return the existing one
 * or create it.
 */
package com.telvilia.mobile.logger

class ClientIdProvider (private val identifierStore: SessionIdentifierStore) : IdentifierProvider {

    override fun provide(): String? = identifierStore.getOrCreateClientId()
}
