/*
 * Defines the impression log model for the search-results category box, tagged with an optional
 * parentView. The builder collects parentView and extra, and build() passes them to the private
 * constructor. Each read of mandatory puts parentView into the map with the fixed srp fields.
 */
package com.telvilia.mobile.domain.search.schema

import com.telvilia.mobile.logger.SchemaModel

class SrpCategoryBoxImpression private constructor(
    private val parentView: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id = "8844"
    override val version: String = "1"
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "srp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "srp")
            put("eventName", "impression_category_box")
            // A null parentView still produces the key, with a null value.
            put("parentView", parentView)
        }

    data class Builder(
        private var parentView: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun build() = SrpCategoryBoxImpression(parentView, extra)
        /**
         * Accepts null, so passing null clears a value set earlier.
         */
        fun setParentView(parentView: String?) = apply {
            this.parentView = parentView
        }
    }

    companion object
}
