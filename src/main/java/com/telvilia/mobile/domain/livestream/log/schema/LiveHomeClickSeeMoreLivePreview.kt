/*
 * Logs a tap on the "see more" entry of the live preview as a SchemaModel at schema version 2.
 * This class has no builder block helper. Callers create Builder() directly, set the page name,
 * source and source type, and call build.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveHomeClickSeeMoreLivePreview private constructor(
    private val pageName: String?,
    private val source: String?,
    private val sourceType: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "6013"
    override val version: String = "2"

    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            this["domain"] = "cmgLive"
            this["logCategory"] = "event"
            this["logType"] = "click"
            this["pageName"] = pageName
            this["eventName"] = "clickSeeMorePreview"
            this["source"] = source
            this["sourceType"] = sourceType
        }

    /**
     * Empty, so this type has no builder helper.
     */
    companion object

    data class Builder(
        private var pageName: String? = null,
        private var source: String? = null,
        private var sourceType: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun source(source: String?) = apply { this.source = source }
        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        /**
         * extra can come only through the Builder constructor, and it is passed on as the same map
         * object.
         */
        fun build() = LiveHomeClickSeeMoreLivePreview(pageName, source, sourceType, extra)
    }
}
