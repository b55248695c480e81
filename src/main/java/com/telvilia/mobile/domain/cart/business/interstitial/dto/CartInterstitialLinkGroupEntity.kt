/*
 * Models a deprecated group of link products in the cart interstitial as a list item that also
 * supplies a header, footer, style and horizontal-scroll impression counters. Each link-product VO
 * is wrapped on demand into a child entity whose view type is derived from the group's, and both
 * resolve their layout through CommonViewType.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

@Deprecated("use CartInterstitialGroupEntity instead")
class CartInterstitialLinkGroupEntity
constructor(val linkProducts: List<CartInterstitialLinkProductVO> = ArrayList(),
            val style: StyleVO? = null ,
            val header: HeaderVO? = null,
            val footer: HeaderVO? = null,
            val viewType: String? = null,
            val logging: LoggingVO? = null,
            override var viewabilityLoggingItems: Set<Int>?) : Serializable, ListItemEntity, GroupBase, VO,  HorizontalImpressionable{
    // Starts at -1, below any count of items.
    override var lastSentNumScrolledToItems: Int = -1
    override val groupType: String = ""
    override val groupName: String = ""

    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    override fun getDividerVO(): DividerVO? = divider

    // Built anew on every read, so each access returns fresh child entities; a viewType of "CART"
    // gives children typed "CART_ITEM", and a null viewType gives "null_ITEM".
    override val entityList: List<CartInterstitialLinkProductEntity>
        get() = linkProducts.map { vo ->
            CartInterstitialLinkProductEntity(vo, "${viewType}_$CHILD_VIEW_TYPE_SUFFIX")
        }

    override fun getGroupFooter(): HeaderVO? = footer

    override fun getGroupHeader(): HeaderVO? =header


    // Groups that resolve to the same view type share this id.
    override fun getGroupId(): String = getCommonViewType().name

    override fun getGroupStyle(): StyleVO? = style

    // Not set by the constructor, so it stays null until assigned.
    var divider: DividerVO? = null

    // Excluded from serialization, so a deserialized group has no listener until one is set again.
    @Transient
    override var itemEventListener : ListItemEntity.ItemEventListener<*>? = null

    /** viewabilitylogging 프로퍼티들*/
    override var numVisibleItems: Int = 0
    override var numScrolledToItems: Int = 0

    companion object {
        private const val CHILD_VIEW_TYPE_SUFFIX = "ITEM"
    }

    override fun getLoggingVO(): LoggingVO? = logging

    override fun shouldLogImpression(): Boolean = super<HorizontalImpressionable>.shouldLogImpression()

}
