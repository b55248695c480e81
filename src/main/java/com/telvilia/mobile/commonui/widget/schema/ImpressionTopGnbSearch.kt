/*
 * Describes an impression log event with twelve mandatory fields, two of them fixed to plp for
 * domain and pageName. The builder collects eight values plus extra; build passes them in order to
 * the private constructor, and each read of mandatory writes them, with the four constants, into
 * the stored map.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class ImpressionTopGnbSearch private constructor(
    private val eventName: String?,
    private val sectionName: String?,
    private val parentView: String?,
    private val eventGroup: String?,
    private val categoryType: String?,
    private val categoryId: String?,
    private val isRlux: Boolean?,
    private val isFarfetch: Boolean?,
    extra: Map<String, Any?>,
    // Map the mandatory fields are written into on every access
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val extra: Map<String, Any?> = extra

    override val id: String = "19308"
    override val version: String = "3"

    // Null values are still put, so the map always holds twelve keys; for example
    // Builder(eventName = "e", categoryId = "7").build().mandatory maps eventName to e, categoryId
    // to 7, and sectionName, parentView, eventGroup, categoryType, isRlux and isFarfetch to null.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "plp")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", "plp")
            put("eventName", eventName)
            put("sectionName", sectionName)
            put("parentView", parentView)
            put("eventGroup", eventGroup)
            put("categoryType", categoryType)
            put("categoryId", categoryId)
            put("isRlux", isRlux)
            put("isFarfetch", isFarfetch)
        }

    // eventName and categoryId have no default, so every call must give both, while the other six
    // may be left out; since six String parameters sit side by side, positional calls depend on
    // this exact order.
    data class Builder (
        /**
         * mandatory
         */
        private var eventName: String?,
        /**
         * mandatory
         */
        private var sectionName: String? = null,
        /**
         * mandatory
         */
        private var parentView: String? = null,
        /**
         * mandatory
         */
        private var eventGroup: String? = null,
        /**
         * mandatory
         */
        private var categoryType: String? = null,
        /**
         * mandatory
         */
        private var categoryId: String?,
        /**
         * mandatory
         */
        private var isRlux: Boolean? = null,
        /**
         * mandatory
         */
        private var isFarfetch: Boolean? = null,

        /**
         * extra
         */
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ){
        fun build(): ImpressionTopGnbSearch = ImpressionTopGnbSearch(
            eventName,
            sectionName,
            parentView,
            eventGroup,
            categoryType,
            categoryId,
            isRlux,
            isFarfetch,
            extra)
    }

    companion object
}
