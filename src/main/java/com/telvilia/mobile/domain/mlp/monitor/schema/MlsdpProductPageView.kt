/*
 * Models one product page view event as a SchemaModel whose mandatory map carries every field
 * under its logged key name. Callers fill a Builder, through either its full primary constructor
 * or the four-argument secondary one plus chained setters, and then call build. build turns the
 * Domain enum into its string value and hands each field to the private constructor. The built
 * object keeps only immutable fields and writes them, with the fixed logCategory and logType, into
 * its map whenever mandatory is read.
 */
package com.telvilia.mobile.domain.mlp.monitor.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * Instances can come only from Builder.build, because the constructor is private. mandatoryValues
 * defaults to a fresh map for each instance, and withDefault makes getValue on that map return
 * null for a missing key instead of throwing NoSuchElementException.
 */
class MlsdpProductPageView private constructor(
    private val domain: String?,
    private val pageName: String?,
    private val eventName: String?,
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    private val sourceType: String?,
    private val loyaltyMember: Boolean?,
    private val landingUrl: String?,
    private val sourceChannel: String?,
    private val tracSrc: Long?,
    private val tracSpec: Long?,
    private val tracLptag: String?,
    private val tracAddtag: Long?,
    private val tracCtag: String?,
    private val rankingRule: String?,
    private val widgets: String?,
    private val outOfStock: Boolean?,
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
    private val mandatoryValues: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    public companion object

    // build sends value, the lowercase string, rather than the enum name, so MLSDP is logged as
    // mlsdp and a null domain is logged as null.
    public enum class Domain(public final val value: kotlin.String) {
        MLP(value = "mlp"),
        MLGW(value = "mlgw"),
        MLSDP(value = "mlsdp"),
        HOME(value = "home");
    }

    // Both identifiers are fixed strings, the same for every instance whatever its field values.
    override val id: String = "5732"
    override val version: String = "10"

    // The fields are written into the same map on every access.
    override val mandatory: MutableMap<String, Any?>
        get() = mandatoryValues.apply {
            // Each put replaces the previous entry, so every read rewrites 32 keys: the 30 fields
            // plus two constants. Null fields are stored as keys mapped to null rather than left
            // out, so after any read the map holds all 32 keys. Keys a caller adds under other
            // names stay, since nothing clears the map.
            put(key = "domain", value = domain)
            // logCategory and logType never come from the builder, so every instance reports these
            // two values.
            put(key = "logCategory", value = "view")
            put(key = "logType", value = "page")
            put(key = "pageName", value = pageName)
            put(key = "eventName", value = eventName)
            put(key = "productId", value = productId)
            put(key = "itemId", value = itemId)
            put(key = "vendorItemId", value = vendorItemId)
            put(key = "sourceType", value = sourceType)
            // From here on, output keys differ from property names: loyaltyMember becomes
            // isLoyaltyMember, outOfStock becomes isOutOfStock, and the trac fields switch to
            // snake_case. Renaming a property therefore leaves the logged key unchanged.
            put(key = "isLoyaltyMember", value = loyaltyMember)
            put(key = "landingUrl", value = landingUrl)
            put(key = "sourceChannel", value = sourceChannel)
            put(key = "trac_src", value = tracSrc)
            put(key = "trac_spec", value = tracSpec)
            put(key = "trac_lptag", value = tracLptag)
            put(key = "trac_addtag", value = tracAddtag)
            put(key = "trac_ctag", value = tracCtag)
            put(key = "rankingRule", value = rankingRule)
            put(key = "widgets", value = widgets)
            put(key = "isOutOfStock", value = outOfStock)
            put(key = "invalid", value = invalid)
            put(key = "pageVersion", value = pageVersion)
            put(key = "pageId", value = pageId)
            put(key = "trafficType", value = trafficType)
            put(key = "trafficName", value = trafficName)
            put(key = "pageVisitId", value = pageVisitId)
            put(key = "flowId", value = flowId)
            put(key = "prefix", value = prefix)
            put(key = "entryPoint", value = entryPoint)
            put(key = "subSourceType", value = subSourceType)
            put(key = "systemFontScale", value = systemFontScale)
            put(key = "appliedFontScale", value = appliedFontScale)
        }

    // Holds a mutable copy of every field until build is called. domain, pageName, itemId and
    // vendorItemId have no default, so the primary constructor needs them stated, though each may
    // be null. Every other field defaults to null. Only ten fields have setters, so sourceChannel,
    // the trac fields, widgets and the rest can be given only through the primary constructor.
    public class Builder(
        private var domain: Domain?,
        private var pageName: String?,
        private var eventName: String? = null,
        private var productId: Long? = null,
        private var itemId: Long?,
        private var vendorItemId: Long?,
        private var sourceType: String? = null,
        private var loyaltyMember: Boolean? = null,
        private var landingUrl: String? = null,
        private var sourceChannel: String? = null,
        private var tracSrc: Long? = null,
        private var tracSpec: Long? = null,
        private var tracLptag: String? = null,
        private var tracAddtag: Long? = null,
        private var tracCtag: String? = null,
        private var rankingRule: String? = null,
        private var widgets: String? = null,
        private var outOfStock: Boolean? = null,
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
        private var ignoredField: kotlin.Boolean? = null
    ) {
        
        // Supplies the four fields that have no default and passes null or a new empty map for
        // everything else. The result is the same builder as calling the primary constructor with
        // just these four arguments.
        public constructor(domain: Domain?, pageName: String?, itemId: Long?, vendorItemId: Long?) : this(domain = domain, pageName = pageName, eventName = null, productId = null, itemId = itemId, vendorItemId = vendorItemId, sourceType = null, loyaltyMember = null, landingUrl = null, sourceChannel = null, tracSrc = null, tracSpec = null, tracLptag = null, tracAddtag = null, tracCtag = null, rankingRule = null, widgets = null, outOfStock = null, invalid = null, pageVersion = null, pageId = null, trafficType = null, trafficName = null, pageVisitId = null, flowId = null, prefix = null, entryPoint = null, subSourceType = null, systemFontScale = null, appliedFontScale = null, extra = mutableMapOf<String, Any?>().withDefault { null }, ignoredField = null)
        
        // Each setter assigns one field and returns this same builder through apply, so calls
        // chain. Passing null clears a value set earlier.
        public fun setEventName(eventName: String?): Builder = apply {
            this.eventName = eventName
        }
        
        public fun setFlowId(flowId: String?): Builder = apply {
            this.flowId = flowId
        }
        
        public fun setLandingUrl(landingUrl: String?): Builder = apply {
            this.landingUrl = landingUrl
        }
        
        public fun setPageId(pageId: String?): Builder = apply {
            this.pageId = pageId
        }
        
        public fun setPageVisitId(pageVisitId: String?): Builder = apply {
            this.pageVisitId = pageVisitId
        }
        
        public fun setPrefix(prefix: String?): Builder = apply {
            this.prefix = prefix
        }
        
        public fun setProductId(productId: Long?): Builder = apply {
            this.productId = productId
        }
        
        public fun setSourceType(sourceType: String?): Builder = apply {
            this.sourceType = sourceType
        }
        
        public fun setTrafficName(trafficName: String?): Builder = apply {
            this.trafficName = trafficName
        }
        
        public fun setTrafficType(trafficType: String?): Builder = apply {
            this.trafficType = trafficType
        }
        
        // Compares every constructor property, including ignoredField, and compares extra by map
        // equality. Two separate builders filled with the same values are therefore equal.
        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false
            
            if (domain != other.domain) return false
            if (pageName != other.pageName) return false
            if (eventName != other.eventName) return false
            if (productId != other.productId) return false
            if (itemId != other.itemId) return false
            if (vendorItemId != other.vendorItemId) return false
            if (sourceType != other.sourceType) return false
            if (loyaltyMember != other.loyaltyMember) return false
            if (landingUrl != other.landingUrl) return false
            if (sourceChannel != other.sourceChannel) return false
            if (tracSrc != other.tracSrc) return false
            if (tracSpec != other.tracSpec) return false
            if (tracLptag != other.tracLptag) return false
            if (tracAddtag != other.tracAddtag) return false
            if (tracCtag != other.tracCtag) return false
            if (rankingRule != other.rankingRule) return false
            if (widgets != other.widgets) return false
            if (outOfStock != other.outOfStock) return false
            if (invalid != other.invalid) return false
            if (pageVersion != other.pageVersion) return false
            if (pageId != other.pageId) return false
            if (trafficType != other.trafficType) return false
            if (trafficName != other.trafficName) return false
            if (pageVisitId != other.pageVisitId) return false
            if (flowId != other.flowId) return false
            if (prefix != other.prefix) return false
            if (entryPoint != other.entryPoint) return false
            if (subSourceType != other.subSourceType) return false
            if (systemFontScale != other.systemFontScale) return false
            if (appliedFontScale != other.appliedFontScale) return false
            if (extra != other.extra) return false
            if (ignoredField != other.ignoredField) return false
            
            return true
        }
        
        // Combines the same properties in the same order as equals, using the 31 multiplier and 0
        // for null, so equal builders hash equally. Int overflow wraps around without error.
        // Example: with every field null and extra empty, each step is 31 * 0 + 0 = 0, and an
        // empty map hashes to 0, so the result is 0.
        public override fun hashCode(): Int {
            var result = domain?.hashCode() ?: 0
            result = 31 * result + (pageName?.hashCode() ?: 0)
            result = 31 * result + (eventName?.hashCode() ?: 0)
            result = 31 * result + (productId?.hashCode() ?: 0)
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (vendorItemId?.hashCode() ?: 0)
            result = 31 * result + (sourceType?.hashCode() ?: 0)
            result = 31 * result + (loyaltyMember?.hashCode() ?: 0)
            result = 31 * result + (landingUrl?.hashCode() ?: 0)
            result = 31 * result + (sourceChannel?.hashCode() ?: 0)
            result = 31 * result + (tracSrc?.hashCode() ?: 0)
            result = 31 * result + (tracSpec?.hashCode() ?: 0)
            result = 31 * result + (tracLptag?.hashCode() ?: 0)
            result = 31 * result + (tracAddtag?.hashCode() ?: 0)
            result = 31 * result + (tracCtag?.hashCode() ?: 0)
            result = 31 * result + (rankingRule?.hashCode() ?: 0)
            result = 31 * result + (widgets?.hashCode() ?: 0)
            result = 31 * result + (outOfStock?.hashCode() ?: 0)
            result = 31 * result + (invalid?.hashCode() ?: 0)
            result = 31 * result + (pageVersion?.hashCode() ?: 0)
            result = 31 * result + (pageId?.hashCode() ?: 0)
            result = 31 * result + (trafficType?.hashCode() ?: 0)
            result = 31 * result + (trafficName?.hashCode() ?: 0)
            result = 31 * result + (pageVisitId?.hashCode() ?: 0)
            result = 31 * result + (flowId?.hashCode() ?: 0)
            result = 31 * result + (prefix?.hashCode() ?: 0)
            result = 31 * result + (entryPoint?.hashCode() ?: 0)
            result = 31 * result + (subSourceType?.hashCode() ?: 0)
            result = 31 * result + (systemFontScale?.hashCode() ?: 0)
            result = 31 * result + (appliedFontScale?.hashCode() ?: 0)
            result = 31 * result + extra.hashCode()
            result = 31 * result + (ignoredField?.hashCode() ?: 0)
            return result
        }
        
        // Labels use the logged key names such as isLoyaltyMember and trac_src, matching the keys
        // in mandatory rather than the property names.
        public override fun toString(): String {
            return "Builder(domain=$domain, pageName=$pageName, eventName=$eventName, productId=$productId, itemId=$itemId, vendorItemId=$vendorItemId, sourceType=$sourceType, isLoyaltyMember=$loyaltyMember, landingUrl=$landingUrl, sourceChannel=$sourceChannel, trac_src=$tracSrc, trac_spec=$tracSpec, trac_lptag=$tracLptag, trac_addtag=$tracAddtag, trac_ctag=$tracCtag, rankingRule=$rankingRule, widgets=$widgets, isOutOfStock=$outOfStock, invalid=$invalid, pageVersion=$pageVersion, pageId=$pageId, trafficType=$trafficType, trafficName=$trafficName, pageVisitId=$pageVisitId, flowId=$flowId, prefix=$prefix, entryPoint=$entryPoint, subSourceType=$subSourceType, systemFontScale=$systemFontScale, appliedFontScale=$appliedFontScale, extra=$extra, ignoredField=$ignoredField)"
        }
        
        // Each call creates a new instance with its own empty mandatoryValues map and passes
        // domain as its string value. The extra map is passed by reference, so the builder and the
        // built object share it. Later setter calls reassign only the builder's vars and do not
        // change an instance already built, whose fields are vals.
        public fun build(): MlsdpProductPageView = MlsdpProductPageView(domain = domain?.value, pageName = pageName, eventName = eventName, productId = productId, itemId = itemId, vendorItemId = vendorItemId, sourceType = sourceType, loyaltyMember = loyaltyMember, landingUrl = landingUrl, sourceChannel = sourceChannel, tracSrc = tracSrc, tracSpec = tracSpec, tracLptag = tracLptag, tracAddtag = tracAddtag, tracCtag = tracCtag, rankingRule = rankingRule, widgets = widgets, outOfStock = outOfStock, invalid = invalid, pageVersion = pageVersion, pageId = pageId, trafficType = trafficType, trafficName = trafficName, pageVisitId = pageVisitId, flowId = flowId, prefix = prefix, entryPoint = entryPoint, subSourceType = subSourceType, systemFontScale = systemFontScale, appliedFontScale = appliedFontScale, extra = extra)
    }
}
