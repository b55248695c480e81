/*
 * Builds one log record for the mlp_traffic_split event, with logCategory campaign and logType
 * landing, as a SchemaModel. Callers chain MlpTrafficRedirect.Builder setters and call build. The
 * constructor is private, so apart from reflection build is the only way to get an instance.
 * Reading mandatory refills one map held by the instance with four fixed values and the thirteen
 * captured fields, 17 keys in all, and returns that map.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * @logCategory campaign
 * @logType landing
 * @event mlp_traffic_split
 *
 * @mandatory pageName string
 * @mandatory targetUrl string
 * @mandatory reasonCode string
 * @mandatory sourceUrl string
 * @mandatory prefix string
 * @mandatory trafficTarget string
 * @mandatory splitId string
 * @mandatory extraContent string
 * @mandatory trafficName string
 * @mandatory trafficType string
 * @mandatory flowId string
 * @mandatory pageVisitId string
 * @mandatory pageId string
 *
 */
class MlpTrafficRedirect private constructor(
    private val pageName: String?,
    private val targetUrl: String?,
    private val reasonCode: String?,
    private val sourceUrl: String?,
    private val prefix: String?,
    private val trafficTarget: String?,
    private val splitId: String?,
    private val extraContent: String?,
    private val trafficName: String?,
    private val trafficType: String?,
    private val flowId: String?,
    private val pageVisitId: String?,
    private val pageId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // These are fixed schema identifiers that every instance returns unchanged, as strings rather
    // than numbers.
    override val id = "11811"
    override val version = "5"

    // Fills and returns the same backing map on every call
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            // mutableMapOf keeps first-insertion order, so consumers iterating the map see domain
            // first and pageId last. Repeated reads replace the values but never add keys or
            // reorder them.
            put("domain", "mlp")
            put("logCategory", "campaign")
            put("logType", "landing")
            // Null fields are still put, so the key exists with a null value. A lookup for any
            // other missing key through getValue yields null, because of withDefault.
            put("pageName", pageName)
            put("eventName", "mlp_traffic_split")
            put("targetUrl", targetUrl)
            put("reasonCode", reasonCode)
            put("sourceUrl", sourceUrl)
            put("prefix", prefix)
            put("trafficTarget", trafficTarget)
            put("splitId", splitId)
            put("extraContent", extraContent)
            put("trafficName", trafficName)
            put("trafficType", trafficType)
            put("flowId", flowId)
            put("pageVisitId", pageVisitId)
            put("pageId", pageId)
        }

    // Setters return the same Builder for chaining, and a field never set stays null. Values can
    // also be passed directly to this public constructor.
    data class Builder(
        private var pageName: String? = null,
        private var targetUrl: String? = null,
        private var reasonCode: String? = null,
        private var sourceUrl: String? = null,
        private var prefix: String? = null,
        private var trafficTarget: String? = null,
        private var splitId: String? = null,
        private var extraContent: String? = null,
        private var trafficName: String? = null,
        private var trafficType: String? = null,
        private var flowId: String? = null,
        private var pageVisitId: String? = null,
        private var pageId: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {
        // Each build gives the new object its own fresh mandatoryMap. The extra map is passed by
        // reference, so entries added to it later are seen by every object already built from this
        // builder.
        fun build() = MlpTrafficRedirect(
            pageName = pageName,
            targetUrl = targetUrl,
            reasonCode = reasonCode,
            sourceUrl = sourceUrl,
            prefix = prefix,
            trafficTarget = trafficTarget,
            splitId = splitId,
            extraContent = extraContent,
            trafficName = trafficName,
            trafficType = trafficType,
            flowId = flowId,
            pageVisitId = pageVisitId,
            pageId = pageId,
            extra = extra)

        fun setPageName(pageName: String?) = apply { this.pageName = pageName }

        // This setter, along with setSourceUrl and setPrefix, takes a non-null String, unlike the
        // other setters. Their fields can therefore not be reset to null through a setter once
        // set, though they start as null.
        fun setTargetUrl(targetUrl: String) = apply { this.targetUrl = targetUrl }

        fun setReasonCode(reasonCode: String?) = apply { this.reasonCode = reasonCode }

        fun setSourceUrl(sourceUrl: String) = apply { this.sourceUrl = sourceUrl }

        fun setPrefix(prefix: String) = apply { this.prefix = prefix }

        fun setTrafficTarget(trafficTarget: String?) = apply { this.trafficTarget = trafficTarget }

        fun setSplitId(splitId: String?) = apply { this.splitId = splitId }

        fun setExtraContent(extraContent: String?) = apply { this.extraContent = extraContent }

        fun setTrafficName(trafficName: String?) = apply { this.trafficName = trafficName }

        fun setTrafficType(trafficType: String?) = apply { this.trafficType = trafficType }

        fun setFlowId(flowId: String?) = apply { this.flowId = flowId }

        fun setPageVisitId(pageVisitId: String?) = apply { this.pageVisitId = pageVisitId }

        fun setPageId(pageId: String?) = apply { this.pageId = pageId }
    }

    companion object
}
