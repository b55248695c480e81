/*
 * Impression log schema for the convenience store bottom sheet. One searchTypes value is set
 * through the Builder, and domain, category, page and event fields are constants.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class ConvenienceStoresBottomSheetImpression private constructor(
    private val searchTypes: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {

    companion object {}

    data class Builder(
        private var searchTypes: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        /**
         * Unlike the click schema's setter, this takes a non-null String, yet never calling it
         * leaves searchTypes null in the built model.
         */
        fun setSearchTypes(searchTypes: String) : Builder = apply { this.searchTypes = searchTypes }
        fun build() : ConvenienceStoresBottomSheetImpression {
            return ConvenienceStoresBottomSheetImpression(
                searchTypes = this.searchTypes,
                extra = this.extra
            )
        }
    }

    override val id: String = "8657"

    override val version: String = "1"

    override val mandatory: Map<String, Any?>
        get() {
            // Each read refills and returns the shared mandatoryMap, including the searchTypes key
            // even when its value is null.
            val result = mandatoryMap
            result["domain"] = "checkout"
            result["logCategory"] = "impression"
            result["logType"] = "impression"
            result["pageName"] = "convenience_stores"
            result["eventName"] = "impression_convenience_stores_bottom_sheet"
            result["searchTypes"] = searchTypes
            return result
        }
}
