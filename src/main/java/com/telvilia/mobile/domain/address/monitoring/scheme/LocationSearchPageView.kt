/*
 * Describes the location-search page-view log event as a SchemaModel with a fixed id and version.
 * Builder.setPageName records the page name and build() passes it on with the event name and extra
 * map. Reading mandatory writes both values and the fixed keys into one reused map, which the
 * getter returns.
 */
package com.telvilia.mobile.domain.address.monitoring.scheme

import com.telvilia.mobile.logger.SchemaModel

class LocationSearchPageView private constructor(
    private val pageName: String?,
    private val eventName: String?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf()
) : SchemaModel {
    override val id: String = "8495"

    override val version: String = "1"

    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap.apply {
                this["domain"] = "location_search"
                this["logCategory"] = "view"
                this["logType"] = "page"
                // Unlike the convenience-store events, the page name varies here; it is null
                // unless setPageName was called.
                this["pageName"] = pageName
                this["eventName"] = eventName
            }
            return mandatoryMap
        }

    internal data class Builder(
        private var pageName: String? = null,
        private var eventName: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf()
    ) {

        fun setPageName(pageName: String) = apply {
            this.pageName = pageName
        }

        fun build() = LocationSearchPageView(
            pageName
            , eventName
            , extra
        )
    }
}
