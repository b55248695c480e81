/*
 * Describes the store-page wish-list page-view log entry for SchemaModel, built through Builder.
 * mandatory refills one shared mutable map with the store constants plus the event name and both
 * font scales at each read. For example, setSystemFontScale("1.3") with nothing else set gives
 * systemFontScale "1.3" and appliedFontScale and eventName as keys with null values.
 */
package com.telvilia.mobile.domain.wish.schema

import com.telvilia.mobile.logger.SchemaModel

class StorePageWishList private constructor(private val eventName: String?,
                                            private val systemFontScale: String?,
                                            private val appliedFontScale: String?,
                                            override val extra: Map<String, Any?>,
                                            private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {
    override val id = "20475"
    override val version = "1"
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "store"
            mandatoryFields["logCategory"] = "view"
            mandatoryFields["logType"] = "page"
            mandatoryFields["pageName"] = "store_page_wish_list"
            mandatoryFields["eventName"] = eventName
            mandatoryFields["systemFontScale"] = systemFontScale
            mandatoryFields["appliedFontScale"] = appliedFontScale
            return mandatoryFields
        }

    // No setter exists for eventName; it comes only from the constructor argument, or stays null.
    data class Builder(private var eventName: String? = null,
                       private var systemFontScale: String? = null,
                       private var appliedFontScale: String? = null,
                       private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {
        fun setSystemFontScale(systemFontScale: String?) = apply { this.systemFontScale = systemFontScale }
        fun setAppliedFontScale(appliedFontScale: String?) = apply { this.appliedFontScale = appliedFontScale }
        // extra goes to the model as the same map object the builder holds.
        fun build() = StorePageWishList(eventName, systemFontScale, appliedFontScale, extra)
    }

    companion object
}
