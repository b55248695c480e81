/*
 * Builds the analytics event for a category impression on the best-seller page as a SchemaModel.
 * Its Builder takes the category, selected category and section values, and only the two section
 * values can be changed afterwards through chained setters. build is the only route to the private
 * constructor. Reading mandatory merges five constant fields with the six values into one reused
 * map, and extra passes through unchanged.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class PlpBestSellerPageCategoryImpression private constructor(
    private val categoryName: String?,
    private val categoryId: String?,
    private val selectedCategoryName: String?,
    private val selectedCategoryId: String?,
    private val sectionName: String?,
    private val section: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // selectedCategoryId has no default but follows the defaulted selectedCategoryName, so a
    // caller who leaves out selectedCategoryName must pass selectedCategoryId by name. Unlike the
    // click builder, this one has no two-argument constructor.
    data class Builder(
        private var categoryName: String?,
        private var categoryId: String?,
        private var selectedCategoryName: String? = null,
        private var selectedCategoryId: String?,
        private var sectionName: String? = null,
        private var section: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        // held by the builder only; not passed on to the event
        private var ignoredField: Boolean? = null
    ) {
        fun setSectionName(sectionName: String?) = apply { this.sectionName = sectionName }
        fun setSection(section: String?) = apply { this.section = section }

        fun build() = PlpBestSellerPageCategoryImpression(
            categoryName, categoryId, selectedCategoryName, selectedCategoryId, sectionName, section, extra
        )
    }

    private val schemaId = "18185"
    private val schemaVersion = "1"

    override val id get() = schemaId
    override val version get() = schemaVersion
    // Given only a non-null category name, category id and selected category id, the map holds ten
    // entries, with selectedCategoryName, sectionName and section set to null.
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "plp"
            mandatoryFields["logCategory"] = "impression"
            mandatoryFields["logType"] = "impression"
            mandatoryFields["pageName"] = "dynamic_plp"
            mandatoryFields["eventName"] = "plp_best_seller_page_category_impression"
            mandatoryFields["categoryName"] = categoryName
            mandatoryFields["categoryId"] = categoryId
            mandatoryFields["selectedCategoryName"] = selectedCategoryName
            mandatoryFields["selectedCategoryId"] = selectedCategoryId
            mandatoryFields["sectionName"] = sectionName
            mandatoryFields["section"] = section
            return mandatoryFields
        }

    companion object
}
