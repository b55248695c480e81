/*
 * Holds one group of BpvaWidgetEntity items along with its header, style, divider, logging and
 * metadata, and exposes them through the group, list, ad-log, impression and feed interfaces it
 * implements. Most overrides just return the matching constructor field; only the view type and
 * the ad log are computed. The visible, scrolled-to and last-sent counters and the viewability
 * item set are mutable vars, so code tracking horizontal impressions updates them on this instance
 * directly.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.mlp.AdditionalInfoProvider
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 *
 * BPVA 안에 BPA 가 여러개 list 로 들어갈 수 있는 구조를 담는 Group entity.
 *
 */
data class BpvaWidgetGroupEntity (
        private val header: HeaderVO?,
        private val viewType: String?,
        override val style: StyleVO?,
        private val bpaEntities: List<BpvaWidgetEntity>,
        private val logging: LoggingVO?,
        private val divider: DividerVO?,
        override var numVisibleItems: Int,
        override var numScrolledToItems: Int,
        override var lastSentNumScrolledToItems: Int,
        override var viewabilityLoggingItems: Set<Int>?,
        override val metadata: FeedItemMetadata?,
        val additionalInfo: WidgetAdditionalInfo?
) : GroupBase, CommonListEntity, AdLogList, HorizontalImpressionable, FeedItemEntity, AdditionalInfoProvider, StyledWidgetEntity{
    /**
     * A group never has a footer; only the header is exposed.
     */
    override fun getGroupFooter(): HeaderVO? = null

    override fun getGroupHeader(): HeaderVO? = header

    override fun getGroupStyle(): StyleVO? = style

    override fun getCommonViewType(): CommonViewType {
        // These two server types collapse to one type, e.g. "SSVA_PRODUCT_VIDEO_ADS_GROUP" yields
        // GW_C3_VIDEO_ADS_GROUP.
        return if (viewType == "SSVA_PRODUCT_VIDEO_ADS_GROUP" || viewType == "GW_C3_MULTI_VIDEO_ADS_GROUP") {
            CommonViewType.GW_C3_VIDEO_ADS_GROUP
        } else {
            // A null viewType is looked up as an empty string rather than skipped.
            var type: CommonViewType = CommonViewType.findCommonViewType(viewType ?: "")
            // A lookup result of NONE falls back to GW_MID_VIDEO_ADS_GROUP, so this method never
            // returns NONE.
            if (CommonViewType.NONE == type) {
                type = CommonViewType.GW_MID_VIDEO_ADS_GROUP
            }
            type
        }
    }

    override fun getEntityList(): List<BpvaWidgetEntity> {
        return bpaEntities
    }

    override fun getDividerVO(): DividerVO? {
        return divider
    }
    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getAdLogList(): List<LoggingItemVO> {
        val adLog: MutableList<LoggingItemVO> = mutableListOf()
        // Concatenates each child's ad log in list order; with no children the result is an empty
        // list.
        bpaEntities.forEach {bpa ->
            val bpaAdLogList = bpa.getAdLogList()
            if (bpaAdLogList.isNotEmpty()) {
                adLog.addAll(bpaAdLogList)
            }
        }
        return adLog
    }

    override fun provideAdditionalInfo(): WidgetAdditionalInfo? {
        return additionalInfo
    }

}
