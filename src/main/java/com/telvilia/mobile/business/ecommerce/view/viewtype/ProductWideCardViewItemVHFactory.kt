/*
 * Creates list view holders that show a ProductBaseEntity as a ProductWideCardView sized from the
 * device screen. The width is read once, when the holder is created, and reused on every bind,
 * while each bind wraps the entity in DisplayItemData and sets the click listener again.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductWideCardView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class ProductWideCardViewItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        val cardView = ProductWideCardView(parent.context)
        // Takes the first element of the screen size from the parent's context; it stays fixed for
        // this holder's whole life.
        val widthSize: Int = DeviceInfoUtil.getScreenSize(parent.context)[0]
        return VH(cardView, widthSize)
    }

    inner class VH(private val cardView: ProductWideCardView, private val widthSize: Int) :
        CommonViewHolder<ProductBaseEntity>(cardView) {
        private val navigator by inject<ListItemEntityNavigator>()
        override fun bindItem(item: ProductBaseEntity) {
            val displayData = DisplayItemData(item)
            cardView.bindItem(displayData, widthSize)

            // The listener is set on every bind so that it captures the current item; when
            // navigator is null, a click does nothing.
            ClickHookDispatcher.setOnClickListener(cardView) { navigator?.landing(item, cardView) }
        }
    }
}
