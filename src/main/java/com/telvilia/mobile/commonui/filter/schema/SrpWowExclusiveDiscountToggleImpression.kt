/*
 * Records an impression of the exclusive discount toggle on the search results page, with the same
 * flow as the toggle click record but no action value. Builder setters fill q and searchId and
 * return the builder for chaining. build hands these values and the builder's extra map to the
 * private constructor, and each read of mandatory refills one stored map with fixed keys and those
 * values.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpWowExclusiveDiscountToggleImpression private constructor(
    private val q: String?,
    private val searchId: String?,
    override val extra: MutableMap<String, Any?>
) : SchemaModel {

    override val id: String = "18600"
    override val version: String = "1"

    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    override val mandatory: MutableMap<String, Any?>
        get() {
            // mutableMapOf keeps insertion order, so keys iterate in the order they were first
            // written here; later reads overwrite values in place without reordering.
            mandatoryFields["domain"] = "srp"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "srp"
            mandatoryFields["eventName"] = "srp_wow_exclusive_discount_toggle_impression"
            mandatoryFields["q"] = q
            mandatoryFields["searchId"] = searchId
            return mandatoryFields
        }

    companion object {
    }

    data class Builder(
        private var q: String? = null,
        private var searchId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    ) {
        fun build() = SrpWowExclusiveDiscountToggleImpression(
            q = q,
            searchId = searchId,
            extra = extra,
        )

        fun setQ(q: String?): Builder {
            this.q = q
            return this
        }

        fun setSearchId(searchId: String?): Builder {
            this.searchId = searchId
            return this
        }
    }
}
