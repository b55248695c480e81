/*
 * Click log schema for the convenience store bottom sheet, carrying one optional search type
 * alongside constant domain, category, page and event fields. The search type is set on a Builder
 * and written into the mandatory map each time it is read.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class ConvenienceStoresBottomSheetClick private constructor(
    private val searchType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    companion object {}

    data class Builder(
        private var searchType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Accepts null, which clears any earlier value; the key still appears in mandatory, with a
         * null value.
         */
        fun setSearchType(searchType: String?) : Builder = apply { this.searchType = searchType }
        fun build() : ConvenienceStoresBottomSheetClick {
            return ConvenienceStoresBottomSheetClick(
                searchType = this.searchType,
                extra = this.extra
            )
        }
    }

    override val id: String = "8658"

    override val version: String = "1"

    override val mandatory: Map<String, Any?>
        get() {
            // Returns the model's own mandatoryMap, refilled in place on every read rather than
            // rebuilt.
            val result = mandatoryMap
            result["domain"] = "checkout"
            result["logCategory"] = "event"
            result["logType"] = "click"
            result["pageName"] = "convenience_stores"
            result["eventName"] = "click_convenience_stores_bottom_sheet"
            result["searchType"] = searchType
            return result
        }
}
