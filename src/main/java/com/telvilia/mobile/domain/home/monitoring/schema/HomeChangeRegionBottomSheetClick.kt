/*
 * Describes a click on the home change-region bottom sheet with schema id 18223, version 1 and a
 * single caller-supplied action value. Instances come only from Builder.build() because the
 * constructor is private.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeChangeRegionBottomSheetClick private constructor(
    private val action: String?,
    override val extra: Map<*, *>,
    private val mut_mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "18223"
    override val version: String = "1"

    // Rewrites the same map on every read. A null action is stored as a null value under the
    // action key.
    override val mandatory: Map<*, *>
        get() = mut_mandatory.apply {
            put("domain", "home")
            put("logCategory", "event")
            put("logType", "click")
            put("pageName", "home")
            put("eventName", "home_change_region_bottom_sheet_click")
            put("action", action)
        }

    data class Builder(
        private var action: String? = null,
        private val extra: Map<*, *> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        // Returns this builder so calls can chain, and the last value set before build() wins.
        fun action(action: String?) = apply { this.action = action }
        fun build(): HomeChangeRegionBottomSheetClick {
            return HomeChangeRegionBottomSheetClick(action, extra)
        }
    }

    companion object
}
