/*
 * Holds a horizontal group of link products with its style, header, footer and logging, and
 * exposes each product as a child list item. The scroll and visibility counters are plain mutable
 * fields that callers read and write through the overridden accessors, with no logic of their own
 * here. Both the group id and the child view type derive from the viewType string.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.ListItemEntity.ItemEventListener
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.product.LabelDataVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class LinkProductGroupEntity(
    val linkProducts: List<LinkProductVO> = ArrayList(),
    val style: StyleVO? = null,
    var header: HeaderVO? = null,
    val labelData: LabelDataVO? = null,
    val footer: HeaderVO? = null,
    val viewType: String? = null,
    val logging: LoggingVO? = null
) : Serializable, ListItemEntity, GroupBase, VO, HorizontalImpressionable {
    var divider: DividerVO? = null
    /**
     * Transient, so Java serialization drops it and it must be set again after the object is
     * restored.
     */
    @Transient
    private var itemEventListener: ItemEventListener<*>? = null
    private var numScrolledToItems: Int = 0
    private var numVisibleItems: Int = 0
    private var viewabilityLoggingItems: Set<Int>? = null
    /**
     * Group name and type are fixed to empty strings, and the constructor cannot set them.
     */
    private val groupName: String = ""
    private val groupType: String = ""
    /**
     * Starts at -1, unlike the other counters at 0, so it differs from any non-negative scroll
     * count until a value is recorded.
     */
    private var lastSentNumScrolledToItems: Int = -1

    override fun getItemEventListener(): ItemEventListener<*>? = itemEventListener

    override fun setItemEventListener(listener: ItemEventListener<*>?) {
        itemEventListener = listener
    }

    override fun getNumScrolledToItems(): Int = numScrolledToItems

    override fun setNumScrolledToItems(numScrolledToItems: Int) {
        this.numScrolledToItems = numScrolledToItems
    }

    override fun getNumVisibleItems(): Int = numVisibleItems

    override fun setNumVisibleItems(numVisibleItems: Int) {
        this.numVisibleItems = numVisibleItems
    }

    override fun getViewabilityLoggingItems(): Set<Int>? = viewabilityLoggingItems

    override fun setViewabilityLoggingItems(viewabilityLoggingItems: Set<Int>?) {
        this.viewabilityLoggingItems = viewabilityLoggingItems
    }

    override fun getLastSentNumScrolledToItems(): Int = lastSentNumScrolledToItems

    override fun setLastSentNumScrolledToItems(numScrolledToItems: Int) {
        lastSentNumScrolledToItems = numScrolledToItems
    }

    override fun getGroupName(): String = groupName

    override fun getGroupType(): String = groupType

    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    override fun getDividerVO(): DividerVO? = divider

    /**
     * Each call builds fresh LinkProductEntity objects, so a listener set on one result is not
     * kept by the next. The child view type is the group's viewType plus "_ITEM": "BANNER" gives
     * "BANNER_ITEM", and a null viewType gives "null_ITEM".
     */
    override fun getEntityList(): List<LinkProductEntity> = linkProducts.map {
        LinkProductEntity(it, "${viewType}_$CHILD_VIEW_TYPE_SUFFIX")
    }

    override fun getGroupFooter(): HeaderVO? = footer

    override fun getGroupHeader(): HeaderVO? = header

    override fun getGroupId(): String = commonViewType.name

    override fun getGroupStyle(): StyleVO? = style

    override fun getLoggingVO(): LoggingVO? = logging

    companion object {
        private const val CHILD_VIEW_TYPE_SUFFIX = "ITEM"
    }
}
