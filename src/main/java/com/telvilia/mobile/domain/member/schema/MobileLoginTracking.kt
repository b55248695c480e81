/*
 * Describes a login debug event as a fixed schema id and version, a mandatory map and an extra
 * map. Builder collects the event name, URL and extra entries. build hands the builder's own extra
 * map to the new instance, so entries added to the builder afterwards also appear in that
 * instance's extra. Each read of mandatory refills the fixed category fields and the three event
 * fields.
 */
package com.telvilia.mobile.domain.member.schema

import com.telvilia.mobile.logger.SchemaModel

class MobileLoginTracking private constructor(
    private val eventName: String?,
    private val message: String?,
    private val url: String?,
    private val extraMap: Map<String, Any?>
) : SchemaModel {
    private val schemaId = "13039"
    private val schemaVersion = "1"
    /**
     * Created once per instance and filled only by the mandatory getter; withDefault makes
     * getValue return null for an absent key instead of throwing.
     */
    private val mandatoryMap
            : MutableMap<String, Any?> =
        (mutableMapOf<String, Any?>().withDefault { null })

    /**
     * Null values added to extra pass through as they are.
     */
    override val extra: Map<String, Any?>
        get() {
            return extraMap
        }

    override val id: String
        get() {
            return schemaId
        }

    /**
     * Rewrites the same seven keys on every read and returns the same map instance each time.
     */
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryMap["domain"] = "member"
            mandatoryMap["logCategory"] = "system"
            mandatoryMap["logType"] = "debug"
            mandatoryMap["pageName"] = "login";
            // Event name, message and URL may be null and are then stored as null entries, so
            // these keys are present after every read.
            mandatoryMap["eventName"] = eventName
            mandatoryMap["message"] = message
            mandatoryMap["url"] = url

            return mandatoryMap
        }

    override val version: String
        get() {
            return schemaVersion
        }

    class Builder(
        private var eventName: String?,
        private var message: String? = null,
        private var url: String? = null,
        private val extra: MutableMap<String, Any?>
        = (mutableMapOf<String, Any?>().withDefault { null }),
        private var ignoredField: Boolean? = null
    ) {
        // A call with only an event name resolves to this constructor, leaving message and URL
        // null and extra as a fresh empty map.
        constructor(eventName: String?) : this(eventName, ignoredField = null)

        fun build(): MobileLoginTracking {
            return MobileLoginTracking(
                eventName,
                message,
                url,
                extra,
            )
        }

        // Replaces any earlier value stored under the same key, then returns this builder so calls
        // can be chained.
        fun addExtra(key: String, value: Any): Builder {
            extra[key] = value
            return this
        }

        fun setUrl(url: String?): Builder {
            this.url = url
            return this
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (eventName != other.eventName) return false
            if (message != other.message) return false
            if (url != other.url) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false

            return true
        }

        // Combines the same fields that equals compares, so equal builders hash alike; with every
        // field null and extra empty, each step yields 0 and the result is 0.
        override fun hashCode(): Int {
            var result = eventName?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Builder(eventName=$eventName, message=$message, url=$url, extra=$extra, ignoredField=$ignoredField)"
        }
    }

    companion object
}
