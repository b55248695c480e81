/*
 * Builds a page widget impression log schema: the Builder gathers domain, page name, widget list
 * and extra fields, build hands them to the private constructor, and the schema interface methods
 * then expose the id, version, extra and a mandatory map that is filled on demand.
 */
package com.telvilia.mobile.commonui.rds.metrics.schema

import com.telvilia.mobile.logger.SchemaModel

class PageWidgetImpression private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val widgetList: String?,
    private val extra: Map<String, Any?>,
    private val mandatory: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId = "10820"
    private val schemaVersion = "1"

    override fun getExtra(): Map<String, Any?> = extra

    override fun getId(): String = schemaId

    // Rewrites the same six keys on every call into the one mutable map and returns that same map
    // instance, so repeated calls give identical content.
    override fun getMandatory(): Map<String, Any?> {
        mandatory["domain"] = domain
        mandatory["logCategory"] = "system"
        mandatory["logType"] = "platform"
        mandatory["pageName"] = pageName
        mandatory["eventName"] = "page_widget_impression"
        mandatory["widgetList"] = widgetList
        return mandatory
    }

    override fun getVersion(): String = schemaVersion

    data class Builder(
        private var domain: String? = null,
        private var pageName: String? = null,
        private var widgetList: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The only way to create an instance, since the constructor is private.
        fun build() = PageWidgetImpression(
            domain = domain,
            pageName = pageName,
            widgetList = widgetList,
            extra = extra
        )
    }

    companion object
}
