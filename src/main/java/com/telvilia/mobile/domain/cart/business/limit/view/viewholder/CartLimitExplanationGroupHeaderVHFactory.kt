/*
 * Creates the header rows for GroupHeaderItem using a custom view built in code. All of the
 * rendering happens in the view's bind, and the view holder only decides whether the row is
 * visible.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.model.GroupHeaderItem
import com.telvilia.mobile.domain.cart.business.limit.view.widget.CartLimitExplanationGroupHeaderItemView
import com.telvilia.mobile.rds.parts.util.gone
import com.telvilia.mobile.rds.parts.util.visible

class CartLimitExplanationGroupHeaderVHFactory : CommonViewHolderFactory<GroupHeaderItem> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<GroupHeaderItem> {
        val view = CartLimitExplanationGroupHeaderItemView(parent.context)
        return VH(view)
    }

    private class VH(itemView: CartLimitExplanationGroupHeaderItemView) : CommonViewHolder<GroupHeaderItem>(itemView) {
        private val headerView = itemView
        override fun bindItem(item: GroupHeaderItem?) {
            // On a null item the row is hidden and nothing is bound.
            if (null == item) {
                headerView.gone()
                return
            }

            // Undoes any earlier hiding before binding, since holders are reused across positions.
            headerView.visible()
            headerView.bind(item)
        }
    }
}
