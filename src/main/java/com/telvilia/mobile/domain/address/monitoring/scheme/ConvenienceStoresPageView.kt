/*
 * Describes the convenience-store page-view log event as a SchemaModel, built through the nested
 * Builder because the constructor is private. Reading mandatory rewrites the fixed page keys and
 * the event name into one retained map and returns it.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class ConvenienceStoresPageView private constructor(
    private val eventName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8654"

    override val version: String = "1"

    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap.apply {
                this["domain"] = "checkout"
                this["logCategory"] = "view"
                this["logType"] = "page"
                this["pageName"] = "convenience_stores"
                // This is written exactly as it was passed to the constructor, including null.
                this["eventName"] = eventName
            }
            return mandatoryMap
        }

    internal data class Builder(
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun build() = ConvenienceStoresPageView(
            eventName
            , extra
        )
    }
}
