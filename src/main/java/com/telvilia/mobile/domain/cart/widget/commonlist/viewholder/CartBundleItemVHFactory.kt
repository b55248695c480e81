/*
 * Creates holders for bundle items in the cart list, each backed by a CartBundleItemView built in
 * code rather than inflated. On every bind with a non-null item, the view gets the item plus five
 * callbacks, and an impression is logged for that item.
 */
package com.telvilia.mobile.domain.cart.widget.commonlist.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.view.CartBundleItemView

class CartBundleItemVHFactory : CommonViewHolderFactory<CartProductItem> {
    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartProductItem> {
        return VH(CartBundleItemView(parent.context))
    }

    private class VH(val view: CartBundleItemView) : CommonViewHolder<CartProductItem>(view) {

        protected override fun onBindData(item: CartProductItem?) {
            if (item != null) {
                // Each callback forwards a fixed action name, this view and the bound item to
                // dispatchAction, so whatever handles the dispatch tells the five actions apart by
                // name.
                view.bind(
                    item,
                    { dispatchAction("CART_BUNDLE_ACTION_ON_DELETE", view, item) },
                    { dispatchAction("CART_BUNDLE_ACTION_REFRESH_PDD", view, item) },
                    { dispatchAction("CART_BUNDLE_ACTION_OPEN_SDP", view, item) },
                    { dispatchAction("CART_BUNDLE_ACTION_APPLIED_COUPON_DIALOG", view, item) },
                    { dispatchAction("CART_BUNDLE_ACTION_COUPON_VFP", view, item) }
                )
                // Logged on every bind, so a row that is rebound after scrolling logs again.
                ComponentLogFacade.logImpression(item.loggingVO)
            }
        }
    }
}
