/*
 * Describes an error event for an invalid API URL as a SchemaModel, holding only a page name and a
 * URL. The Builder gathers them, and reading mandatory fills a fixed set of keys into a reused
 * map.
 */
package com.telvilia.mobile.common.network.schema

import com.telvilia.mobile.logger.SchemaModel

class InvalidRequestUrlTracking private constructor(
    private val pageName: String?,
    private val url: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val eventId: String = "13614"
    private val schemaVersion: String = "1"

    override val id: String
        get() {
            return eventId
        }

    override val version: String
        get() {
            return schemaVersion
        }

    // Each read rewrites these keys into the same mandatoryValues map and returns that map. Extra
    // keys a caller puts in it stay there.
    override val mandatory: MutableMap<String, Any?>
        get() {
            val mandatory = mandatoryValues
            mandatory["domain"] = "app"
            mandatory["logCategory"] = "system"
            mandatory["logType"] = "error"
            mandatory["pageName"] = pageName
            mandatory["eventName"] = "invalid_api_url"
            mandatory["url"] = url

            return mandatory
        }

    // pageName can only be set through the constructor argument. build shares the builder's extra
    // map with the object it creates.
    data class Builder(
        private var pageName: String? = null,
        private var url: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): InvalidRequestUrlTracking {
            return InvalidRequestUrlTracking(pageName, url, extra)
        }

        fun setUrl(url: String?): Builder {
            this.url = url

            return this
        }
    }

    companion object
}
