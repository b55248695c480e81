/*
 * Returns the client id held by the given SessionIdentifierStore whenever asked.
 */
package com.telvilia.mobile.klogger

import com.telvilia.mobile.logger.IdentifierProvider

internal class ClientIdProvider(private val identifierStore: SessionIdentifierStore) :
    IdentifierProvider {
    override fun provide(): String? = identifierStore.getClientId()
}
