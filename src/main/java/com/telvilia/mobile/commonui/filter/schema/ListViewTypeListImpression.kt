/*
 * Describes the impression log entry for the list view type as a SchemaModel, created only through
 * its Builder. Unlike the click model, the event name is a fixed string. The getter rewrites the
 * fixed keys and the five fields into one reused map on every read. Unset fields still appear as
 * keys with null values.
 */
package com.telvilia.mobile.commonui.filter.schema

import com.telvilia.mobile.logger.SchemaModel

class ListViewTypeListImpression private constructor(
    private val categoryId: String?,
    private val sectionName: String?,
    private val searchId: String?,
    private val isFarfetch: Boolean?,
    private val isRlux: Boolean?,
    extra: Map<String, Any?>,
    private val mandatoryMap:MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val id:String = "19454"

    // The fixed keys are written again on every read.
    override val mandatory:MutableMap<String, Any?>
        get() = mandatoryMap.apply{
            put("domain", "list")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "list")
            // This is always the same event name, and the Builder offers no way to change it.
            put("eventName", "impression_view_type_list")
            put("categoryId", categoryId)
            put("sectionName", sectionName)
            put("searchId", searchId)
            put("isFarfetch", isFarfetch)
            put("isRlux", isRlux)
        }
    // This is the Builder's extra map itself, not a copy, so later edits to it reach models
    // already built.
    override val extra:Map<String, Any?> = extra

    override val version = "1"


    // sectionName has no setter and can be given only as a constructor argument or through copy().
    // Because every parameter has a default, Builder() starts with all fields null and an empty
    // extra map.
    data class Builder(
        private var categoryId: String? = null,
        private var sectionName: String? = null,
        private var searchId: String? = null,
        private var isFarfetch: Boolean? = null,
        private var isRlux: Boolean? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun setCategoryId(categoryId:String?) = apply { this.categoryId = categoryId }
        fun setIsFarfetch(isFarfetch:Boolean?) = apply { this.isFarfetch = isFarfetch }
        fun setIsRlux(isRlux:Boolean?) = apply { this.isRlux = isRlux }
        fun setSearchId(searchId:String?) = apply { this.searchId = searchId }

        fun build() : ListViewTypeListImpression = ListViewTypeListImpression(
            categoryId = categoryId,
            sectionName = sectionName,
            searchId = searchId,
            isFarfetch = isFarfetch,
            isRlux = isRlux,
            extra = extra
        )
    }
}
