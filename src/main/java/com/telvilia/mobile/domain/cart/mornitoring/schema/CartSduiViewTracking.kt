/*
 * Builds a cart view-log record of type modal. Builder gathers five optional strings plus an extra
 * map, and build() hands them to the private constructor. Every read of mandatory then rewrites
 * the fixed domain, category and type keys next to those five values, all in one map kept by the
 * instance. Fields never set on the Builder stay null and are still written as keys with null
 * values.
 */
package com.telvilia.mobile.domain.cart.mornitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class CartSduiViewTracking private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val sduiView: String?,
    private val parentViewOfSdui: String?,
    private val widgetIndex: String?,
    override val extra: MutableMap<String, Any?>,
    mandatory: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    // Mandatory fields are written into the map on every read
    override val mandatory: MutableMap<String, Any?> = mandatory
        get() {
            field["domain"] = "cart"
            field["logCategory"] = "view"
            field["logType"] = "modal"
            field["pageName"] = pageName
            field["eventName"] = eventName
            field["sduiView"] = sduiView
            field["parentViewOfSdui"] = parentViewOfSdui
            field["widgetIndex"] = widgetIndex
            return field
        }
    override val id: String = "17951"
    override val version: String = "1"

    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var sduiView: String? = null,
        private var parentViewOfSdui: String? = null,
        private var widgetIndex: String? = null,
        private var extra: MutableMap<String, Any?> = mutableMapOf(),
        private var ignoredField: Boolean? = null
    ) {
        fun pageName(value: String) = apply { this.pageName = value }
        fun eventName(value: String) = apply { this.eventName = value }
        fun sduiView(value: String) = apply { this.sduiView = value }
        fun parentViewOfSdui(value: String) = apply { this.parentViewOfSdui = value }
        fun widgetIndex(value: String) = apply { this.widgetIndex = value }
        /**
         * The given map is copied, so changes the caller makes to it afterwards do not reach the
         * Builder.
         */
        fun extra(value: Map<String, Any?>) = apply { this.extra = value.toMutableMap() }
        fun build(): CartSduiViewTracking {
            // The Builder's extra map is passed on as-is, so two records built from one Builder
            // share the same map object.
            return CartSduiViewTracking(pageName, eventName, sduiView, parentViewOfSdui, widgetIndex, extra)
        }
    }

    companion object
}
