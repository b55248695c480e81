/*
 * Builds the view holders for product grid list items. The view type is picked by an A/B flag each
 * time a holder is created. Both holders capture the screen width once, at creation, and pass it
 * on every bind. Both send a LANDING view event with the bound item when the card is clicked.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class ProductGridListItemVHFactory : CommonViewHolderFactory<ProductBaseEntity>{
    /**
     * The flag is read per holder, so a holder keeps the view type it was created with even if the
     * flag changes later.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> =
        if(!AdvertisingABTest.isNewProductGridItem()){
            OldVH(
                com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductGridItemView(parent.context),
                DeviceInfoUtil.getScreenSize(parent.context)[0]
            )
        }else{
           VH(
               ProductGridItemView(parent.context),
               DeviceInfoUtil.getScreenSize(parent.context)[0]
           )
        }

    /**
     * A holder for the grid item view defined in this package.
     */
    inner class VH(
        private val cardView: ProductGridItemView,
        private val displayWidth: Int,
    ): CommonViewHolder<ProductBaseEntity>(cardView){
        override fun bindItem(item: ProductBaseEntity?) {
            // A null item skips binding, so the view keeps whatever the previous item showed.
            item?.run {
                cardView.bind(this,displayWidth)
                // The listener is replaced on each bind; inside run, this is the bound item, so
                // the click reports the current item.
                cardView.setOnClickListener {
                    sendViewEvent(ViewEvent.Action.LANDING, cardView, this)
                }
            }
        }
    }
    /**
     * A holder for the common-list version of the grid item view; it binds in the same way as VH.
     */
    inner class OldVH(
        private val cardView: com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.ProductGridItemView,
        private val displayWidth: Int,
    ): CommonViewHolder<ProductBaseEntity>(cardView){
        override fun bindItem(item: ProductBaseEntity?) {
            item?.run {
                cardView.bind(this,displayWidth)
                cardView.setOnClickListener {
                    sendViewEvent(ViewEvent.Action.LANDING, cardView, this)
                }
            }
        }
    }
}
