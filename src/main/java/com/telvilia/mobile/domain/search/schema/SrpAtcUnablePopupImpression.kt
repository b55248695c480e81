/*
 * Defines the impression log model for the search-results add-to-cart-unable popup. It has no
 * event-specific fields: the builder passes only the extra map to the private constructor.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpAtcUnablePopupImpression private constructor(
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id = "8608"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "impression_srp_atc_unable_popup")
        }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() = SrpAtcUnablePopupImpression(extra)
    }

    companion object
}
