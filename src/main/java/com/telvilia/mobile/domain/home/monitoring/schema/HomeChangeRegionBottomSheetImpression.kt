/*
 * Describes an impression of the home change-region bottom sheet with schema id 18222 and version
 * 1. It takes no caller values besides extra, and every mandatory key is a constant.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeChangeRegionBottomSheetImpression private constructor(
    override val extra: Map<*, *>,
    private val mut_mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    override val id: String = "18222"
    override val version: String = "1"

    override val mandatory: Map<*, *>
        get() = mut_mandatory.apply {
            put("domain", "home")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "home")
            put("eventName", "home_change_region_bottom_sheet_impression")
        }

    // Holds only the extra map, which defaults to an empty map whose getValue yields null for
    // missing keys. build() hands that same instance to the schema.
    data class Builder(
        private val extra: Map<*, *> = mutableMapOf<String, Any?>().withDefault { null },
    ) {

        fun build(): HomeChangeRegionBottomSheetImpression {
            return HomeChangeRegionBottomSheetImpression(extra)
        }
    }

    companion object
}
