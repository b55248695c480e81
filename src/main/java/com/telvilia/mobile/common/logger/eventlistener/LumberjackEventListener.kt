/*
 * Fans each HTTP event callback out to a list of listeners, so several watchers can observe one
 * call. Every override forwards the same arguments to each listener in list order.
 */
package com.telvilia.mobile.common.logger.eventlistener

import com.telvilia.mobile.logger.network.HttpEventListener

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

internal
/**
 * This instance keeps the list reference handed over by the factory. Listeners added to the
 * factory after create() therefore also receive events here.
 */
class LumberjackEventListener(
    private val listeners: List<HttpEventListener>
) : HttpEventListener() {

    override fun connectStart(inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        // Listeners are called one after another, and an exception thrown by one stops the rest
        // from getting the event.
        listeners.forEach { listener ->
            listener.connectStart(inetSocketAddress, proxy)
        }
    }

    override fun connectFailed(inetSocketAddress: InetSocketAddress, proxy: Proxy, ioe: IOException) {
        listeners.forEach { listener ->
            listener.connectFailed(inetSocketAddress, proxy, ioe)
        }
    }

    override fun connectEnd(inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        listeners.forEach { listener ->
            listener.connectEnd(inetSocketAddress, proxy)
        }
    }

    override fun dnsEnd(domainName: String, inetAddressList: List<InetAddress>) {
        listeners.forEach { listener ->
            listener.dnsEnd(domainName, inetAddressList)
        }
    }

    override fun dnsStart(domainName: String) {
        listeners.forEach { listener ->
            listener.dnsStart(domainName)
        }
    }

    override fun requestFailed(ioe: IOException) {
        listeners.forEach { listener ->
            listener.requestFailed(ioe)
        }
    }

    override fun responseFailed(ioe: IOException) {
        listeners.forEach { listener ->
            listener.responseFailed(ioe)
        }
    }

    override fun callStart() {
        listeners.forEach { listener ->
            listener.callStart()
        }
    }

    override fun callEnd() {
        listeners.forEach { listener ->
            listener.callEnd()
        }
    }
}
