/*
 * Shows a single product as a wide card. The factory reads index 0 of DeviceInfoUtil.g at creation
 * as the width and gives it to each holder, which wraps the bound entity in DisplayItemData and
 * passes both to the card's s5.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductWideCardView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class ProductWideCardViewItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun a(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val contentView = ProductWideCardView(parent.context)
        val width = DeviceInfoUtil.g(parent.context)[0]
        return VH(contentView, width)
    }

    inner class VH(private val cardView: ProductWideCardView, private val displayWidth: Int) : CommonViewHolder<ProductBaseEntity>(cardView) {
        override fun o(item: ProductBaseEntity?) {
            val displayItemData = DisplayItemData(item)
            cardView.s5(displayItemData, displayWidth)

            // The listener is replaced on every bind so that it carries the current item, even a
            // null one, and sends it to s with the LANDING action.
            cardView.setOnClickListener { onLandingClicked(this@VH, item, it) }
        }

        private fun onLandingClicked(holder: VH, entity: ProductBaseEntity?, view: View) {
            holder.s(ViewEvent.Action.LANDING, holder.cardView, entity)
        }
    }
}
