/*
 * Builds a page-view log record for the plp domain. The Builder collects the page name, font
 * scales and free-form extras. build() hands them to the private constructor. The logger then
 * reads the record through getId, getVersion, getMandatory and getExtra.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Flexible 페이지뷰 스키마
 */
class FlexibleContentPageView private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val searchId: String?,
    private val linkSource: String?,
    private val systemFontScale: String?,
    private val appliedFontScale: String?,
    private val extraParams: Map<String, Any?>,
    private val mandatoryParams: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override fun getId(): String = schemaId
    override fun getVersion(): String = schemaVersion

    // Writes the fixed domain, category and type tags and the stored fields into the same map on
    // every call, so repeated calls overwrite identical keys and return one shared instance; null
    // fields become null entries rather than being dropped.
    override fun getMandatory(): MutableMap<String, Any?> {
        return mandatoryParams.apply {
            put("domain", "plp")
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", pageName)
            put("eventName", eventName)
            put("searchId", searchId)
            put("linkSource", linkSource)
            put("systemFontScale", systemFontScale)
            put("appliedFontScale", appliedFontScale)
        }
    }

    override fun getExtra(): Map<String, Any?> = extraParams

    data class Builder(
        private var pageName: String?,
        private var eventName: String? = null,
        private var searchId: String? = null,
        private var linkSource: String? = null,
        private var systemFontScale: String? = null,
        private var appliedFontScale: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ){
        // A call like Builder("home") resolves here and fills only pageName, so eventName,
        // searchId and linkSource stay null unless set through the primary constructor's named
        // arguments.
        constructor(pageName: String?) : this(pageName = pageName, ignoredField = null)

        fun withSystemFontScale(value: String?) = apply { this.systemFontScale = value }
        fun withAppliedFontScale(value: String?) = apply { this.appliedFontScale = value }
        fun putExtra(key: String, value: Any) = apply { extra[key] = value }
        // The built object keeps this builder's extra map itself, so a putExtra after build also
        // shows up in its getExtra.
        fun build() = FlexibleContentPageView(pageName, eventName, searchId, linkSource, systemFontScale, appliedFontScale, extra)
    }

    companion object

    private val schemaId  = "1218"
    private val schemaVersion	= "3"
}
