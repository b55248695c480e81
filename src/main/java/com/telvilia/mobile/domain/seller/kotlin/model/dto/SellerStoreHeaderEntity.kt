/*
 * Holds the data for a seller store header row (seller name, share and search clickables, style
 * and logging) and presents it to shared list code through ListItemEntity. The view type is kept
 * as a string and turned into a CommonViewType on every getCommonViewType call. The divider is
 * built by CommonListEntityDividers from this entity.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.ListItemEntity.ItemEventListener
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import kotlin.jvm.Transient

data class SellerStoreHeaderEntity(
    var viewType: String? = null,
    var sellerName: String? = null,
    var share: ClickableVO? = null,
    var search: ClickableVO? = null,
    var style: StyleVO? = null,
    var logging: LoggingVO? = null,
    @Transient
    private var itemEventListener: ItemEventListener<SellerStoreHeaderEntity>? = null
): ListItemEntity{
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    /**
     * The header returns empty strings for group id, name and type, so it reports no grouping.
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

    override fun getItemEventListener(): ItemEventListener<SellerStoreHeaderEntity>? {
        return itemEventListener
    }

    override fun setItemEventListener(itemEventListener: ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener as ItemEventListener<SellerStoreHeaderEntity>?
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun getDividerVO(): DividerVO? {
        return CommonListEntityDividers.createDividerVO(this)
    }

    /**
     * Stores the enum's string value, and passing null clears viewType.
     */
    fun setViewType(viewType: CommonViewType?) {
        this.viewType = viewType?.value()
    }
}
