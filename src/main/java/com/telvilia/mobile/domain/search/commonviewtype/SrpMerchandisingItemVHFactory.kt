/*
 * Builds the row for one merchandising product in search results and binds a ProductBaseEntity
 * into it. The factory makes one SrpMerchandisingProductItemView per holder. Each bind wraps the
 * entity in DisplayItemData for the main content and the bottom badge, then sets a click that
 * reports a LANDING view event.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.SrpMerchandisingProductItemView

class SrpMerchandisingItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(viewGroup: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val productView = SrpMerchandisingProductItemView(viewGroup.context)
        return VH(productView)
    }

    inner class VH(private val productView: SrpMerchandisingProductItemView) :
        CommonViewHolder<ProductBaseEntity>(productView) {

        override fun onBindItem(productEntity: ProductBaseEntity?) {
            // A null entity returns early, so the view keeps whatever was bound before.
            if (productEntity == null) return

            val itemData = DisplayItemData(productEntity)
            productView.bind(itemData)
            productView.bindBottomBadge(itemData, getEventSender())
            // The listener is replaced on every bind so that it captures the current entity. It
            // reports the holder's field through this.productView, not the lambda's shadowing
            // argument.
            productView.setOnClickListener { productView ->
                sendViewEvent(ViewEvent.Action.LANDING, this.productView, productEntity)
            }
        }
    }
}
