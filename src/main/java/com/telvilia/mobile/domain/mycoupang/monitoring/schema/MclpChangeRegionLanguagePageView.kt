/*
 * Describes the change_region_language page-view log event, id 18226, version 1. The Builder
 * collects an optional eventName and an extra map. Each read of mandatory fills in the fixed
 * domain, category, type and page values along with that eventName.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 페이지 @id: 18226, @version: 1
 *  @domain MyCoupang
 *  @logCategory view
 *  @logType page
 *
 * @param @pageName change_region_language
 * @param @eventName
 */
class MclpChangeRegionLanguagePageView private constructor(
    private val eventName: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "18226"
    override val version: String = "1"

    // Every read writes the same keys into one map and returns that map itself. Keys a caller adds
    // stay for later reads, while the fixed keys are reset. A null eventName is stored as a null
    // value.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryFields["domain"] = "MyCoupang"
            mandatoryFields["logCategory"] = "view"
            mandatoryFields["logType"] = "page"
            mandatoryFields["pageName"] = "change_region_language"
            mandatoryFields["eventName"] = eventName
            return mandatoryFields
        }

    data class Builder(
        var eventName: String? = null,
        val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun build(): MclpChangeRegionLanguagePageView = MclpChangeRegionLanguagePageView(
            eventName = eventName,
            extra = extra)
    }

    companion object
}
