/*
 * Bridges OkHttp's per-call event hooks to an HttpEventListener, so that listener need not depend
 * on OkHttp's Call type. Each overridden hook forwards its arguments straight through,
 * synchronously, within OkHttp's own callback.
 */
package com.telvilia.mobile.logger.network

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol

/**
 * Hands OkHttp's call stages on to an [HttpEventListener], without the call object.
 */
class OkHttpEventListenerAdapter(private val listener: HttpEventListener) : EventListener() {
    override fun callStart(call: Call) {
        listener.callStart()
    }

    override fun dnsStart(call: Call, domainName: String) {
        listener.dnsStart(domainName)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        listener.dnsEnd(domainName, inetAddressList)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        listener.connectStart(inetSocketAddress, proxy)
    }

    /**
     * The negotiated protocol, which may be null, is not passed on; the listener gets only the
     * address, the proxy and the IOException.
     */
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        listener.connectFailed(inetSocketAddress, proxy, ioe)
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        listener.connectEnd(inetSocketAddress, proxy)
    }

    /**
     * responseFailed and requestFailed stay separate, so the listener can tell a failure while
     * writing the request from one while reading the response.
     */
    override fun responseFailed(call: Call, ioe: IOException) {
        listener.responseFailed(ioe)
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        listener.requestFailed(ioe)
    }

    override fun callEnd(call: Call) {
        listener.callEnd()
    }
}
