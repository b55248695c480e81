/*
 * Wraps a HorizontalProductImageCardView in a view holder and binds a ProductVitaminEntity into it
 * together with the view event sender and the item's list position. The position arrives through
 * onBindItemList and is kept in itemPosition, so the card gets the current position only when
 * onBindItemList runs before onBindItem; until then it is 0.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.HorizontalProductImageCardView

class HorizontalProductImageCardVHFactory : CommonViewHolderFactory<ProductVitaminEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductVitaminEntity> {
        val component = HorizontalProductImageCardView(parent.context)
        return VH(component)
    }

    private class VH(private val card: HorizontalProductImageCardView) : CommonViewHolder<ProductVitaminEntity>(card) {
        private var itemPosition = 0

        override fun onBindItemList(itemList: List<CommonListEntity>, itemPosition: Int, categoryType: String?, parentEntity: CommonListEntity?) {
            this.itemPosition = itemPosition
        }

        override fun onBindItem(item: ProductVitaminEntity?) {
            card.bindItem(item, getViewEventSender(), itemPosition)
        }
    }
}
