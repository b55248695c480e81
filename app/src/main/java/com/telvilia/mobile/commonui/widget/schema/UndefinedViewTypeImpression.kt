/*
 * Describes one impression log event for a view type, as a SchemaModel with a fixed id and
 * version, a map of extra values and a map of mandatory fields. Instances come only from
 * Builder.build, since the constructor is private; the builder hands over pageName, viewType and
 * extra, and each read of mandatory fills the stored map with constants plus those two values.
 */
package com.telvilia.mobile.commonui.widget.schema

import com.telvilia.mobile.logger.SchemaModel

class UndefinedViewTypeImpression private constructor(
    private val pageName: String?,
    private val viewType: String?,
    extra: Map<String, Any?>,
    // Map the mandatory fields are written into on every access
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {

    override val extra: Map<String, Any?> = extra

    override val id: String = "11829"
    override val version: String = "1"

    // Returns mandatoryMap itself after putting the same six keys again, so repeated reads give
    // equal contents and the same map instance.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryMap.apply {
            put("domain", "common")
            put("logCategory", "impression")
            put("logType", "impression")
            put("pageName", pageName)
            put("eventName", "undefined_view_type_impression")
            put("viewType", viewType)
        }

    data class Builder (
        /**
         * mandatory
         */
        private var pageName: String?,
        /**
         * mandatory
         */
        private var viewType: String?,

        /**
         * extra
         */
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ){
        // Uses the default extra map
        constructor(pageName: String?, viewType: String?) : this(pageName, viewType, ignoredField = null)

        fun build(): UndefinedViewTypeImpression = UndefinedViewTypeImpression(
            pageName,
            viewType,
            extra)
    }

    companion object
}
