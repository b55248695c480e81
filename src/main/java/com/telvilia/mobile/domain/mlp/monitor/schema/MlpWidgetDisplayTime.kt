/*
 * Builds an impression log record that carries a widget's exposure time and exposes it through the
 * SchemaModel properties id, version, mandatory and extra. The inner Builder collects the values,
 * and its build method is the only caller of the private constructor. Here domain and eventName
 * come from the caller, while logCategory and logType are both fixed as impression. Each read of
 * mandatory refills one shared map and returns it.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class MlpWidgetDisplayTime private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val widgetName: String?,
    private val widgetId: String?,
    private val exposureTime: Long?,
    private val pageVersion: String?,
    private val trafficName: String?,
    private val trafficType: String?,
    private val pageId: String?,
    extra: Map<String, Any?>
) : SchemaModel {
    override val extra: Map<String, Any?> = extra
    /**
     * Rewritten on each read of mandatory, and put overwrites keys, so after a read the map holds
     * these twelve keys, with unset ones mapped to null. withDefault only affects getValue, which
     * then returns null for a missing key.
     */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    override val id: String = "9891"
    override val mandatory: Map<String, Any?>
      get() = mandatoryMap.apply {
        put("domain", domain)
        put("logCategory", "impression")
        put("logType", "impression")
        put("pageName", pageName)
        put("eventName", eventName)
        put("widgetName", widgetName)
        put("widgetId", widgetId)
        // exposureTime is stored as a boxed Long or as null, so code that reads the map should not
        // assume every value is a String.
        put("exposureTime", exposureTime)
        put("pageVersion", pageVersion)
        put("trafficName", trafficName)
        put("trafficType", trafficType)
        put("pageId", pageId)
    }

    override val version: String = "5"


    companion object {

    }

    data class Builder(
      private var domain: String? = null,
      private var pageName: String? = null,
      private var eventName: String? = null,
      private var widgetName: String? = null,
      private var widgetId: String? = null,
      private var exposureTime: Long? = null,
      private var pageVersion: String? = null,
      private var trafficName: String? = null,
      private var trafficType: String? = null,
      private var pageId: String? = null,
      private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // The first six setters take non-null arguments and the last four accept null. A field
        // whose setter is never called stays null, so build never fails because of a missing
        // value. For example, Builder().widgetId("w1").build() gives widgetId w1 and null for the
        // other nine fields.
        fun domain(domain: String) = apply { this.domain = domain }
        fun pageName(pageName: String) = apply { this.pageName = pageName }
        fun eventName(eventName: String) = apply { this.eventName = eventName }
        fun widgetName(widgetName: String) = apply { this.widgetName = widgetName }
        fun widgetId(widgetId: String) = apply { this.widgetId = widgetId }
        fun exposureTime(exposureTime: Long) = apply { this.exposureTime = exposureTime }
        fun pageVersion(pageVersion: String?) = apply { this.pageVersion = pageVersion }
        fun trafficName(trafficName: String?) = apply { this.trafficName = trafficName }
        fun trafficType(trafficType: String?) = apply { this.trafficType = trafficType }
        fun pageId(pageId: String?) = apply { this.pageId = pageId }

        // Each call creates a new instance from the current fields and passes along the same extra
        // map object without copying it.
        fun build(): MlpWidgetDisplayTime {
            return MlpWidgetDisplayTime(
                domain,
                pageName,
                eventName,
                widgetName,
                widgetId,
                exposureTime,
                pageVersion,
                trafficName,
                trafficType,
                pageId,
                extra
            )
        }
    }
}
