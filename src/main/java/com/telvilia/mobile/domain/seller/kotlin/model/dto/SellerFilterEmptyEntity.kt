/*
 * A list row carrying a view type, message, style and logging data, exposed to shared list code
 * through the ListItemEntity overrides. Group type, id and name all come back empty. The event
 * listener sits in a transient field, so serializers that honor that flag leave it out.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO

data class SellerFilterEmptyEntity(
        var viewType: CommonViewType = CommonViewType.NONE,
        var message: CharSequence? = null,
        var logging: LoggingVO? = null,
        var style: StyleVO? = null,
        @Transient private var itemEventListener: ListItemEntity.ItemEventListener<SellerFilterEmptyEntity>? = null

) : ListItemEntity {
    /**
     * Goes through the enum's value, so the result is whatever findCommonViewType maps that value
     * to.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType.value())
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

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? {
        return itemEventListener
    }

    override fun getLoggingVO(): LoggingVO? = logging

    /**
     * Narrows the wildcard listener for storage; passing null clears it.
     */
    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener as? ListItemEntity.ItemEventListener<SellerFilterEmptyEntity>
    }
}
