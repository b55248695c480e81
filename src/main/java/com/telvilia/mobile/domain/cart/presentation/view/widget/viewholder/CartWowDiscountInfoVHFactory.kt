/*
 * Binds a CartWowDiscountInfoEntity row to a CartWowDiscountInfoView built in code. bindItem
 * passes a non-null item to the view's setData. A null item is ignored, so the view keeps whatever
 * data it was last given.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountInfoEntity
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartWowDiscountInfoView

/**
 * 로켓와우 정보 확인을 위한 뷰 홀더
 **/
class CartWowDiscountInfoVHFactory : CommonViewHolderFactory<CartWowDiscountInfoEntity> {
    private class VH(private val view: CartWowDiscountInfoView) : CommonViewHolder<CartWowDiscountInfoEntity>(view) {
        override fun bindItem(item: CartWowDiscountInfoEntity?) {
            item?.run(view::setData)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartWowDiscountInfoEntity> = VH(CartWowDiscountInfoView(parent.context))
}
