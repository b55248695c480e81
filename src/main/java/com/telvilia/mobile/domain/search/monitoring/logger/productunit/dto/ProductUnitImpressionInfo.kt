/*
 * Holds the data for one product-unit impression in search results: its position, query and search
 * IDs, item IDs, view type, rule-based title flags and logging maps. Optional filter, rank and
 * keyword fields default to null, so callers set only what applies.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * The four deprecated otLink fields default to null; their annotations direct callers to carry
 * those values in mandatoryLoggingInfo or extraLoggingInfo instead.
 */
data class ProductUnitImpressionInfo(
        val position: Int,
        val query: String,
        val searchId: String,
        val source: String?,
        val itemId: String,
        val productItemId: String,
        val vendorItemId: String,
        val viewType: String,
        val hasRuleBasedTitle: Boolean,
        val isRuleBasedTitleEligible: Boolean,
        val mandatoryLoggingInfo: Map<String, Any>,
        val extraLoggingInfo: Map<String, Any> = emptyMap(),
        @Deprecated(message = "Use mandatoryLoggingInfo or extraLoggingInfo to set")
        val otLinkAttrName: String? = null,
        @Deprecated(message = "Use mandatoryLoggingInfo or extraLoggingInfo to set")
        val otLinkNumOptions: Int? = null,
        @Deprecated(message = "Use mandatoryLoggingInfo or extraLoggingInfo to set")
        val otLinkLabelText: String? = null,
        @Deprecated(message = "Use mandatoryLoggingInfo or extraLoggingInfo to set")
        val otLinkButtonStyle: String? = null,
        val uiAttributeParam: Map<String, String> = emptyMap(),
        val filterKey: String? = null,
        val midFilterKeys: String? = null,
        val searchRank: Int? = null,
        val clickedRelatedKeywords: String? = null
) : VO {

    /**
     * Builds a placeholder with position 0, blank strings, null source, both title flags false and
     * an empty mandatory map; every parameter with a default keeps it.
     */
    constructor() : this(0, "", "", null, "", "", "", "", false, false, emptyMap())
}
