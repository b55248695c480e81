/*
 * Adapts one LinkGroupVO and its LinkGroupEntity into a single-entity group for horizontal
 * impression logging. Header, footer and style come from the entity, and both LoggingVO getters
 * return the group VO's. The three scroll counters are plain mutable fields that the logging code
 * sets and reads back. Unlike the sub category wrapper, there is no mode flag.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionableWithLogging
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupVO
import com.telvilia.mobile.common.dto.widget.StyleVO

class LinkGroupVOLoggingEntity(
    private val target: LinkGroupVO,
    private val entity: LinkGroupEntity
) : CommonListEntity, GroupBase, HorizontalImpressionableWithLogging {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.NONE
    }

    /**
     * Because entity is non-null, this list always holds exactly one element.
     */
    override fun getEntityList(): List<LinkGroupEntity> {
        return listOf(this.entity)
    }

    override fun getGroupFooter(): HeaderVO? {
        return this.entity.groupFooter
    }

    override fun getGroupHeader(): HeaderVO? {
        return this.entity.groupHeader
    }

    override fun getGroupStyle(): StyleVO? {
        return this.entity.groupStyle
    }

    /**
     * Each counter starts at -1 and, once a setter is called, reads return the last value set.
     */
    private var lastSentNumScrolledToItems = -1
    override fun getLastSentNumScrolledToItems(): Int {
        return this.lastSentNumScrolledToItems
    }

    override fun getLoggingVO(): LoggingVO? {
        return this.target.loggingVO
    }

    private var numScrolledToItems = -1
    override fun getNumScrolledToItems(): Int {
        return this.numScrolledToItems
    }

    private var numVisibleItems = -1
    override fun getNumVisibleItems(): Int {
        return this.numVisibleItems
    }

    /**
     * Returns the same value as getLoggingVO; both read target on each call, so later changes to
     * target.loggingVO are seen.
     */
    override fun obtainLoggingVO(): LoggingVO? {
        return this.target.loggingVO
    }

    override fun setLastSentNumScrolledToItems(lastSentNumScrolledToItems: Int) {
        this.lastSentNumScrolledToItems = lastSentNumScrolledToItems
    }

    override fun setNumScrolledToItems(numScrolledToItems: Int) {
        this.numScrolledToItems = numScrolledToItems
    }

    override fun setNumVisibleItems(numVisibleItems: Int) {
        this.numVisibleItems = numVisibleItems
    }
}
