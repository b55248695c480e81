/*
 * Records a click on the live-end screen as a SchemaModel with a fixed event name. Builder
 * collects the source type, an integer scene type and optional extras, and build passes them to
 * the private constructor. The mandatory getter then writes those values, along with the constant
 * domain, category and type, into one map per instance.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveEndClickEvent private constructor(
    private val pageName: String?,
    private val sourceType: String?,
    private val sceneTypeLive: Int?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "9638"
    override val version: String = "1"

    // Every read overwrites the same map. Missing values are stored as null keys, and
    // sceneTypeLive keeps its Int type.
    override val mandatory: Map<String, Any?> get() = mandatoryMap.apply {
        this["domain"] = "cmgLive"
        this["logCategory"] = "event"
        this["logType"] = "click"
        this["pageName"] = pageName
        this["eventName"] = "liveEndClickEvent"
        this["sourceType"] = sourceType
        this["sceneTypeLive"] = sceneTypeLive
    }

    companion object {
        @JvmSynthetic
        inline fun builder(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    data class Builder(
        private var pageName: String? = null,
        private var sourceType: String? = null,
        private var sceneTypeLive: Int? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // pageName has no setter, so it can be supplied only as a Builder constructor argument.
        // Otherwise it is logged as null.
        fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun sceneTypeLive(sceneTypeLive: Int) = apply { this.sceneTypeLive = sceneTypeLive }

        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        // extra is passed on as the same map object that putExtra filled.
        fun build() = LiveEndClickEvent(pageName, sourceType, sceneTypeLive, extra)
    }
}
