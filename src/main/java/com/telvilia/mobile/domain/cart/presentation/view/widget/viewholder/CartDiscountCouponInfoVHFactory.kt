/*
 * Creates a CartDiscountCouponInfoView for each holder and binds by assigning the whole
 * CartWowDiscountInfoEntity to the view's data property, leaving all rendering to the view.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountInfoEntity
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartDiscountCouponInfoView

internal class CartDiscountCouponInfoVHFactory : CommonViewHolderFactory<CartWowDiscountInfoEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartWowDiscountInfoEntity> {
        return VH(CartDiscountCouponInfoView(parent.context))
    }

    private class VH(
        private val infoView: CartDiscountCouponInfoView
    ) : CommonViewHolder<CartWowDiscountInfoEntity>(infoView) {

        override fun bind(item: CartWowDiscountInfoEntity?) {
            // A null item returns early, so a recycled view keeps the data from its previous bind.
            item ?: return

            infoView.data = item
        }
    }
}
