/*
 * Wraps a SubCategoryLayerGroupVHData so that its single LinkGroupEntity can be logged as a
 * horizontal impression group. Header, footer, style and the entity list are read through
 * target.item on every call. The has1stCategoryDepth flag picks where the scroll counters and
 * LoggingVO come from. When it is true, the values come from the counters set on this object and
 * from the item's own logging. When it is false, they are read from target.subloggingVO with
 * fallback defaults, and the counter setters still write only the local fields.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionableHolder
import com.telvilia.mobile.common.dto.product.HorizontalImpressionableWithLogging
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.StyleVO

// Without a first category depth, logging state comes from the sub category logging entity
class LinkGroupVOEntityLoggingEntity(private val target: SubCategoryLayerGroupVHData) : CommonListEntity, GroupBase, HorizontalImpressionableWithLogging, HorizontalImpressionableHolder {

    /**
     * Every getter checks this flag, so flipping it switches sources at once and copies no counts
     * between them.
     */
    var has1stCategoryDepth = true
    private var childImpressionable: HorizontalImpressionableWithLogging? = null
    override fun getChildImpressionable(): HorizontalImpressionableWithLogging? {
        // When the flag is false no child is reported, even if target.item has one.
        return if (has1stCategoryDepth) {
            target.item?.childImpressionable
        } else {
            null
        }
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.NONE
    }

    /**
     * Always a one-element list; if target.item is null, the list holds a single null rather than
     * being empty.
     */
    override fun getEntityList(): List<LinkGroupEntity?> {
        return listOf(target.item)
    }

    override fun getGroupFooter(): HeaderVO? {
        return target.item?.groupFooter
    }

    override fun getGroupHeader(): HeaderVO? {
        return target.item?.groupHeader
    }

    override fun getGroupStyle(): StyleVO? {
        return target.item?.groupStyle
    }

    /**
     * Starts at -1. With the flag false and no subloggingVO, the getter falls back to 0 here but
     * to -1 for the scrolled and visible counts.
     */
    private var lastSentNumScrolledToItems = -1
    override fun getLastSentNumScrolledToItems(): Int {
        return if (has1stCategoryDepth) {
            lastSentNumScrolledToItems
        } else {
            target.subloggingVO?.lastSentNumScrolledToItems ?: 0
        }
    }

    override fun getLoggingVO(): LoggingVO? {
        return if (has1stCategoryDepth) {
            target.item?.loggingVO
        } else {
            target.subloggingVO?.loggingVO
        }
    }

    override fun getNumScrolledToItems(): Int {
        return if (has1stCategoryDepth) {
            numScrolledToItems
        } else {
            target.subloggingVO?.numScrolledToItems ?: -1
        }
    }

    override fun getNumVisibleItems(): Int {
        return if (has1stCategoryDepth) {
            numVisibleItems
        } else {
            target.subloggingVO?.numVisibleItems ?: -1
        }
    }

    /**
     * Ignores the flag and returns the item's logging, so it differs from getLoggingVO whenever
     * the flag is false and the two sources hold different values.
     */
    override fun obtainLoggingVO(): LoggingVO? {
        return target.item?.loggingVO
    }

    override fun setChildImpressionable(childImpressionable: HorizontalImpressionableWithLogging?) {
        this.childImpressionable = childImpressionable
    }

    override fun setLastSentNumScrolledToItems(lastSentNumScrolledToItems: Int) {
        this.lastSentNumScrolledToItems = lastSentNumScrolledToItems;
    }

    private var numScrolledToItems = -1
    override fun setNumScrolledToItems(numScrolledToItems: Int) {
        this.numScrolledToItems = numScrolledToItems
    }

    private var numVisibleItems = -1
    override fun setNumVisibleItems(numVisibleItems: Int) {
        this.numVisibleItems = numVisibleItems
    }
}
