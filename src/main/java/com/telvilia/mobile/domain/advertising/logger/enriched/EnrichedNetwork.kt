/*
 * Sends protobuf POST requests through a SynchronizationNetwork and returns whatever postProtobuf
 * returns, typed as Any?.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched

import com.telvilia.mobile.domain.advertising.logger.UEParameter
import com.telvilia.mobile.domain.advertising.network.SynchronizationNetwork
import com.google.protobuf.MessageLite
import com.google.protobuf.Parser
import javax.inject.Singleton

@Singleton
class EnrichedNetwork() {
    /**
     * The retry timeout is read from UEParameter once, when this object is built.
     */
    private val network = SynchronizationNetwork(UEParameter.retryTimeoutMs)

    fun sendRequest(url: String, headers: Map<String, String>?, body: MessageLite, responseParser: Parser<*>): Any? {
        return network.postProtobuf(url, headers, body, responseParser)
    }
}
