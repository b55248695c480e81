/*
 * Builds grid-cell view holders for product entities. The factory creates a
 * ThemeWidgetProductGridItemView with the list item selector style and reads the display width
 * once, then hands both to VH. On each bind, VH passes the item and the stored width to the card.
 * It binds the bottom badge through a DisplayItemData wrapper and the holder's view event manager,
 * and sets a click listener that reports a LANDING event.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.widget.ThemeWidgetProductGridItemView
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class ThemeWidgetProductGridItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val cardView = ThemeWidgetProductGridItemView(parent.context, null, R.style.list_item_selector)
        // Index 0 of the returned size is used as the width. It is captured once per holder, so
        // every later bind of that holder reuses this value.
        val displayWidth = DeviceInfoUtil.getDisplaySize(parent.context)[0]
        return VH(cardView, displayWidth)
    }

    class VH(
        private val cardView: ThemeWidgetProductGridItemView,
        private val displayWidth: Int
    ) : CommonViewHolder<ProductBaseEntity>(cardView) {

        override fun onBind(item: ProductBaseEntity?) {
            // A null item skips all binding, so the card keeps its previous content and click
            // listener.
            item?.let {
                cardView.bind(it, displayWidth)
                cardView.bindBottomBadge(DisplayItemData(it), getViewEventManager())
                cardView.setOnClickListener { _ ->
                    sendViewEvent(ViewEvent.Action.LANDING, cardView, it)
                }
            }
        }
    }
}
