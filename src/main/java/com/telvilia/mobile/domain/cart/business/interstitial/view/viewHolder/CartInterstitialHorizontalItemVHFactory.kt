/*
 * Shows cart interstitial products in a CartCommonLayout: the view holder hands the item, the
 * event sender and the adapter position straight to the layout's bind.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view.viewHolder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartCommonLayout

class CartInterstitialHorizontalItemVHFactory : CommonViewHolderFactory<CartInterstitialProductEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartInterstitialProductEntity> {
        return VH(CartCommonLayout(parent.context))
    }

    class VH(private val cartCommonLayout: CartCommonLayout) : CommonViewHolder<CartInterstitialProductEntity>(cartCommonLayout) {
        override fun bindItem(item: CartInterstitialProductEntity?) {
            // There is no null check here, so a null item is passed to CartCommonLayout.bind as
            // is.
            cartCommonLayout.bind(item, getViewEventSender(), adapterPosition)
        }
    }
}
