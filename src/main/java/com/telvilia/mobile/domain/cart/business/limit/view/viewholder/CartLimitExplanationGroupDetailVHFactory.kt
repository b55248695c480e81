/*
 * Creates rows for GroupDetailItem from a custom view built in code rather than inflated from XML.
 * The view holder only toggles visibility and passes the item to the view's bind, which does all
 * of the rendering.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.model.GroupDetailItem
import com.telvilia.mobile.domain.cart.business.limit.view.widget.CartLimitExplanationGroupDetailItemView
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CartLimitExplanationGroupDetailVHFactory : CommonViewHolderFactory<GroupDetailItem> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<GroupDetailItem> {
        val view = CartLimitExplanationGroupDetailItemView(parent.context)
        return VH(view)
    }

    private class VH(itemView: CartLimitExplanationGroupDetailItemView) : CommonViewHolder<GroupDetailItem>(itemView) {
        private val detailView = itemView
        override fun bindItem(item: GroupDetailItem?) {
            // A null item hides the row rather than leaving stale content visible.
            if (null == item) {
                detailView.gone()
                return
            }

            // Needed because a recycled holder may have been hidden by an earlier null bind.
            detailView.visible()
            detailView.bind(item)
        }
    }
}
