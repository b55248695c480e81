/*
 * Builds a system performance log record for an offsite token request. The Builder requires
 * domain, eventName and token, optional fields are filled through chained setters, and build()
 * passes all ten values plus the extra map to the private constructor. getMandatory then writes
 * them, with a fixed logCategory and logType, into one map owned by the instance.
 */
package com.telvilia.mobile.domain.advertising.logger.scheme

import com.telvilia.mobile.logger.SchemaModel

class OffsiteTokenRequest private constructor(
    private val domain : String?,
    private val pageName : String?,
    private val eventName : String?,
    private val appName : String?,
    private val appVersion : String?,
    private val appPackageName : String?,
    private val sdkInfo : String?,
    private val extendInfo : String?,
    private val component : String?,
    private val token : String?,
    private val extra : Map<String, Any?>) : SchemaModel {
    private val schemaId : String = "14278"
    private val schemaVersion : String = "1"
    private val mandatory : MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }

    override fun getId(): String {
        return this.schemaId
    }

    override fun getVersion(): String {
        return this.schemaVersion
    }

    override fun getExtra() : Map<String, Any?> {
        return this.extra
    }

    /**
     * domain, eventName and token have no defaults, so every Builder call must supply them, even
     * as null; sdkInfo has no setter and can be set only as a named argument here.
     */
    data class Builder(
        private var domain : String?,
        private var pageName : String? = null,
        private var eventName : String?,
        private var appName : String? = null,
        private var appVersion : String? = null,
        private var appPackageName : String? = null,
        private var sdkInfo : String? = null,
        private var extendInfo : String? = null,
        private var component : String? = null,
        private var token : String?,
        private val extra : Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField : Boolean? = null) {

        // Passing ignoredField by name steers this delegation to the primary constructor, which
        // leaves the other seven fields null and gives extra a new empty map.
        constructor(domain : String?,
                    eventName : String?,
                    token : String?) : this(
            domain = domain,
            eventName = eventName,
            token = token,
            ignoredField = null
        )

        // Each setter overwrites its field and returns this, so calls chain in any order and the
        // last value written wins.
        fun setPageName(value: String?) : Builder {
            this.pageName = value
            return this
         }
        fun setAppName(value: String?) : Builder {
            this.appName = value
            return this
         }
        fun setAppVersion(value: String?) : Builder {
            this.appVersion = value
            return this
         }
        fun setAppPackageName(value: String?) : Builder {
            this.appPackageName = value
            return this
         }
        fun setComponent(value: String?) : Builder {
            this.component = value
            return this
         }
        fun setExtendInfo(value: String?) : Builder {
            this.extendInfo = value
            return this
         }

        // Can be called more than once; each result takes the current values, and all results
        // share the Builder's extra map instance.
        fun build() : OffsiteTokenRequest {
            return OffsiteTokenRequest(
                this.domain,
                this.pageName,
                this.eventName,
                this.appName,
                this.appVersion,
                this.appPackageName,
                this.sdkInfo,
                this.extendInfo,
                this.component,
                this.token,
                this.extra
            )
        }
    }

    /**
     * Unlike the schemas with a fixed domain, domain and eventName here come from the Builder;
     * indexed assignment and put both store into the same reused map, nulls included.
     */
    override fun getMandatory() : Map<String, Any?> {
        this.mandatory["domain"] = this.domain
        this.mandatory["logCategory"] = "system"
        this.mandatory["logType"] = "performance"
        this.mandatory["pageName"] = this.pageName
        this.mandatory["eventName"] = this.eventName
        this.mandatory.put("appName", this.appName)
        this.mandatory.put("appVersion", this.appVersion)
        this.mandatory.put("appPackageName", this.appPackageName)
        this.mandatory.put("sdkInfo", this.sdkInfo)
        this.mandatory.put("extendInfo", this.extendInfo)
        this.mandatory.put("component", this.component)
        this.mandatory.put("token", this.token)
        return this.mandatory
    }

    companion object
}
