/*
 * Records a campaign landing event for a page. The Builder gathers page, scheme, redirect, flow,
 * traffic and visit identifiers, build passes them to the private constructor, and getMandatory
 * lays them out as a map. The domain, category, type and event name are fixed inside getMandatory,
 * so no builder setting can change them. getId and getVersion return constants of this class.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Private, so instances come from Builder.build. Each instance gets a fresh mandatoryEntries map
 * because build never supplies one.
 */
class MlpTrafficEntry private constructor(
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
    private val mandatoryEntries: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    private val schemaId: String = "13876"
    private val schemaVersion: String = "3"

    override fun getId(): String {
        return schemaId
    }

    // Repeated calls write the same values into the same map and return it, so the result is
    // stable for an unchanged instance. It is the live map, though, not a snapshot. eventName is a
    // constant here, and Builder has no setter for it.
    override fun getMandatory(): Map<String, Any?> {
        mandatoryEntries["domain"] = "mlp"
        mandatoryEntries["logCategory"] = "campaign"
        mandatoryEntries["logType"] = "landing"
        mandatoryEntries["pageName"] = pageName
        mandatoryEntries["eventName"] = "mlp_traffic_entry"
        mandatoryEntries["scheme"] = scheme
        mandatoryEntries["redirectType"] = redirectType
        mandatoryEntries["targetScheme"] = targetScheme
        mandatoryEntries["flowId"] = flowId
        mandatoryEntries["trafficType"] = trafficType
        mandatoryEntries["trafficName"] = trafficName
        mandatoryEntries["prefix"] = prefix
        mandatoryEntries["pageVisitId"] = pageVisitId
        mandatoryEntries["pageId"] = pageId
        return mandatoryEntries
    }

    override fun getVersion(): String {
        return schemaVersion
    }

    // extra is a read-only Map with no adder, so it stays empty unless a map is given to this
    // constructor or to copy. copy shares that map object with the original builder.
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
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
    ) {

        fun build(): MlpTrafficEntry {
            return MlpTrafficEntry(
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
                extra = extra
            )
        }

        // Every setter in this builder accepts null, so passing null clears a value set earlier.
        // For each field, the last call made before build wins.
        fun setPageName(pageName: String?): Builder {
            this.pageName = pageName
            return this
        }

        fun setScheme(scheme: String?): Builder {
            this.scheme = scheme
            return this
        }

        fun setRedirectType(redirectType: String?): Builder {
            this.redirectType = redirectType
            return this
        }

        fun setTargetScheme(targetScheme: String?): Builder {
            this.targetScheme = targetScheme
            return this
        }

        fun setFlowId(flowId: String?): Builder {
            this.flowId = flowId
            return this
        }

        fun setTrafficType(trafficType: String?): Builder {
            this.trafficType = trafficType
            return this
        }

        fun setTrafficName(trafficName: String?): Builder {
            this.trafficName = trafficName
            return this
        }

        fun setPrefix(prefix: String?): Builder {
            this.prefix = prefix
            return this
        }

        fun setPageVisitId(pageVisitId: String?): Builder {
            this.pageVisitId = pageVisitId
            return this
        }

        fun setPageId(pageId: String?): Builder {
            this.pageId = pageId
            return this
        }
    }

    companion object
}
