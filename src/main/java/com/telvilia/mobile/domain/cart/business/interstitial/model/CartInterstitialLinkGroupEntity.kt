/*
 * Groups interstitial link products into one list item whose children a list can show as separate
 * entities. getEntityList wraps each CartInterstitialLinkProductVO in linkProducts as a
 * CartInterstitialLinkProductEntity, using a view type derived from this group's viewType. Header,
 * footer, style and logging are returned as given. The listener, divider and item counts are
 * mutable state set from outside after construction.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.model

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
import java.util.ArrayList

@Deprecated("")
class CartInterstitialLinkGroupEntity(
        val linkProducts: List<CartInterstitialLinkProductVO> = ArrayList(),
        val style: StyleVO? = null,
        val header: HeaderVO? = null,
        val footer: HeaderVO? = null,
        val viewType: String? = null,
        val logging: LoggingVO? = null
) : Serializable, ListItemEntity, GroupBase, VO, HorizontalImpressionable {

    companion object {
        private const val CHILD_VIEW_TYPE_SUFFIX = "ITEM"
    }

    var divider: DividerVO? = null

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    override fun getDividerVO(): DividerVO? {
        return divider
    }

    /**
     * Transient, so Java serialization skips it and a deserialized instance holds null here until
     * setItemEventListener is called again.
     */
    @Transient
    private var itemEventListener: ListItemEntity.ItemEventListener<*>? = null

    override fun getItemEventListener(): ListItemEntity.ItemEventListener<*>? {
        return itemEventListener
    }

    override fun getGroupType(): String {
        return ""
    }

    var lastSentNumScrolledToItems = -1

    override fun setItemEventListener(itemEventListener: ListItemEntity.ItemEventListener<*>?) {
        this.itemEventListener = itemEventListener
    }

    /**
     * Builds new entities on every call, so nothing is cached; an empty linkProducts gives an
     * empty list.
     */
    override fun getEntityList(): List<CartInterstitialLinkProductEntity> {
        val size = linkProducts.size
        val result: MutableList<CartInterstitialLinkProductEntity> = ArrayList(size)

        // 부모 뷰타입에 suffix를 달아 childViewType을 만든다.
        val childViewType = viewType + "_" + CHILD_VIEW_TYPE_SUFFIX

        for (vo in linkProducts) {
            result.add(CartInterstitialLinkProductEntity(vo, childViewType))
        }

        return result
    }

    override fun getGroupHeader(): HeaderVO? {
        return header
    }

    override fun getGroupFooter(): HeaderVO? {
        return footer
    }

    override fun getGroupName(): String {
        return ""
    }

    /**
     * Derived from viewType, so groups that share a view type also share one id.
     */
    override fun getGroupId(): String {
        return commonViewType.name
    }

    fun getGroupStyle(): StyleVO? {
        return style
    }

    override fun getLoggingVO(): LoggingVO? {
        return logging
    }

    override var numVisibleItems = 0
    override var numScrolledToItems = 0
}
