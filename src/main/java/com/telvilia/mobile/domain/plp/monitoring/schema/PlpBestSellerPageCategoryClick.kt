/*
 * Builds the analytics event for a category click on the best-seller page as a SchemaModel. A
 * caller creates a Builder with a category name and id, may set a section name and section through
 * chained setters, and then calls build, which is the only route to the private constructor. The
 * mandatory map merges five constant fields with those four values, and extra is handed through
 * unchanged.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class PlpBestSellerPageCategoryClick private constructor(
    private val categoryName: String?,
    private val categoryId: String?,
    private val sectionName: String?,
    private val section: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // Because this is a data class, its equality and copy also cover extra and ignoredField.
    data class Builder(
        private var categoryName: String?,
        private var categoryId: String?,
        private var sectionName: String? = null,
        private var section: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        // held by the builder only; not passed on to the event
        private var ignoredField: Boolean? = null
    ) {
        // Two-argument form that delegates to the primary constructor, leaving section name,
        // section and extra at their defaults.
        constructor(categoryName: String?, categoryId: String?) : this(categoryName, categoryId, ignoredField = null)

        fun setSectionName(sectionName: String?) = apply { this.sectionName = sectionName }
        fun setSection(section: String?) = apply { this.section = section }

        fun build() = PlpBestSellerPageCategoryClick(categoryName, categoryId, sectionName, section, extra)
    }

    private val schemaId = "18186"
    private val schemaVersion = "1"

    override val id get() = schemaId
    override val version get() = schemaVersion
    // Nulls are stored, not skipped: Builder("Shoes", "12").setSection("top").build() yields nine
    // entries, with sectionName mapped to null and section to "top".
    override val mandatory: Map<String, Any?>
        get() {
            mandatoryFields["domain"] = "plp"
            mandatoryFields["logCategory"] = "event"
            mandatoryFields["logType"] = "click"
            mandatoryFields["pageName"] = "dynamic_plp"
            mandatoryFields["eventName"] = "plp_best_seller_page_category_click"
            mandatoryFields["categoryName"] = categoryName
            mandatoryFields["categoryId"] = categoryId
            mandatoryFields["sectionName"] = sectionName
            mandatoryFields["section"] = section
            return mandatoryFields
        }

    companion object
}
