/*
 * Holds the click event on the new-season widget's v2 bottom sheet, logging searchId, q,
 * productId, itemId, vendorItemId and sourceType. On each read, the mandatory getter puts five
 * constant keys and these six values into one map, giving eleven entries. For example, productId =
 * 42L with the other five values null still yields all eleven keys.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

class SdwNewSeasonWidgetV2BottomSheetClick private constructor(
        private var searchId: String?,
        private var q: String?,
        private var productId: Long?,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var sourceType: String?,
        override var extra: Map<String, Any?>,
        private var mandatoryMap: MutableMap<String, Any?> = mutableMapOf(),
) : SchemaModel {
    /**
     * Both id and version are null here, unlike the numbered records beside this one.
     */
    override val id: String? = null
    override val version: String? = null
    /**
     * This mandatoryMap has no withDefault, so getValue on an absent key throws instead of
     * returning null.
     */
    override val mandatory: Map<String, Any?>
    get() {
        mandatoryMap["domain"] = "srp"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "srp"
        mandatoryMap["eventName"] = "sdw_new_season_widget_v2_bottom_sheet_click"
        mandatoryMap["searchId"] = searchId
        mandatoryMap["q"] = q
        mandatoryMap["productId"] = productId
        mandatoryMap["itemId"] = itemId
        mandatoryMap["vendorItemId"] = vendorItemId
        mandatoryMap["sourceType"] = sourceType
        return mandatoryMap
    }

    companion object {
    }

    /**
     * All fields start as null, and extra starts empty, with null as its default for missing keys.
     */
    data class Builder(
        private var searchId: String? = null,
        private var q: String? = null,
        private var productId: Long? = null,
        private var itemId: Long? = null,
        private var vendorItemId: Long? = null,
        private var sourceType: String? = null,
        private var extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    )
}
