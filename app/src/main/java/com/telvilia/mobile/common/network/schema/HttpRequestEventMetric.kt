/*
 * Describes one HTTP request performance event for the logger as a SchemaModel. The Builder
 * collects the URL and timing values, and build hands them, along with the builder's extra map, to
 * the private constructor. Reading mandatory then writes fixed labels and these values into one
 * map and returns it. The id and version are fixed per class.
 */
package com.telvilia.mobile.common.network.schema

import com.telvilia.mobile.logger.SchemaModel

class HttpRequestEventMetric private constructor(
    private val pageName: String?,
    private val url: String?,
    private val dnsLookupTime: Long?,
    private val tcpConnectionTime: Long?,
    private val tlsHandshakeTime: Long?,
    private val tcpHandshakeTime: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Constant event id that the id getter returns unchanged; every instance reports the same
    // value.
    private val eventId: String = "11707"
    private val schemaVersion: String = "3"

    override val id: String
        get() {
            return eventId
        }

    override val version: String
        get() {
            return schemaVersion
        }

    // Each read writes into the same mandatoryValues map and returns that map, not a copy, so it
    // always overwrites these keys. Keys a caller adds to the returned map survive later reads. A
    // null timing is stored as a key with a null value.
    override val mandatory: MutableMap<String, Any?>
        get() {
            val mandatory = mandatoryValues
            mandatory["domain"] = "app"
            mandatory["logCategory"] = "system"
            mandatory["logType"] = "performance"
            mandatory["pageName"] = pageName
            mandatory["eventName"] = "http_request"
            mandatory["url"] = url
            mandatory["dnsLookupTime"] = dnsLookupTime
            mandatory["tcpConnectionTime"] = tcpConnectionTime
            mandatory["tlsHandshakeTime"] = tlsHandshakeTime
            mandatory["tcpHandshakeTime"] = tcpHandshakeTime

            return mandatory
        }

    // Being a data class, copy passes the same extra map instance along. pageName has no setter,
    // so it can only be given as a constructor argument, for example Builder(pageName = "home").
    data class Builder(
        private var pageName: String? = null,
        private var url: String? = null,
        private var dnsLookupTime: Long? = null,
        private var tcpConnectionTime: Long? = null,
        private var tlsHandshakeTime: Long? = null,
        private var tcpHandshakeTime: Long? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Every call passes this builder's one extra map, so objects built from the same builder
        // share it.
        fun build(): HttpRequestEventMetric {
            return HttpRequestEventMetric(
                pageName,
                url,
                dnsLookupTime,
                tcpConnectionTime,
                tlsHandshakeTime,
                tcpHandshakeTime,
                extra
            )
        }

        // Each setter returns this so calls can be chained. Passing null clears a value that was
        // set earlier.
        fun setDnsLookupTime(dnsLookupTime: Long?): Builder {
            this.dnsLookupTime = dnsLookupTime

            return this
        }

        fun setTcpConnectionTime(tcpConnectionTime: Long?): Builder {
            this.tcpConnectionTime = tcpConnectionTime

            return this
        }

        fun setTcpHandshakeTime(tcpHandshakeTime: Long?): Builder {
            this.tcpHandshakeTime = tcpHandshakeTime

            return this
        }

        fun setTlsHandshakeTime(tlsHandshakeTime: Long?): Builder {
            this.tlsHandshakeTime = tlsHandshakeTime

            return this
        }

        fun setUrl(url: String?): Builder {
            this.url = url

            return this
        }
    }

    companion object
}
