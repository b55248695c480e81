/*
 * Builds and binds the seller shop row of the ad landing list, which shows the shop name and an
 * optional see-more link. VH caches three views. bindItem fills them and wires a click on the
 * whole row that reports a LANDING action.
 */
package com.telvilia.mobile.domain.advertising.adlanding.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.adlanding.viewholdermodel.AdVendorShopEntity

class AdVendorShopVHFactory : CommonViewHolderFactory<AdVendorShopEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<AdVendorShopEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.advertising_view_item_ad_seller_shop, parent, false)
        return VH(view)
    }

    private class VH(itemView: View) : CommonViewHolder<AdVendorShopEntity>(itemView) {
        private val sellerShopName: TextView = itemView.findViewById(R.id.seller_shop_name)
        private val seeMore: TextView = itemView.findViewById(R.id.see_more)
        private val seeMoreLayout: View = itemView.findViewById(R.id.see_more_layout)

        override fun bindItem(item: AdVendorShopEntity?) {
            item ?: return

            // The listener is set on every bind so the lambda captures the current item. Rebinding
            // a recycled row replaces the old listener, and the clicked view is passed along with
            // the item.
            itemView.setOnClickListener { sendViewEvent(ViewEvent.Action.LANDING, it, item) }
            sellerShopName.text = item.title
            seeMore.text = item.link.title
            // A blank link title, such as an empty string or only spaces, hides the whole see-more
            // layout even though its text was already assigned above.
            seeMoreLayout.visibility = if(item.link.title.isNotBlank()) View.VISIBLE else View.GONE
        }
    }
}
