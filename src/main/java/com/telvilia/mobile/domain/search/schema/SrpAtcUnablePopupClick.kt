/*
 * Defines the click log model for the search-results add-to-cart-unable popup. The builder
 * collects an optional buttonType and the extra map, and build() hands both to the private
 * constructor. Each read of mandatory writes them into the map with the fixed srp fields.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpAtcUnablePopupClick private constructor(
    private val buttonType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id = "8609"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "srp")
            put("eventName", "click_srp_atc_unable_popup")
            // The key is put even when setButtonType was never called, so it is then present with
            // a null value.
            put("buttonType", buttonType)
        }

    data class Builder(
        private var buttonType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() = SrpAtcUnablePopupClick(buttonType, extra)
        /**
         * Returns the builder itself, so calls can chain before build().
         */
        fun setButtonType(buttonType: String) = apply {
            this.buttonType = buttonType
        }
    }

    companion object
}
