/*
 * Represents a horizontally scrolling group of brand product ads, with its own style, header link,
 * logging and divider, and the scroll and impression counters required by its interfaces.
 * getEntityList hands the ads to the list renderer. getAdLogList gathers their ad-log items.
 * getGroupHeader turns the header link into a banner-carousel header, and the group has no footer.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.home.FeedItemEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * The four var counters and the viewability set come from the impression interfaces; no method in
 * this class reads or writes them.
 */
data class BrandAdGroupEntity(
    private val style: StyleVO?,
    val header: LinkVO?,
    private val bpaEntities: List<BrandProductAdEntity>,
    private val logging: LoggingVO?,
    private val divider: DividerVO?,
    override var numVisibleItems: Int,
    override var numScrolledToItems: Int,
    override var lastSentNumScrolledToItems: Int,
    override var viewabilityLoggingItems: Set<Int>?,
    override val metadata: FeedItemMetadata?
) : GroupBase, CommonListEntity, AdLogList, HorizontalImpressionable, FeedItemEntity {

    override fun getEntityList(): List<BrandProductAdEntity> {
        return bpaEntities
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.BRAND_PRODUCT_AD_GW_TOP
    }

    override fun getGroupStyle(): StyleVO? {
        return style
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getDividerVO(): DividerVO? {
        return divider
    }

    /**
     * Takes the adLog item, not adzerkLog, from each ad's main creative and then its first sub
     * creative. Null logging is skipped, so three fully logged ads give six entries ordered main,
     * sub, main, sub, main, sub.
     */
    override fun getAdLogList(): List<LoggingItemVO> {
        val adLogList = mutableListOf<LoggingItemVO>()
        for (bpaEntity in bpaEntities) {
            bpaEntity.mainCreative.logging?.adLog?.let {
                adLogList.add(it)
            }
            // Only index 0 counts, so an ad with no sub creatives contributes just its main log
            // and later sub creatives are never logged here.
            bpaEntity.subCreatives.getOrNull(0)?.let { subEntity ->
                subEntity.logging?.adLog?.let {
                    adLogList.add(it)
                }
            }
        }
        return adLogList
    }

    override fun getGroupHeader(): HeaderVO? {
        // When convert returns null, apply is skipped and the group has no header; the qualified
        // this reads sponsoredProperties from the entity's own link rather than from the new
        // HeaderVO.
        return HeaderVO.convert(header)?.apply {
            viewType = "BANNER_CAROUSEL_HEADER"
            sponsoredProperties = this@BrandAdGroupEntity.header?.sponsoredProperties
        }
    }

    override fun getGroupFooter(): HeaderVO? {
        return null
    }

}
