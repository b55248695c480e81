/*
 * Builds one fixed-shape analytics log record for a product page view and exposes it through the
 * SchemaModel contract as an id, a version, a mandatory field map and an extra map. Callers create
 * a Builder with the domain, page name, item id and vendor item id, chain setters for the optional
 * values, then call build. Build turns the Domain enum into its string and hands every field to
 * the private constructor. Reading mandatory afterwards writes all captured values, plus a
 * constant log category and log type, into a map that belongs to that instance.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Only the nested Builder can reach this private constructor, so every instance gets its values
 * from build. mandatoryMap keeps its default, so each instance gets a fresh map of its own.
 */
class MlsdpProductPageViewV2 private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sourceType: String?,
    private val isLoyaltyMember: Boolean?,
    private val landingUrl: String?,
    private val sourceChannel: String?,
    private val trac_src: Long?,
    private val trac_spec: Long?,
    private val trac_lptag: String?,
    private val trac_addtag: Long?,
    private val trac_ctag: String?,
    private val rankingRule: String?,
    private val widgets: String?,
    private val isOutOfStock: Boolean?,
    private val invalid: Boolean?,
    private val pageVersion: String?,
    private val pageId: String?,
    private val trafficType: String?,
    private val trafficName: String?,
    private val pageVisitId: String?,
    private val flowId: String?,
    private val prefix: String?,
    private val entryPoint: String?,
    private val subSourceType: String?,
    private val systemFontScale: String?,
    private val appliedFontScale: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

    // These fixed id and version strings are returned by every instance, whatever its field values
    // are.
    override val id: String = "5732"

    override val version: String = "10"

    // Fills the shared mandatory map on every access and returns it
    override val mandatory: Map<String, Any?>
        get() = mandatoryMap.apply {
            // Each getter call rewrites all 32 keys into the same map object, so a caller holding
            // an earlier result sees it overwritten. Null fields stay present as keys with null
            // values rather than being left out, and withDefault only makes getValue return null
            // for keys that are absent.
            put("domain", domain)
            // logCategory and logType are literals, so every record of this schema reports view
            // and page.
            put("logCategory", "view")
            put("logType", "page")
            put("pageName", pageName)
            put("eventName", eventName)
            put("productId", productId)
            put("itemId", itemId)
            put("vendorItemId", vendorItemId)
            put("sourceType", sourceType)
            put("isLoyaltyMember", isLoyaltyMember)
            put("landingUrl", landingUrl)
            put("sourceChannel", sourceChannel)
            put("trac_src", trac_src)
            put("trac_spec", trac_spec)
            put("trac_lptag", trac_lptag)
            put("trac_addtag", trac_addtag)
            put("trac_ctag", trac_ctag)
            put("rankingRule", rankingRule)
            put("widgets", widgets)
            put("isOutOfStock", isOutOfStock)
            put("invalid", invalid)
            put("pageVersion", pageVersion)
            put("pageId", pageId)
            put("trafficType", trafficType)
            put("trafficName", trafficName)
            put("pageVisitId", pageVisitId)
            put("flowId", flowId)
            put("prefix", prefix)
            put("entryPoint", entryPoint)
            put("subSourceType", subSourceType)
            put("systemFontScale", systemFontScale)
            put("appliedFontScale", appliedFontScale)
        }

    // Only fields with setters below can change after construction. The rest, such as
    // isLoyaltyMember, trac_src, widgets or isOutOfStock, can be given only as named arguments to
    // this constructor and otherwise stay null. Being a data class, the Builder also gets copy,
    // equals and hashCode over all these fields.
    data class Builder(
        private var domain: MlsdpProductPageViewV2.Domain?,
        private var pageName: String?,
        private var eventName: String? = null,
        private var productId: Long? = null,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var sourceType: String? = null,
        private var isLoyaltyMember: Boolean? = null,
        private var landingUrl: String? = null,
        private var sourceChannel: String? = null,
        private var trac_src: Long? = null,
        private var trac_spec: Long? = null,
        private var trac_lptag: String? = null,
        private var trac_addtag: Long? = null,
        private var trac_ctag: String? = null,
        private var rankingRule: String? = null,
        private var widgets: String? = null,
        private var isOutOfStock: Boolean? = null,
        private var invalid: Boolean? = null,
        private var pageVersion: String? = null,
        private var pageId: String? = null,
        private var trafficType: String? = null,
        private var trafficName: String? = null,
        private var pageVisitId: String? = null,
        private var flowId: String? = null,
        private var prefix: String? = null,
        private var entryPoint: String? = null,
        private var subSourceType: String? = null,
        private var systemFontScale: String? = null,
        private var appliedFontScale: String? = null,
        private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
        private var ignoredField: Boolean? = null,
    ) {

        // Naming ignoredField makes only the primary constructor match this delegation. With just
        // the four arguments, this secondary constructor would be the closer match and would
        // delegate to itself.
        constructor(
            domain: MlsdpProductPageViewV2.Domain?, pageName: String?, itemId: Long?, vendorItemId: Long?
        ) : this(domain, pageName, itemId = itemId, vendorItemId = vendorItemId, ignoredField = null)

        // Each setter returns the same Builder so calls chain, and passing null clears a value set
        // earlier.
        fun setEventName(eventName: String?) = apply { this.eventName = eventName }

        fun setProductId(productId: Long?) = apply { this.productId = productId }

        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }

        fun setLandingUrl(landingUrl: String?) = apply { this.landingUrl = landingUrl }

        fun setPageId(pageId: String?) = apply { this.pageId = pageId }

        fun setTrafficType(trafficType: String?) = apply { this.trafficType = trafficType }

        fun setTrafficName(trafficName: String?) = apply { this.trafficName = trafficName }

        fun setPageVisitId(pageVisitId: String?) = apply { this.pageVisitId = pageVisitId }

        fun setFlowId(flowId: String?) = apply { this.flowId = flowId }

        fun setPrefix(prefix: String?) = apply { this.prefix = prefix }

        fun setEntryPoint(entryPoint: String?) = apply { this.entryPoint = entryPoint }

        fun setSubSourceType(subSourceType: String?) = apply { this.subSourceType = subSourceType }

        fun setSystemFontScale(systemFontScale: String?) = apply { this.systemFontScale = systemFontScale }

        fun setAppliedFontScale(appliedFontScale: String?) = apply { this.appliedFontScale = appliedFontScale }

        // Maps the Domain enum to its string: Domain.MLSDP becomes "mlsdp", and a null domain
        // stays null. The extra map is passed as the same object, so every record built from one
        // Builder shares it.
        fun build() = MlsdpProductPageViewV2(
            domain = domain?.value,
            pageName = pageName,
            eventName = eventName,
            productId = productId,
            itemId = itemId,
            vendorItemId = vendorItemId,
            sourceType = sourceType,
            isLoyaltyMember = isLoyaltyMember,
            landingUrl = landingUrl,
            sourceChannel = sourceChannel,
            trac_src = trac_src,
            trac_spec = trac_spec,
            trac_lptag = trac_lptag,
            trac_addtag = trac_addtag,
            trac_ctag = trac_ctag,
            rankingRule = rankingRule,
            widgets = widgets,
            isOutOfStock = isOutOfStock,
            invalid = invalid,
            pageVersion = pageVersion,
            pageId = pageId,
            trafficType = trafficType,
            trafficName = trafficName,
            pageVisitId = pageVisitId,
            flowId = flowId,
            prefix = prefix,
            entryPoint = entryPoint,
            subSourceType = subSourceType,
            systemFontScale = systemFontScale,
            appliedFontScale = appliedFontScale,
            extra = extra,
        )
    }

    companion object {}

    // Holds the lowercase strings that build writes as the domain value.
    enum class Domain(val value: String) {
        MLP(value = "mlp"),
        MLGW(value = "mlgw"),
        MLSDP(value = "mlsdp"),
        HOME(value = "home"),
    }
}
