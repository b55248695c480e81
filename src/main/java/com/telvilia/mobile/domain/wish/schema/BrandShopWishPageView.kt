/*
 * Describes the brand-shop wish-list page-view log entry for the logger's SchemaModel. Builder
 * collects the two font scales and hands them, with its extra map, to the private constructor.
 * Each read of mandatory writes the fixed keys and the three values into one mutable map and
 * returns that same map.
 */
package com.telvilia.mobile.domain.wish.schema

import com.telvilia.mobile.logger.SchemaModel

class BrandShopWishPageView private constructor(private val eventName: String?,
                                                private val systemFontScale: String?,
                                                private val appliedFontScale: String?,
                                                override val extra: Map<String, Any?>,
                                                private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {
    override val id = "257"
    override val version = "2"
    override val mandatory: Map<String, Any?>
        get() {
            // Rewriting on every read means caller edits to these keys are undone at the next
            // read, while keys a caller adds stay in the shared map.
            mandatoryFields["domain"] = "brand_shop"
            mandatoryFields["logCategory"] = "view"
            mandatoryFields["logType"] = "page"
            mandatoryFields["pageName"] = "brand_shop_wish_list"
            mandatoryFields["eventName"] = eventName
            mandatoryFields["systemFontScale"] = systemFontScale
            mandatoryFields["appliedFontScale"] = appliedFontScale
            return mandatoryFields
        }

    // eventName has no setter, so it is set only through this constructor; otherwise it is logged
    // as null.
    data class Builder(private var eventName: String? = null,
                       private var systemFontScale: String? = null,
                       private var appliedFontScale: String? = null,
                       private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) {
        fun setSystemFontScale(systemFontScale: String?) = apply { this.systemFontScale = systemFontScale }
        fun setAppliedFontScale(appliedFontScale: String?) = apply { this.appliedFontScale = appliedFontScale }
        // The builder's extra map is passed by reference, so later edits through the builder show
        // up in the built model.
        fun build() = BrandShopWishPageView(eventName, systemFontScale, appliedFontScale, extra)
    }

    companion object
}
