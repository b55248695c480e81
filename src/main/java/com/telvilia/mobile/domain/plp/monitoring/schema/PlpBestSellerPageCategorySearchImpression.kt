/*
 * Builds the analytics event for a search impression on the best-seller category page as a
 * SchemaModel. It matches the search click event except for its id and its impression category,
 * type and event name. A Builder takes a category name and id, plus an optional section name, and
 * build is the only route to the private constructor.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class PlpBestSellerPageCategorySearchImpression private constructor(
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

        fun build() = PlpBestSellerPageCategorySearchImpression(categoryName, categoryId, sectionName, extra)
    }

    private val schemaId = "18187"
    private val schemaVersion = "1"

    override val id get() = schemaId
    override val version get() = schemaVersion
    // Overwrites the same eight keys on each read, so the returned map is always the same
    // instance, and a null category name is kept as a null entry.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "plp"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "dynamic_plp"
            mandatoryFields["eventName"] = "plp_best_seller_page_category_search_impression"
            mandatoryFields["categoryName"] = categoryName
            mandatoryFields["categoryId"] = categoryId
            mandatoryFields["sectionName"] = sectionName
            return mandatoryFields
        }

    companion object
}
