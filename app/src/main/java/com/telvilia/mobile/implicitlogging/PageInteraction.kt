/*
 * Builds a log record for a processing event on a page, which needs domain, page and event names.
 * Builder collects those names and any extra values, and mandatory fills the fixed keys on each
 * read.
 */
package com.telvilia.mobile.implicitlogging

import com.telvilia.mobile.logger.SchemaModel
import java.util.LinkedHashMap

class PageInteraction private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String
        get() = "15989"

    override val version: String
        get() = "1"

    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryFields.apply {
            put("domain", domain)
            put("logCategory", "event")
            put("logType", "processing")
            put("pageName", pageName)
            put("eventName", eventName)
        }

    data class Builder(
        private var domain: String?,
        private var pageName: String?,
        private var eventName: String?,
        private val extra: MutableMap<String, Any?> = LinkedHashMap<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Leaves the extra map and ignoredField at their defaults.
        constructor(domain: String?, pageName: String?, eventName: String?) :
            this(domain, pageName, eventName, ignoredField = null)

        fun build() = PageInteraction(domain, pageName, eventName, extra)

        // A repeated key overwrites the earlier value. Because build shares this map, values added
        // after build also show up in objects already built.
        fun putExtra(key: String, value: Any): Builder = apply {
            extra[key] = value
        }

    }

    companion object
}
