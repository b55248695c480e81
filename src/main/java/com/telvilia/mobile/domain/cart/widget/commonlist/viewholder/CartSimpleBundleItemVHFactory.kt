/*
 * Supplies holders that wrap a code-built CartSimpleBundleItemView and pass each non-null
 * CartProductItem to its setData, with no callbacks and no logging.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.view.CartSimpleBundleItemView

class CartSimpleBundleItemVHFactory : CommonViewHolderFactory<CartProductItem> {
    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartProductItem> {
        return VH(CartSimpleBundleItemView(parent.context))
    }

    private class VH(private val view: CartSimpleBundleItemView) : CommonViewHolder<CartProductItem>(view) {

        protected override fun onBindData(item: CartProductItem?) {
            // A null item leaves the view untouched, so a recycled row keeps the content it showed
            // before.
            if (item != null) {
                view.setData(item)
            }
        }
    }
}
