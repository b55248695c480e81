/*
 * Wraps a SynchronizationNetwork built with UEParameter.retryTimeoutMs and forwards JSON POST
 * requests to it, returning whatever postJson returns.
 */
package com.telvilia.mobile.domain.advertising.logger

import com.telvilia.mobile.domain.advertising.network.SynchronizationNetwork
import javax.inject.Singleton

@Singleton
class BatchLoggingNetwork {
    private val synchronizationNetwork = SynchronizationNetwork(UEParameter.retryTimeoutMs)

    fun sendRequest(url: String, clazz: Class<*>, headerMap: Map<String, String>?, jsonBody: String): Any? {
        return synchronizationNetwork.postJson(url, clazz, headerMap, jsonBody)
    }
}
