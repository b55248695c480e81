/*
 * Carries a horizontal flexbox carousel for a common list: a header flexbox, product items,
 * spacing, style and logging data. It reports the FLEXBOX_CAROUSEL view type and opts into the
 * logging manager. It also holds mutable scroll and visibility counters for the impression logic
 * it inherits.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.foundation.dto.VO

data class FlexboxCarouselEntity (
    val style: StyleVO? = null,
    val header: FlexBoxVO? = null,
    val products: List<FlexboxCarouselItemVO>? = null,
    val itemSpacing : Int? = null,
    val logging : LoggingVO? = null
) : CommonListEntity, VO, HorizontalImpressionable {
    /**
     * These counters are body properties, so data-class equals, hashCode and copy ignore them.
     */
    override var numScrolledToItems = 0
    override var numVisibleItems = 0
    override var viewabilityLoggingItems: Set<Int>? = null
    /**
     * Starts at -1, below any possible item count.
     */
    override var lastSentNumScrolledToItems: Int = -1

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.FLEXBOX_CAROUSEL
    }

    /**
     * Derived from the constructor properties only, so equal carousels share this id.
     */
    override fun getLoggingUniqueId(): String {
        return hashCode().toString()
    }

    override fun isUsingLoggingManager(): Boolean {
        return true
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging;
    }

    /**
     * Picks HorizontalImpressionable's inherited implementation explicitly.
     */
    override fun shouldLogImpression(): Boolean {
        return super<HorizontalImpressionable>.shouldLogImpression()
    }
}
