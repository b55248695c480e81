/*
 * Describes a search results page tooltip impression as a log schema record. The private
 * constructor is reachable only through Builder, which turns the chosen EventName into its string
 * value and passes on its extra map. Each read of mandatory fills one reused map with fixed page
 * keys and the three caller values.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpTooltipImpression private constructor(
    private val eventName: String?,
    private val q: String?,
    private val searchId: String?,
    override val extra: MutableMap<String, Any?>
) : SchemaModel {

    override val id: String = "6104"
    override val version: String = "2"

    /**
     * withDefault only changes getValue, so get on a missing key still returns null as on a plain
     * map; this one map is created per instance and reused by every read of mandatory.
     */
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "srp"
            // Holds the enum's string value, for example srp_luxury_filter_tooltip_impression, or
            // null when the builder got no event name.
            mandatoryFields["eventName"] = eventName
            mandatoryFields["q"] = q
            mandatoryFields["searchId"] = searchId
            return mandatoryFields
        }

    companion object {
    }

    enum class EventName(val value: String) {
        SRP_TOOLTIP_IMPRESSION("srp_tooltip_impression"),
        SRP_LUXURY_FILTER_TOOLTIP_IMPRESSION("srp_luxury_filter_tooltip_impression"),
    }

    data class Builder(
        private var eventName: EventName?,
        private var q: String?,
        private var searchId: String?,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {
        // Lets callers pass just the three schema values; extra starts as a new empty map and
        // ignoredField as null.
        constructor(eventName: EventName?, q: String?, searchId: String?) : this(
            eventName,
            q,
            searchId,
            ignoredField = null,
        )

        fun build() = SrpTooltipImpression(
            eventName = eventName?.value,
            q = q,
            searchId = searchId,
            extra = extra,
        )
    }
}
