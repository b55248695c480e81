/*
 * Builds a log record for a traffic-split event on an mlp campaign landing page and exposes it
 * through the SchemaModel properties id, version, mandatory and extra. Callers fill the inner
 * Builder with nullable strings and call build, which is the only way to reach the private
 * constructor. Each read of mandatory writes the fixed tags and the stored fields into one shared
 * map and returns that map.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

class MlpTrafficSplitFront private constructor(
    private val pageName: String?,
    private val apiUrl: String?,
    private val scheme: String?,
    private val targetScheme: String?,
    private val flowId: String?,
    private val trafficType: String?,
    private val trafficName: String?,
    private val prefix: String?,
    private val pageVisitId: String?,
    private val pageId: String?,
    private val redirectType: String?,
    extra: Map<String, Any?>
) : SchemaModel {
    override val extra: Map<String, Any?> = extra
    /**
     * Backs mandatory and is reused on every read; put overwrites existing keys, so repeated reads
     * never add duplicates. withDefault only changes getValue, which then returns null for a
     * missing key instead of throwing.
     */
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    override val id: String = "13885"
    /**
     * Four entries are fixed: domain mlp, logCategory campaign, logType landing and eventName
     * mlp_traffic_split. The other eleven keys take the constructor values, so a key is present
     * even when its value is null. The caller receives the mutable map itself, so any edits it
     * makes last until the next read overwrites those keys.
     */
    override val mandatory: Map<String, Any?>
      get() = mandatoryMap.apply {
        put("domain", "mlp")
        put("logCategory", "campaign")
        put("logType", "landing")
        put("pageName", pageName)
        put("eventName", "mlp_traffic_split")
        put("apiUrl", apiUrl)
        put("scheme", scheme)
        put("targetScheme", targetScheme)
        put("flowId", flowId)
        put("trafficType", trafficType)
        put("trafficName", trafficName)
        put("prefix", prefix)
        put("pageVisitId", pageVisitId)
        put("pageId", pageId)
        put("redirectType", redirectType)
    }

    override val version: String = "3"


    companion object {

    }

    /**
     * Every field starts as null and each setter returns this builder, so calls can chain, as in
     * Builder().pageName(p).flowId(f).build(). There is no setter for extra, so it stays the empty
     * default map unless it is passed to the constructor. Because this is a data class, two
     * builders with equal fields compare as equal.
     */
    data class Builder(
      private var pageName: String? = null,
      private var apiUrl: String? =null,
      private var scheme: String? = null,
      private var targetScheme: String? = null,
      private var flowId: String? = null,
      private var trafficType: String? = null,
      private var trafficName: String? = null,
      private var prefix: String? =null,
      private var pageVisitId: String? = null,
      private var pageId: String? = null,
      private var redirectType: String? = null,
      private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        fun pageName(pageName: String?) = apply { this.pageName = pageName }
        fun apiUrl(apiUrl: String?) = apply { this.apiUrl = apiUrl }
        fun scheme(scheme: String?) = apply { this.scheme = scheme }
        fun targetScheme(targetScheme: String?) = apply { this.targetScheme = targetScheme }
        fun flowId(flowId: String?) = apply { this.flowId = flowId }
        fun trafficType(trafficType: String?) = apply { this.trafficType = trafficType }
        fun trafficName(trafficName: String?) = apply { this.trafficName = trafficName }
        fun prefix(prefix: String?) = apply { this.prefix = prefix }
        fun pageVisitId(pageVisitId: String?) = apply { this.pageVisitId = pageVisitId }
        fun pageId(pageId: String?) = apply { this.pageId = pageId }
        fun redirectType(redirectType: String?) = apply { this.redirectType = redirectType }

        // Can be called more than once; each call makes a new model from the current fields, and
        // every model built this way shares the builder's extra map object, which is not copied.
        fun build(): MlpTrafficSplitFront {
            return MlpTrafficSplitFront(
                pageName,
                apiUrl,
                scheme,
                targetScheme,
                flowId,
                trafficType,
                trafficName,
                prefix,
                pageVisitId,
                pageId,
                redirectType,
                extra
            )
        }
    }
}
