/*
 * Builds one log record for the mlp_traffic_landing event as a SchemaModel. Callers fill an
 * MlpTrafficLanding.Builder through chained setters, call build, then read id, version, mandatory
 * and extra from the result. The constructor is private, so apart from reflection Builder.build is
 * the only way to get an instance. Every read of mandatory writes four fixed values and the ten
 * captured fields into one map held by the instance.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @logCategory campaign
 * @logType landing
 * @event mlp_traffic_landing
 *
 * @mandatory pageName string
 * @mandatory scheme string
 * @mandatory redirectType string
 * @mandatory targetScheme string
 * @mandatory flowId string
 * @mandatory trafficType string
 * @mandatory trafficName string
 * @mandatory prefix string
 * @mandatory pageVisitId string
 * @mandatory pageId string
 *
 */
class MlpTrafficLanding private constructor(
    private val pageName: String?,
    private val scheme: String?,
    private val redirectType: String?,
    private val targetScheme: String?,
    private val flowId: String?,
    private val trafficType: String?,
    private val trafficName: String?,
    private val prefix: String?,
    private val pageVisitId: String?,
    private val pageId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // These are fixed schema identifiers that every instance returns unchanged, as strings rather
    // than numbers.
    override val id = "13881"
    override val version = "3"

    // Fills and returns the same backing map on every call
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            // mutableMapOf keeps the order in which keys are first inserted, so anyone iterating
            // sees keys in this order. Later reads overwrite the values without reordering them,
            // and the map always ends with 14 keys.
            put("domain", "mlp")
            put("logCategory", "campaign")
            put("logType", "landing")
            // Unset fields are still put, with null values, so the key is always present.
            // withDefault only changes what getValue returns for keys that are absent.
            put("pageName", pageName)
            put("eventName", "mlp_traffic_landing")
            put("scheme", scheme)
            put("redirectType", redirectType)
            put("targetScheme", targetScheme)
            put("flowId", flowId)
            put("trafficType", trafficType)
            put("trafficName", trafficName)
            put("prefix", prefix)
            put("pageVisitId", pageVisitId)
            put("pageId", pageId)
        }

    // Each setter returns this same Builder, so calls can be chained. Any field never set stays
    // null and later appears as a null value in mandatory.
    data class Builder(
        private var pageName: String? = null,
        private var scheme: String? = null,
        private var redirectType: String? = null,
        private var targetScheme: String? = null,
        private var flowId: String? = null,
        private var trafficType: String? = null,
        private var trafficName: String? = null,
        private var prefix: String? = null,
        private var pageVisitId: String? = null,
        private var pageId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Each call makes a new instance with its own fresh mandatoryMap. It passes this builder's
        // extra map itself, so the builder and every object it builds share that one map.
        fun build() = MlpTrafficLanding(
            pageName = pageName,
            scheme = scheme,
            redirectType = redirectType,
            targetScheme = targetScheme,
            flowId = flowId,
            trafficType = trafficType,
            trafficName = trafficName,
            prefix = prefix,
            pageVisitId = pageVisitId,
            pageId = pageId,
            extra = extra)

        fun setPageName(pageName: String?) = apply { this.pageName = pageName }

        fun setScheme(scheme: String?) = apply { this.scheme = scheme }

        fun setRedirectType(redirectType: String?) = apply { this.redirectType = redirectType }

        fun setTargetScheme(targetScheme: String?) = apply { this.targetScheme = targetScheme }

        fun setFlowId(flowId: String?) = apply { this.flowId = flowId }

        fun setTrafficType(trafficType: String?) = apply { this.trafficType = trafficType }

        fun setTrafficName(trafficName: String?) = apply { this.trafficName = trafficName }

        fun setPrefix(prefix: String?) = apply { this.prefix = prefix }

        fun setPageVisitId(pageVisitId: String?) = apply { this.pageVisitId = pageVisitId }

        fun setPageId(pageId: String?) = apply { this.pageId = pageId }
    }

    companion object
}
