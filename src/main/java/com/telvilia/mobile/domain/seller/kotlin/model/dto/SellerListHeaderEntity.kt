/*
 * A header row holding a total count, its display text, a filter string, style, logging and two
 * flags for showing and checking a filter toggle. The view type is kept as a String: setViewType
 * writes the enum's value and getCommonViewType maps that string back through findCommonViewType.
 * The listener is stored the same way as in the empty-filter row.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

data class SellerListHeaderEntity(
        var viewType: String = "",
        var totalCount: Int = 0,
        var totalCountText: List<TextAttributeVO>? = null,
        var filter: String = "",
        var style: StyleVO? = null,
        var logging: LoggingVO? = null,
        var isDisplayRocketFilter: Boolean = false,
        var isCheckedRocket: Boolean = false,
        @Transient private var itemEventListener: ListItemEntity.ItemEventListener<SellerListHeaderEntity>? = null
) : ListItemEntity {

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getGroupType(): String {
        return ""
    }

    override fun getGroupId(): String {
        return ""
    }

    override fun getGroupName(): String {
        return ""
    }

    /**
     * Kotlin lets an override narrow its return type, so callers get the typed listener here, not
     * a wildcard.
     */
    override fun getItemEventListener(): ListItemEntity.ItemEventListener<SellerListHeaderEntity>? {
        return itemEventListener
    }

    override fun getLoggingVO(): LoggingVO? = logging

    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener as? ListItemEntity.ItemEventListener<SellerListHeaderEntity>
    }

    /**
     * This takes a CommonViewType while the generated property setter takes a String, so the two
     * overloads sit side by side.
     */
    fun setViewType(viewType: CommonViewType) {
        this.viewType = viewType.value()
    }
}
