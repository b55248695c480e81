/*
 * Groups LinkBrandEntity items under a header as a horizontal brand list. The row's view type is
 * derived from the viewType string, and the header and entity list are the only group data
 * exposed. The four mutable overrides carry horizontal impression state that is changed after
 * construction.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.foundation.dto.VO

data class LinkBrandGroupEntity(
        val viewType:String?,
        val header: HeaderVO?,
        val brandEntities: List<LinkBrandEntity>?,
        val logging: LoggingVO,
        override var numVisibleItems: Int,
        override var numScrolledToItems: Int,
        override var lastSentNumScrolledToItems: Int,
        override var viewabilityLoggingItems: Set<Int>?) :
        ListItemEntity,
        GroupBase,
        HorizontalImpressionable,
        VO {

    /**
     * The listener is discarded, and getItemEventListener always returns null.
     */
    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {

    }

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? {
        return null
    }

    // Unknown view types fall back to the brand carousel
    override val commonViewType: CommonViewType
        get() {
            val type = CommonViewType.findCommonViewType(viewType)
            // A lookup giving NONE yields NEW_BRAND_CAROUSEL, while any other result, say
            // MLGW_LAPSED_COUPON, is returned unchanged.
            return if(type == CommonViewType.NONE) CommonViewType.NEW_BRAND_CAROUSEL else type
        }

    override fun getEntityList(): List<LinkBrandEntity>? {
        return brandEntities
    }

    override fun getGroupHeader(): HeaderVO? {
        return header
    }

    /**
     * Footer, id, name, type and style are all null for this group.
     */
    override fun getGroupFooter(): HeaderVO? {
        return null
    }

    override fun getGroupId(): String? {
        return null
    }

    override fun getGroupName(): String? {
        return null
    }

    override fun getGroupType(): String? {
        return null
    }

    override fun getGroupStyle(): StyleVO? {
        return null
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override fun shouldLogImpression(): Boolean {
        // Uses HorizontalImpressionable's default over any other supertype's version.
        return super<HorizontalImpressionable>.shouldLogImpression()
    }
}
