/*
 * Holds one horizontal visual guided search section: an optional header, item list and logging
 * value. viewType is kept as a raw string, while getCommonViewType always reports the horizontal
 * guided search type. The same logging value answers both general and impression logging requests.
 * The scroll counters are mutable state outside the constructor.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.IImpressionLoggable
import com.telvilia.mobile.foundation.dto.VO

data class HorizontalVisualGuidedSearchEntity(
    val header: FlexBoxVO? = null,
    val list: HorizontalVisualGuidedSearchListVO? = null,
    val logging: LoggingVO? = null,
    val viewType: String? = null,
) : CommonListEntity, VO, HorizontalImpressionable, IImpressionLoggable {

    /**
     * Starts at -1, below numScrolledToItems' starting 0, so the two differ until a value is set.
     * Body properties like this are left out of equals, hashCode and copy.
     */
    private var _lastSentNumScrolledToItems = -1
    override var lastSentNumScrolledToItems: Int
        get() = _lastSentNumScrolledToItems
        set(value) {
            _lastSentNumScrolledToItems = value
        }

    override var viewabilityLoggingItems: Set<Int>? = null
    override var numScrolledToItems: Int = 0
    override var numVisibleItems: Int = 0

    /**
     * The qualified super call runs HorizontalImpressionable's default body for this check.
     */
    override fun shouldLogImpression(): Boolean = super<HorizontalImpressionable>.shouldLogImpression()

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.HORIZONTAL_LIST_VISUAL_GUIDED_SEARCH
    }

    override fun getImpressionLoggingVO(): LoggingVO? = logging

    /**
     * Null: this section supplies no per-section logging list.
     */
    override fun getImpressionSectionsLoggingVO(): MutableList<LoggingVO>? = null

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }
}
