/*
 * Builds the analytics event for a search click on the best-seller category page as a SchemaModel.
 * A Builder takes a category name and id, plus an optional section name through a chained setter,
 * and build is the only route to the private constructor. Reading mandatory writes five constants
 * and the three values into one reused map, and extra is passed through as given.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class PlpBestSellerPageCategorySearchClick private constructor(
    private val categoryName: String?,
    private val categoryId: String?,
    private val sectionName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    data class Builder(
        private var categoryName: String?,
        private var categoryId: String?,
        private var sectionName: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        // held by the builder only; not passed on to the event
        private var ignoredField: Boolean? = null
    ) {
        // Two-argument form that delegates to the primary constructor, leaving section name and
        // extra at their defaults.
        constructor(categoryName: String?, categoryId: String?) : this(categoryName, categoryId, ignoredField = null)

        fun setSectionName(sectionName: String?) = apply { this.sectionName = sectionName }

        fun build() = PlpBestSellerPageCategorySearchClick(categoryName, categoryId, sectionName, extra)
    }

    private val schemaId = "18188"
    private val schemaVersion = "1"

    override val id get() = schemaId
    override val version get() = schemaVersion
    // Without setSectionName, the map holds eight entries, and sectionName is one of them with a
    // null value.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "plp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "dynamic_plp"
            mandatoryFields["eventName"] = "plp_best_seller_page_category_search_click"
            mandatoryFields["categoryName"] = categoryName
            mandatoryFields["categoryId"] = categoryId
            mandatoryFields["sectionName"] = sectionName
            return mandatoryFields
        }

    companion object
}
