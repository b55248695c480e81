/*
 * Defines the impression log model for the search-results address-update-complete popup. The
 * builder holds a caller-filled extra map, and build() passes it to the private constructor.
 * Reading mandatory then adds the fixed srp fields.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpAddressUpdateCompletePopupImpression private constructor(
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id = "8465"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "impression_srp_address_update_complete_popup")
        }

    data class Builder(
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() = SrpAddressUpdateCompletePopupImpression(extra)
    }

    companion object
}
