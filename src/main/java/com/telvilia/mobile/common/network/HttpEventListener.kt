/*
 * Times the DNS lookup, connection setup and TLS handshake of an OkHttp call, then logs them as
 * one metric event when the call ends. Each start callback creates and starts a new stopwatch in a
 * field. The matching end callback stops that stopwatch, and callEnd reads all three. The fields
 * are never reset after callEnd, so the timings and domain belong to whatever calls last set them.
 */
package com.telvilia.mobile.common.network

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.schema.HttpRequestEventMetric
import com.telvilia.mobile.common.util.Stopwatch
import com.telvilia.mobile.common.util.StopwatchFactory
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

internal class HttpEventListener(private val stopwatchFactory: StopwatchFactory) : EventListener() {
    companion object {
        private fun logEventMetric(pageName: String, dnsStopwatch: Stopwatch?, connectStopwatch: Stopwatch?, tlsStopwatch: Stopwatch?) {
            // The connect span contains the secure-connect span, so TCP handshake time is connect
            // minus TLS. For example, connect 120 minus TLS 80 gives 40. It is null if either
            // stopwatch is missing, such as when there is no TLS or the connect failed.
            val tcpHandshakeTimeNano = if (connectStopwatch != null && tlsStopwatch != null) connectStopwatch.elapsedTime - tlsStopwatch.elapsedTime else null

            val event = HttpRequestEventMetric.Builder()
                    .setUrl(pageName)
                    .setDnsLookupTime(dnsStopwatch?.elapsedTime)
                    .setTcpConnectionTime(connectStopwatch?.elapsedTime)
                    .setTlsHandshakeTime(tlsStopwatch?.elapsedTime)
                    .setTcpHandshakeTime(tcpHandshakeTimeNano)
                    .build()

            FluentLogger.createEventBuilder()
                    .withModel(event)
                    .send()
        }
    }

    private var dnsStopwatch: Stopwatch? = null
    private var connectStopwatch: Stopwatch? = null
    private var tlsStopwatch: Stopwatch? = null

    /**
     * Set only in dnsEnd. If no DNS lookup runs, for example on a reused pooled connection, it
     * stays null and callEnd logs nothing.
     */
    private var domainName: String? = null

    override fun callEnd(call: Call) {
        domainName?.let {
            logEventMetric(it, dnsStopwatch, connectStopwatch, tlsStopwatch)
        }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        connectStopwatch?.stop()
    }

    /**
     * Clearing the stopwatch makes the metric leave out the connection and TCP handshake times. A
     * later connectStart for another route sets a new stopwatch.
     */
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) {
        connectStopwatch = null
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        stopwatchFactory.createStopwatch()
                .also {
                    it.start()
                    connectStopwatch = it
                }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        dnsStopwatch?.stop()
        // The looked-up host name is what the metric logs as its url, not the full request URL.
        this.domainName = domainName
    }

    override fun dnsStart(call: Call, domainName: String) {
        stopwatchFactory.createStopwatch()
                .also {
                    it.start()
                    dnsStopwatch = it
                }
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        tlsStopwatch?.stop()
    }

    override fun secureConnectStart(call: Call) {
        stopwatchFactory.createStopwatch()
                .also {
                    it.start()
                    tlsStopwatch = it
                }
    }
}
