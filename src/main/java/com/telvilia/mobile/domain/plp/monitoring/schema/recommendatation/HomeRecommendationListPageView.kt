/*
 * Defines a recommendation list page-view event as a SchemaModel. A Builder gathers the field
 * values, and build() converts the Domain and PageName enums to their string values before handing
 * everything to the private constructor. The built object reports a fixed id and version. Its
 * mandatory map is refilled from the stored fields each time it is read, and the Builder's extra
 * map is exposed unchanged.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema.recommendatation

import com.telvilia.mobile.logger.SchemaModel

/**
 * Callers cannot use the private constructor directly, so instances come from Builder.build().
 * build() does not pass mandatoryFields, so each instance gets its own fresh map with a null
 * default.
 */
class HomeRecommendationListPageView private constructor(
        private val domain: String?,
        private val pageName: String?,
        private val eventName: String?,
        private val feedId: String?,
        private val sourceType: String?,
        private val smartGroupId: Long?,
        private val trAid: String?,
        private val isSeeMore: Boolean?,
        private val subDomain: String?,
        private val pageId: String?,
        private val mlpPageId: String?,
        private val ccpId: String?,
        private val subFlowIds: String?,
        private val pMlpPageId: String?,
        private val trafficName: String?,
        private val systemFontScale: String?,
        private val appliedFontScale: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    // The same id and version apply to every instance, whatever values the Builder held.
    override val id = "1453"
    override val version = "8"

    // Writes the mandatory fields into the shared map on every access.
    override val mandatory: Map<String, Any?>
        get() = mandatoryFields.also {
            // The same map object is returned on every read with these 19 keys overwritten, so
            // unset fields appear as keys holding null rather than being absent.
            it["domain"] = domain
            // logCategory and logType are constants and cannot be changed through the Builder.
            it["logCategory"] = "view"
            it["logType"] = "page"
            it["pageName"] = pageName
            it["eventName"] = eventName
            it["feedId"] = feedId
            it["sourceType"] = sourceType
            it["smartGroupId"] = smartGroupId
            it["trAid"] = trAid
            it["isSeeMore"] = isSeeMore
            it["subDomain"] = subDomain
            it["pageId"] = pageId
            it["mlpPageId"] = mlpPageId
            it["ccpId"] = ccpId
            it["subFlowIds"] = subFlowIds
            it["pMlpPageId"] = pMlpPageId
            it["trafficName"] = trafficName
            it["systemFontScale"] = systemFontScale
            it["appliedFontScale"] = appliedFontScale
        }

    // build() stores only value, so a null Domain becomes a null domain entry.
    enum class Domain(val value: String) {
        RECOMMENDATION("recommendation"),
        SSSP("sssp")
    }

    enum class PageName(val value: String) {
        RECOMMENDATION_FEED_LIST("recommendation_feed_list"),
        SSSP("sssp")
    }

    companion object

    // Nothing in the primary constructor defaults domain, pageName or feedId, so callers must
    // supply these three.
    data class Builder(
            private var domain: Domain?,
            private var pageName: PageName?,
            private var eventName: String? = null,
            private var feedId: String?,
            private var sourceType: String? = null,
            private var smartGroupId: Long? = null,
            private var trAid: String? = null,
            private var isSeeMore: Boolean? = null,
            private var subDomain: String? = null,
            private var pageId: String? = null,
            private var mlpPageId: String? = null,
            private var ccpId: String? = null,
            private var subFlowIds: String? = null,
            private var pMlpPageId: String? = null,
            private var trafficName: String? = null,
            private var systemFontScale: String? = null,
            private var appliedFontScale: String? = null,
        private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
            private var ignoredField: Boolean? = null
    ) {
        // This lets a three-argument positional call fill feedId. With the primary constructor,
        // the third positional argument would land in eventName.
        constructor(domain: Domain?, pageName: PageName?, feedId: String?) : this(domain, pageName, feedId = feedId, ignoredField = null)

        fun build(): HomeRecommendationListPageView {
            // extra is passed by reference, so the built object and the Builder share one map.
            return HomeRecommendationListPageView(
                    domain?.value,
                    pageName?.value,
                    eventName,
                    feedId,
                    sourceType,
                    smartGroupId,
                    trAid,
                    isSeeMore,
                    subDomain,
                    pageId,
                    mlpPageId,
                    ccpId,
                    subFlowIds,
                    pMlpPageId,
                    trafficName,
                    systemFontScale,
                    appliedFontScale,
                    extra)
        }

        // Each setter returns the Builder itself for chaining. These four fields are the only ones
        // with setters here.
        fun setSourceType(sourceType: String?) = apply { this.sourceType = sourceType }
        fun setTrAid(trAid: String?) = apply { this.trAid = trAid }
        fun setSystemFontScale(systemFontScale: String?) = apply { this.systemFontScale = systemFontScale }
        fun setAppliedFontScale(appliedFontScale: String?) = apply { this.appliedFontScale = appliedFontScale }
    }
}
