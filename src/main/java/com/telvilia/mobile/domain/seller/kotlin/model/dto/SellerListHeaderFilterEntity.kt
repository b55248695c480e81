/*
 * Models a seller list's header row as a ListItemEntity: category title, check box, filter, sort
 * and list-type buttons, total-count text, a sort filter group, hide flags, style and logging. The
 * interface methods expose the resolved view type, the logging data and an event listener, and
 * give fixed empty group values.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

data class SellerListHeaderFilterEntity(
    var viewType: CommonViewType = CommonViewType.NONE,
    var categoryTitle: ClickableVO? = null,
    var checkBox: CheckBoxVO? = null,
    var filterButton: ClickableVO? = null,
    var sortButton: ClickableVO? = null,
    var listTypeButton: ClickableVO? = null,
    var totalCount: List<TextAttributeVO> = mutableListOf<TextAttributeVO>(),
    var sortFilterGroup: FilterGroupVO? = null,
    var listViewType: CommonViewType = CommonViewType.NONE,
    var isButtonHide: Boolean = false,
    var isBottomLineHide: Boolean = false,
    var style: StyleVO? = null,
    var logging: LoggingVO? = null,
    @Transient
    private var itemEventListener: ListItemEntity.ItemEventListener<SellerListHeaderFilterEntity>? = null
) : ListItemEntity {
    override fun getCommonViewType(): CommonViewType {
        // Looks the type up again from its raw value rather than returning viewType as stored.
        return CommonViewType.findCommonViewType(viewType.value())
    }

    override fun getItemEventListener(): ItemEventListener<SellerListHeaderFilterEntity>? {
        return itemEventListener
    }

    override fun setItemEventListener(itemEventListener: ItemEventListener<*>?) {
        // The cast is unchecked because the type argument is erased at runtime; null passes
        // through and clears the listener.
        this.itemEventListener = itemEventListener as ItemEventListener<SellerListHeaderFilterEntity>?
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    /**
     * Each of the three group getters returns an empty string rather than null.
     */
    override fun getGroupId(): String {
        return ""
    }

    override fun getGroupName(): String {
        return ""
    }

    override fun getGroupType(): String {
        return ""
    }
}
