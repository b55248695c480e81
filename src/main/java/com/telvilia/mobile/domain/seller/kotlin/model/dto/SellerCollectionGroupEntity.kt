/*
 * Holds one seller collection group for a feed or list: its entities, header, images, paging and
 * see-more flags, style, logging and divider. The widget, recommendation-feed and list-item
 * interfaces read it through overrides that mostly return these fields directly. It is
 * Serializable, but the item event listener is transient, so a deserialized copy has none until
 * one is set again.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.StyledWidgetEntity
import com.telvilia.mobile.common.dto.home.FeedItemMetadata
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.plp.RecommendationFeedItemEntity
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.SpaceImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

import kotlin.jvm.Transient

data class SellerCollectionGroupEntity(
    var type: String = "",
    var viewType: String = "",
    var header: HeaderVO? = null,
    var frontTagImage: SpaceImageVO? = null,
    var shadowImage: SpaceImageVO? = null,
    var entityList: MutableList<SellerCollectionEntity> = mutableListOf(),
    var moreLink: LinkUrlVO? = null,
    var hasDotIndicator: Boolean = false,
    var hasSeeMore: Boolean = false,
    var isNotPager: Boolean = false,
    var isMoveFirstEntity: Boolean = false,
    var listStyle: StyleVO? = null,
    override var style: StyleVO? = null,
    var logging: LoggingVO? = null,
    var isLoggingOutside: Boolean = false,
    var divider: DividerVO? = null,
    @Transient
    private var itemEventListener: ListItemEntity.ItemEventListener<SellerCollectionGroupEntity>? = null,
    override val metadata: FeedItemMetadata? = null
) : Serializable, StyledWidgetEntity, RecommendationFeedItemEntity, VO, ListItemEntity {

    /**
     * Whenever the lookup returns NONE, the group renders as LINK_GROUP; every other lookup result
     * passes through unchanged.
     */
    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType).let { type ->
            if (type == CommonViewType.NONE) {
                CommonViewType.LINK_GROUP
            } else {
                type
            }
        }
    }

    override fun getDividerVO(): DividerVO? = divider

    /**
     * The group name, type and id are constants here and do not depend on type, header or
     * entityList.
     */
    override fun getGroupName(): String = ""

    override fun getGroupType() = ""

    override fun getGroupId(): String = ""

    /**
     * Generics are erased at runtime, so this cast checks only the raw listener type: any listener
     * passed in is stored, and null clears it.
     */
    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener as? ListItemEntity.ItemEventListener<SellerCollectionGroupEntity>
    }

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<SellerCollectionGroupEntity>? = itemEventListener

    override fun getLoggingVO(): LoggingVO? = logging
}
