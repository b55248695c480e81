/*
 * Creates the rows for GroupFooterItem from a custom view built in code. The view holder shows the
 * row and hands the item to the view's bind, while a null item hides the row.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.model.GroupFooterItem
import com.telvilia.mobile.domain.cart.business.limit.view.widget.CartLimitExplanationGroupFooterItemView
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CartLimitExplanationGroupFooterVHFactory : CommonViewHolderFactory<GroupFooterItem> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<GroupFooterItem> {
        val view = CartLimitExplanationGroupFooterItemView(parent.context)
        return VH(view)
    }

    private class VH(itemView: CartLimitExplanationGroupFooterItemView) : CommonViewHolder<GroupFooterItem>(itemView) {
        private val footerView = itemView
        override fun bindItem(item: GroupFooterItem?) {
            // Hiding on null keeps a recycled view from showing an earlier footer's content.
            if (null == item) {
                footerView.gone()
                return
            }

            // Shows the row again in case this recycled holder was hidden by a previous null bind.
            footerView.visible()
            footerView.bind(item)
        }
    }
}
