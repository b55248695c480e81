/*
 * Records an impression of the cart's top search bar. The Builder holds an event name and an extra
 * map, and build() passes both to the private constructor. Its mandatory getter writes fixed cart
 * impression keys, page name cart and that event name on every read.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartTopSearchBarImpression private constructor(
        private val eventName: String?,
        override val extra: MutableMap<String, Any?>,
        mandatory: MutableMap<String, Any?> = mutableMapOf()
    ) : SchemaModel {
    // Mandatory fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "cart"
            field["logCategory"] = "impression"
            field["logType"] = "impression"
            field["pageName"] = "cart"
            field["eventName"] = eventName
            return field
        }
    override val id: String = "11848"
    override val version: String = "2"

        data class Builder(
            private var eventName: String? = null,
            private var extra: MutableMap<String, Any?> = mutableMapOf(),
            private var ignoredField: Boolean? = null
        ) {
            fun eventName(value: String) = apply { this.eventName = value }
            /**
             * Copies the given map, so later edits by the caller are not seen. build() then passes
             * this copy on unchanged.
             */
            fun extra(value: Map<String, Any?>) = apply { this.extra = value.toMutableMap() }
            fun build(): CartTopSearchBarImpression = CartTopSearchBarImpression(eventName, extra)
        }

        companion object
}
