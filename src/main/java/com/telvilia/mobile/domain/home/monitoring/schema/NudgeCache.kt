/*
 * Describes a home-page nudge logging event as a SchemaModel with a fixed schema id and version.
 * Instances come only from Builder: its setters chain, and build hands the collected values and
 * its extra map to the private constructor. Reading mandatory fills one linked map held by the
 * instance with fixed keys plus action, cachedData, updateData and extraMetaData.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class NudgeCache private constructor(
    private val action: String?,
    private val cachedData: String?,
    private val updateData: String?,
    private val extraMetaData: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = linkedMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
    override val id: String = "18297"

    override val version: String = "1"

    // Each read re-puts all nine keys into the same map, so values are overwritten but keys keep
    // their first insertion order. The object returned is that mutable map itself.
    override val mandatory: Map<String, Any?> get() = mandatoryMap.apply {
        put("domain", "test")
        put("logCategory", "test")
        put("logType", "test")
        put("pageName", "home")
        put("eventName", "nudge")
        put("action", action)
        put("cachedData", cachedData)
        put("updateData", updateData)
        put("extraMetaData", extraMetaData)
    }

    data class Builder(
        private var action: String? = null,
        private var cachedData: String? = null,
        private var updateData: String? = null,
        private var extraMetaData: String? = null,
        private val extra: MutableMap<String, Any?> = linkedMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null
    ) {
        fun setAction(action: String?) = this.apply { this.action = action }

        // The built instance receives this builder's extra map itself, not a copy.
        fun build() = NudgeCache(action, cachedData, updateData, extraMetaData, extra)

        fun setCachedData(cachedData: String?) = this.apply { this.cachedData = cachedData }

        fun setExtraMetaData(extraMetaData: String?) = this.apply { this.extraMetaData = extraMetaData }

        fun setUpdateData(updateData: String?) = this.apply { this.updateData = updateData }
    }

    companion object
}
