/*
 * Describes one icon-click log event as a SchemaModel, with a fixed id and version, a mandatory
 * field map and an extra map supplied by the caller. Values are gathered in the nested Builder,
 * usually through the inline builder block. build then freezes them into private vals through the
 * private constructor. Each time the mandatory getter is read, it copies those vals and three
 * constant entries into one map that the instance owns.
 */
package com.telvilia.mobile.domain.livestream.log.schema

import com.telvilia.mobile.logger.SchemaModel

class LiveCommonIconClick private constructor(
    private val pageName: String?,
    private val eventName: String?,
    private val liveBatchId: String?,
    private val streamerUserId: String?,
    private val source: String?,
    private val iconName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "10791"
    override val version: String = "1"

    // Each read rewrites every key in the same mandatoryMap and returns that instance. Unset
    // fields therefore appear as keys mapped to null rather than being absent, and repeated reads
    // return identical content.
    override val mandatory: Map<String, Any?> get() = mandatoryMap.apply {
        this["domain"] = "cmgLive"
        this["logCategory"] = "event"
        this["logType"] = "click"
        this["pageName"] = pageName
        this["eventName"] = eventName
        this["liveBatchId"] = liveBatchId
        this["streamerUserId"] = streamerUserId
        this["source"] = source
        this["iconName"] = iconName
    }

    companion object {
        @JvmSynthetic
        inline fun builder(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private var liveBatchId: String? = null,
        private var streamerUserId: String? = null,
        private var source: String? = null,
        private var iconName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // pageName, eventName and iconName accept only non-null values here, but they start as
        // null and stay null in the log if never set.
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun eventName(eventName: String) = apply { this.eventName = eventName }
        fun liveBatchId(liveBatchId: String?) = apply { this.liveBatchId = liveBatchId }
        fun streamerUserId(streamerUserId: String?) = apply { this.streamerUserId = streamerUserId }
        fun source(source: String?) = apply { this.source = source }
        fun iconName(iconName: String) = apply { this.iconName = iconName }

        fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

        // The model receives the same extra map object, not a copy, so entries put through this
        // Builder after build still show up in the model's extra.
        fun build() = LiveCommonIconClick(pageName, eventName, liveBatchId, streamerUserId, source, iconName,  extra)
    }
}
