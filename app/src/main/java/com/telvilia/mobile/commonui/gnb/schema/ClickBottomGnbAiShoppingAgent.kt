/*
 * Builds a click-event record for the bottom navigation's AI shopping agent entry: callers fill
 * the optional Builder fields, call build(), and read id, version, mandatory and extra through
 * SchemaModel. Fixed keys and the two caller values are written into mandatoryFields on every read
 * of mandatory.
 */
package com.telvilia.mobile.commonui.gnb.schema

import com.telvilia.mobile.logger.SchemaModel

class ClickBottomGnbAiShoppingAgent private constructor(
    private val eventGroup: String?,
    private val parentView: String?,


    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null }
): SchemaModel {
    override val id: String = "18828"
    override val version: String = "1"
    // Each read overwrites the same keys in the same map and returns that map, so repeated reads
    // add no keys; unlike the other bottom click schemas, eventGroup comes from the caller and may
    // be null.
    override val mandatory: Map<String, Any?> get(){
        mandatoryFields["domain"] = "gnb"
        mandatoryFields["logCategory"] = "event"
        mandatoryFields["logType"] = "click"
        mandatoryFields["pageName"] = "list"
        mandatoryFields["eventName"] = "click_bottom_gnb_ai_shopping_agent"
        mandatoryFields["eventGroup"] = eventGroup
        mandatoryFields["parentView"] = parentView
        return mandatoryFields
    }
    data class Builder(
        private var eventGroup: String? = null,
        private var parentView: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { key -> null }
    ) {

        // Hands over the builder's extra map itself, so putExtra after build() also shows up in
        // objects already built.
        fun build() = ClickBottomGnbAiShoppingAgent(eventGroup ,parentView, extra)

        fun setEventGroup(value: String?) = apply { this.eventGroup = value }
        fun setParentView(value: String?) = apply { this.parentView = value }


        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }
    }

    companion object
}
