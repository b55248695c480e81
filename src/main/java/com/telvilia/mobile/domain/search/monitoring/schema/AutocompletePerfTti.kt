/*
 * Holds one autocomplete performance measurement and exposes it as a SchemaModel record with a
 * fixed id and version. Values enter only through Builder, from its constructor arguments or
 * setQuery, and build passes them positionally to the private constructor. Each read of mandatory
 * copies the fields, plus constant logCategory and logType, into one map the instance owns; extra
 * is handed through from the builder.
 */
package com.telvilia.mobile.domain.search.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Because mandatoryFields is never passed by build, each instance gets its own empty map, whose
 * getValue yields null for absent keys instead of throwing.
 */
class AutocompletePerfTti private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val domReady: Long?,
        private val serverTime: Long?,
        private val async: Boolean?,
        private val ixid: String?,
        private val carrier: String?,
        private val networkState: String?,
        private val imageLoadingTime: Long?,
        private val viewBindingTime: Long?,
        private val apiResponseTime: Long?,
        private val viewCreateTime: Long?,
        private val screenType: String?,
        private val bounced: Boolean?,
        private val tti: Long?,
        private val cancelledRequestCount: Long?,
        private val jsonParsingTime: Long?,
        private val query: String?,
        private val responseSize: Long?,
        private val serverFetchingTime: Long?,
        private val extraFields: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
) : SchemaModel {

    // Returns the builder's map itself, so every instance built from one Builder shares it.
    override val extra: Map<String, Any?>
        get() = extraFields

    // The id and version are the same for every instance, and the builder cannot set them.
    override val id: String = "9353"

    override val version: String = "6"

    // Writes the fixed and collected values into the backing map on every read.
    override val mandatory: Map<String, Any?>
        get() {
            // Null fields are still written as keys with null values, so the map holds all 23
            // keys; since the fields are vals, repeated reads rewrite identical values.
            mandatoryFields["domain"] = domain
            mandatoryFields["logCategory"] = "system"
            mandatoryFields["logType"] = "performance"
            mandatoryFields["pageName"] = pageName
            mandatoryFields["eventName"] = eventName
            mandatoryFields["domReady"] = domReady
            mandatoryFields["serverTime"] = serverTime
            mandatoryFields["async"] = async
            mandatoryFields["ixid"] = ixid
            mandatoryFields["carrier"] = carrier
            mandatoryFields["networkState"] = networkState
            mandatoryFields["imageLoadingTime"] = imageLoadingTime
            mandatoryFields["viewBindingTime"] = viewBindingTime
            mandatoryFields["apiResponseTime"] = apiResponseTime
            mandatoryFields["viewCreateTime"] = viewCreateTime
            mandatoryFields["screenType"] = screenType
            mandatoryFields["bounced"] = bounced
            mandatoryFields["tti"] = tti
            mandatoryFields["cancelledRequestCount"] = cancelledRequestCount
            mandatoryFields["jsonParsingTime"] = jsonParsingTime
            mandatoryFields["query"] = query
            mandatoryFields["responseSize"] = responseSize
            mandatoryFields["serverFetchingTime"] = serverFetchingTime
            // The same mutable map comes back on each read, typed read-only, so an earlier result
            // is the very object a later read rewrites.
            return mandatoryFields
        }

    // As a data class, the builder gets copy, equals and hashCode over these values. Every field
    // except query can only be set through these constructor arguments.
    data class Builder(
            private var domain: String? = null,
            private var pageName: String? = null,
            private var eventName: String? = null,
            private var domReady: Long? = null,
            private var serverTime: Long? = null,
            private var async: Boolean? = null,
            private var ixid: String? = null,
            private var carrier: String? = null,
            private var networkState: String? = null,
            private var imageLoadingTime: Long? = null,
            private var viewBindingTime: Long? = null,
            private var apiResponseTime: Long? = null,
            private var viewCreateTime: Long? = null,
            private var screenType: String? = null,
            private var bounced: Boolean? = null,
            private var tti: Long? = null,
            private var cancelledRequestCount: Long? = null,
            private var jsonParsingTime: Long? = null,
            private var query: String? = null,
            private var responseSize: Long? = null,
            private var serverFetchingTime: Long? = null,
            private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { _ -> null }
    ) {

        // Returns the builder for chaining: Builder().setQuery("shoes").build().mandatory gives
        // query "shoes", logType "performance" and tti null.
        fun setQuery(query: String?) = apply {
            this.query = query
        }

        // Each call makes a new instance holding the current values, so later builder changes
        // leave earlier built instances untouched.
        fun build() = AutocompletePerfTti(domain, pageName, eventName, domReady, serverTime, async, ixid, carrier, networkState, imageLoadingTime, viewBindingTime, apiResponseTime, viewCreateTime, screenType, bounced, tti, cancelledRequestCount, jsonParsingTime, query, responseSize, serverFetchingTime, extra)

    }
}
