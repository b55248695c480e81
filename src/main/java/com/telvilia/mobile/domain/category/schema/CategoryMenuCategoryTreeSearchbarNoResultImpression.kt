/*
 * Builds one impression log entry as a SchemaModel whose eventName marks a no-result search bar
 * impression in the category menu. The constructor is private, so callers set the two flags and
 * the query on Builder and then call build. Reading mandatory merges fixed strings and those three
 * values into a single map.
 */
package com.telvilia.mobile.domain.category.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Type of in/outputs
 *   Boolean :
 *     @param isRlux - isRlux 여부입니다.
 *     @param isFarfetch - isFarfetch 여부입니다.
 *   String :
 *     @param query - query 입니다.
 */

@Suppress("PropertyName")
class CategoryMenuCategoryTreeSearchbarNoResultImpression private constructor(
        private val isRlux: Boolean?,
        private val isFarfetch: Boolean?,
        private val query: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    // Each read re-puts all eight keys into the same map instance and returns it, so repeated
    // reads return one object. A null field is stored as a null entry, not left out.
    override val mandatory: Map<String, Any?> get() = mandatoryMap.apply {
                put("domain", "category_menu")
                put("logCategory", "impression")
                put("logType", "impression")
                put("pageName", "category_menu")
                put("eventName", "category_menu_category_tree_searchbar_no_result_impression")
                put("isRlux", isRlux)
                put("isFarfetch", isFarfetch)
                put("query", query)
    }

    // Fixed for the class: every instance reports the same id and version.
    override val id: String = "18210"

    override val version: String = "1"

    // Every field starts as null. Each setter returns this builder, so calls can be chained. Any
    // value never set reaches the model as null.
    data class Builder(
            private var isRlux: Boolean? = null,
            private var isFarfetch: Boolean? = null,
            private var query: String? = null,
            private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    )
    {

            /**
            @param isRlux isRlux 여부입니다.
            */
        fun setIsRlux(isRlux: Boolean?) = apply {
            this.isRlux = isRlux
        }
            /**
            @param isFarfetch isFarfetch 여부입니다.
            */
        fun setIsFarfetch(isFarfetch: Boolean?) = apply {
            this.isFarfetch = isFarfetch
        }
            /**
            @param query query 입니다.
            */
        fun setQuery(query: String?) = apply {
            this.query = query
        }

        // The model gets the builder's own extra map, not a copy. Two builds from one builder
        // therefore share one extra map.
        fun build() = CategoryMenuCategoryTreeSearchbarNoResultImpression(
                isRlux,
                isFarfetch,
                query,
                extra
        )
    }

    companion object
}
