/*
 * Describes one network-failure log event as a SchemaModel. Callers fill an
 * AmpNetworkError.Builder through chained setters and call build(), which goes through the private
 * constructor. Readers then take the event's fields from mandatory plus the extra map. Reading
 * mandatory writes every stored field and the fixed category and type strings into one map owned
 * by the instance, then hands back that map. Nothing is validated, so a field that was never set
 * arrives as a null value under its key.
 */
package com.telvilia.mobile.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so the nested Builder's build() is the only way shown to create an
 * instance. mandatoryFields defaults to a map whose getValue returns null for an absent key
 * instead of throwing.
 */
class AmpNetworkError private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val message: String?,
    private val buildType: String?,
    private val networkType: String?,
    private val uptime: Long?,
    private val deviceName: String?,
    private val osType: String?,
    private val applicationId: String?,
    private val exceptionTrack: String?,
    private val host: String?,
    private val path: String?,
    private val url: String?,
    private val httpStatusCode: Long?,
    private val rCode: String?,
    private val errorCode: String?,
    private val dnsTime: Long?,
    private val connectionTime: Long?,
    private val responseTime: Long?,
    private val requestTime: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // id and version are the same for every instance and do not depend on anything the builder
    // set.
    override val id: String = "9954"
    override val version: String = "1"
    // Each read rewrites all 23 keys into the same mandatoryFields map and returns that map
    // itself. An edit a caller makes to one of these keys is overwritten on the next read, while a
    // key the getter never writes stays in the map. Example: setting only domain("x") gives
    // domain=x, logCategory=system, logType=platform and null for the other 20 keys.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "system"
            mandatoryFields["logType"] = "platform"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["message"] = message
            mandatoryFields["buildType"] = buildType
            mandatoryFields["networkType"] = networkType
            mandatoryFields["uptime"] = uptime
            mandatoryFields["deviceName"] = deviceName
            mandatoryFields["osType"] = osType
            mandatoryFields["applicationId"] = applicationId
            mandatoryFields["exceptionTrack"] = exceptionTrack
            mandatoryFields["host"] = host
            mandatoryFields["path"] = path
            mandatoryFields["url"] = url
            mandatoryFields["httpStatusCode"] = httpStatusCode
            mandatoryFields["rCode"] = rCode
            mandatoryFields["errorCode"] = errorCode
            mandatoryFields["dnsTime"] = dnsTime
            mandatoryFields["connectionTime"] = connectionTime
            mandatoryFields["responseTime"] = responseTime
            mandatoryFields["requestTime"] = requestTime
            return mandatoryFields
        }

    // Every field starts null. As a data class it also gets copy(), equals and hashCode over these
    // values. dnsTime, connectionTime, responseTime, requestTime and extra have no setter below,
    // so they only take values passed to this constructor.
    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var message: String? = null,
        private var buildType: String? = null,
        private var networkType: String? = null,
        private var uptime: Long? = null,
        private var deviceName: String? = null,
        private var osType: String? = null,
        private var applicationId: String? = null,
        private var exceptionTrack: String? = null,
        private var host: String? = null,
        private var path: String? = null,
        private var url: String? = null,
        private var httpStatusCode: Long? = null,
        private var rCode: String? = null,
        private var errorCode: String? = null,
        private var dnsTime: Long? = null,
        private var connectionTime: Long? = null,
        private var responseTime: Long? = null,
        private var requestTime: Long? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun applicationId(applicationId: String?) = apply {
            this.applicationId = applicationId
        }

        // Passes the current values in constructor order, with extra passed by reference. Two
        // builds from one builder therefore share one extra map, and the builder stays usable
        // afterwards.
        fun build(): AmpNetworkError {
            return AmpNetworkError(
                domain,
                pageName,
                eventName,
                message,
                buildType,
                networkType,
                uptime,
                deviceName,
                osType,
                applicationId,
                exceptionTrack,
                host,
                path,
                url,
                httpStatusCode,
                rCode,
                errorCode,
                dnsTime,
                connectionTime,
                responseTime,
                requestTime,
                extra
            )
        }

        fun buildType(buildType: String?) = apply {
            this.buildType = buildType
        }

        fun deviceName(deviceName: String?) = apply {
            this.deviceName = deviceName
        }

        // domain and eventName accept only non-null strings, yet both stay null on the built event
        // if never called.
        fun domain(domain: String) = apply {
            this.domain = domain
        }

        fun errorCode(errorCode: String?) = apply {
            this.errorCode = errorCode
        }

        fun eventName(eventName: String) = apply {
            this.eventName = eventName
        }

        fun exceptionTrack(exceptionTrack: String?) = apply {
            this.exceptionTrack = exceptionTrack
        }

        fun host(host: String?) = apply {
            this.host = host
        }

        fun httpStatusCode(httpStatusCode: Long?) = apply {
            this.httpStatusCode = httpStatusCode
        }

        fun message(message: String?) = apply {
            this.message = message
        }

        fun networkType(networkType: String?) = apply {
            this.networkType = networkType
        }

        fun osType(osType: String?) = apply {
            this.osType = osType
        }

        fun pageName(pageName: String?) = apply {
            this.pageName = pageName
        }

        fun path(path: String?) = apply {
            this.path = path
        }

        fun rCode(rCode: String?) = apply {
            this.rCode = rCode
        }

        fun uptime(uptime: Long?) = apply {
            this.uptime = uptime
        }

        fun url(url: String?) = apply {
            this.url = url
        }

    }

    companion object {
    }
}
