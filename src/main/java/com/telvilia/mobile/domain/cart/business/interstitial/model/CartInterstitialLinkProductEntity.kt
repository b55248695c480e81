/*
 * Wraps one link-product VO as a list item, carrying the view type its group hands in so the list
 * can pick a layout. The name and logging come from the VO's link, so both are null when that link
 * is null.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType

import java.io.Serializable

class CartInterstitialLinkProductEntity(val linkProductVO: CartInterstitialLinkProductVO,
                                        val viewType: String? = null
) : Serializable, ListItemEntity {

    override fun getGroupType() = ""

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    /**
     * Transient, so it is lost on Java serialization and is null after deserialization until set
     * again.
     */
    @Transient
    private var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? {
        return itemEventListener
    }

    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener
    }

    override fun getGroupId(): String {
        return commonViewType.name
    }

    override fun getGroupName(): String? {
        return linkProductVO.link?.name
    }

    override fun getLoggingVO(): LoggingVO? {
        return linkProductVO.link?.loggingVO
    }

}
