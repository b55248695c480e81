/*
 * Creates view holders that each wrap a new BpaCardItemView for a brand product ad. On each bind,
 * the holder chooses the card's width by view type and fills in its data. It then replaces the
 * click listener and logs an impression through the view event sender.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity

class BpaCardVHFactory : CommonViewHolderFactory<BrandProductAdEntity>{
    override fun create(parent: ViewGroup): CommonViewHolder<BrandProductAdEntity> {
        val cardView = BpaCardItemView(parent.context)
        return VH(cardView)
    }

    class VH(private val cardView: BpaCardItemView) : CommonViewHolder<BrandProductAdEntity>(cardView){
        override fun onBind(item: BrandProductAdEntity?) {
            // Only the single-card banner type spans the screen; every other type, and a null
            // item, gets the fixed 282dp card.
            if (item?.commonViewType == CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE) {
                cardView.applyScreenWidth()
            } else {
                cardView.applyFixedWidth()
            }
            cardView.setData(item)
            // The listener is replaced on every bind and captures this item. The sender and
            // adapterPosition are read when the click happens, and no event is sent if the sender
            // is null.
            cardView.setOnClickListener {
                getViewEventSender()?.send(ViewEvent(
                    ViewEvent.Action.LANDING,
                    cardView,
                    item,
                    adapterPosition
                ))
            }
            // Called on every onBind, so each rebind of this holder logs again.
            ViewEventLogHelper.logImpression(getViewEventSender(), itemView, item)
        }
    }

}
