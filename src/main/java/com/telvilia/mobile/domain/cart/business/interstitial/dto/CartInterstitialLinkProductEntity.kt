/*
 * Wraps one link-product VO as a list item, taking its group name and logging from the VO's link.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

import java.io.Serializable

class CartInterstitialLinkProductEntity(val linkProductVO: CartInterstitialLinkProductVO,
                                        val viewType: String? = null
) : Serializable, ListItemEntity {

    /**
     * Not serialized, so it is null after deserialization.
     */
    @Transient
    override var itemEventListener : ListItemEntity.ItemEventListener<*>? = null
    override val groupType: String = ""

    /**
     * When built by the group's entityList, this is the group's view type with "_ITEM" appended.
     */
    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    override fun getGroupId(): String = getCommonViewType().name

    /**
     * Null when the VO has no link, as is getLoggingVO.
     */
    override val groupName: String?
        get() = linkProductVO.link?.name

    override fun getLoggingVO(): LoggingVO? = linkProductVO.link?.loggingVO
}
