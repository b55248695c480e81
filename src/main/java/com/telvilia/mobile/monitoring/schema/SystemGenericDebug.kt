/*
 * Describes a system debug log record as a SchemaModel: the constructor takes optional text fields
 * plus extra data, id and version, and the mandatory getter puts them into a map together with a
 * fixed category and type. The nested Builder holds the same fields, but its shown members only
 * compare, hash and print it.
 */
package com.telvilia.mobile.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class SystemGenericDebug internal constructor(
    private val domain: String?,
    private val pageName: String?,
    private val btsTicketId: String?,
    private val abTestId: String?,
    private val position: String?,
    private val message: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, String?> = mutableMapOf(),
    override val id: String?,
    override val version: String?
) : SchemaModel {
    /**
     * Each read rewrites the same eight keys in mandatoryFields and returns that same map, so an
     * earlier result changes on the next read and keys added outside these eight stay in it.
     */
    override val mandatory: Map<String, String?>
        get() {
            mandatoryFields["domain"] = domain
            // logCategory and logType are always "system" and "debug", whatever was passed in.
            mandatoryFields["logCategory"] = "system"
            mandatoryFields["logType"] = "debug"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["btsTicketId"] = btsTicketId
            mandatoryFields["abTestId"] = abTestId
            mandatoryFields["position"] = position
            mandatoryFields["message"] = message
            return mandatoryFields
        }

    class Builder {
        private var domain: String? = null
        private var pageName: String? = null
        private var btsTicketId: String? = null
        private var abTestId: String? = null
        private var position: String? = null
        private var message: String? = null
        /**
         * Unlike the text fields, extra starts as an empty map, so it is never null.
         */
        private var extra: MutableMap<String, Any?> = mutableMapOf()

        /**
         * Two builders are equal when all seven fields match by value, with extra compared entry
         * by entry.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (btsTicketId != other.btsTicketId) return false
            if (abTestId != other.abTestId) return false
            if (position != other.position) return false
            if (message != other.message) return false
            if (extra != other.extra) return false

            return true
        }

        /**
         * Hashes the same seven fields as equals, counting a null field as 0 and folding each in
         * with a factor of 31, so equal builders get equal hashes.
         */
        override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (btsTicketId?.hashCode() ?: 0)
            result = 31 * result + (abTestId?.hashCode() ?: 0)
            result = 31 * result + (position?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, btsTicketId=$btsTicketId, abTestId=$abTestId, position=$position, message=$message, extra=$extra)"
        }
    }

    companion object
}
