/*
 * Holds one seller collection item as mutable fields and exposes them through the list item and
 * seller carousel interfaces. The raw viewType string serves getSellerViewType directly and is
 * mapped to a CommonViewType for shared list rendering, while the event listener field is marked
 * transient so Java serialization skips it.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import kotlin.jvm.Transient

data class SellerCollectionEntity(
        var viewType: String = "",
        var title: String = "",
        var searchTags: List<TextAttributeVO> = ArrayList(),
        var price: PriceVO? = null,
        var badges: MutableList<BadgeVO> = mutableListOf(),
        var image: ImageVO? = null,
        var tagImage: ImageVO? = null,
        var sellerStore: IconTextVO? = null,
        var requestUri: String = "",
        var index: Int = 0,
        var isInvalid: Boolean = false,
        var style: StyleVO? = null,
        var logging: LoggingVO? = null,
        @Transient private var itemEventListener: ListItemEntity.ItemEventListener<SellerCollectionEntity>? = null
): ListItemEntity, SellerCarouselListItemWrapper {
    /**
     * Returns the string unmapped, unlike getCommonViewType.
     */
    override fun getSellerViewType(): String = viewType

    override fun getLoggingVO(): LoggingVO? = logging

    // Unknown view types fall back to a link group
    override fun getCommonViewType(): CommonViewType {
        return when (val type = CommonViewType.findCommonViewType(viewType)) {
            CommonViewType.NONE -> CommonViewType.LINK_GROUP
            else -> type
        }
    }

    /**
     * The three group accessors return empty strings whatever the other fields hold.
     */
    override fun getGroupId(): String = ""

    override fun getGroupName(): String = ""

    override fun getGroupType(): String = ""

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<SellerCollectionEntity>? = itemEventListener

    override fun setItemEventListener(listener: ListItemEntity.ItemEventListener<*>?) {
        // Type arguments are erased, so the cast checks only the interface; any non-null listener
        // is stored and null clears the field.
        this.itemEventListener = listener as? ListItemEntity.ItemEventListener<SellerCollectionEntity>
    }
}
