/*
 * Describes a group of banners, with horizontal impression counters passed in through the
 * constructor. adLogList gathers each banner's ad log item. entityList exposes the banners as the
 * group's list entries. getCommonViewType maps viewType to a view type and falls back to
 * AD_BANNER_CAROUSEL. The group header, footer and style are always null.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.logging.AdLogList
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

class BannerGroupEntity(numVisibleItems: Int, numScrolledToItems: Int, override var lastSentNumScrolledToItems: Int,
                        override var viewabilityLoggingItems: Set<Int>?)
    : GroupBase, CommonListEntity, StyledWidgetEntity, VO, AdLogList, HorizontalImpressionable {

    override val adLogList: List<LoggingItemVO>
        get() {
            val adLogList = mutableListOf<LoggingItemVO>()
            // A null or empty bannerList gives an empty list. Banners with no loggingVO or no
            // adzerkLog are skipped, so the result can be shorter than bannerList. A new list is
            // built on every read.
            bannerList?.takeIf { it.isNotEmpty() }?.forEach {
                it.loggingVO?.adzerkLog?.let { loggingItemVO ->
                    adLogList.add(loggingItemVO)
                }
            }
            return adLogList
        }

    override fun getCommonViewType(): CommonViewType {
        val commonViewType = CommonViewType.findCommonViewType(viewType)
        // When the lookup returns NONE, the group is treated as an ad banner carousel instead of
        // having no view type.
        return if (commonViewType == CommonViewType.NONE) CommonViewType.AD_BANNER_CAROUSEL else commonViewType
    }

    override var numVisibleItems: Int = numVisibleItems
    override var numScrolledToItems: Int = numScrolledToItems

    val viewType: String = ""

    private val style: StyleVO? = null
    override fun getStyle(): StyleVO? = style

    var autoScrollInterval: Int = 0
    val bannerList: List<BannerEntity>? = emptyList()

    override val entityList: List<CommonListEntity>?
        get() = bannerList

    val logging: LoggingVO? = null

    override fun getLoggingVO(): LoggingVO? = logging

    override val groupFooter: HeaderVO?
        get() = null

    override val groupHeader: HeaderVO?
        get() = null

    override val groupStyle: StyleVO?
        get() = null
}
