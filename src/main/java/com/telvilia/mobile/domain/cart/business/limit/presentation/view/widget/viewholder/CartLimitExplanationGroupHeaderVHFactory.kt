/*
 * Supplies single group header rows for the cart limit explanation list: the factory creates a
 * CartLimitExplanationGroupHeaderItemView in code from the parent's context, and its holder passes
 * each GroupHeaderItem to the view's bindItem, hiding the view when the item is null.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.CartLimitExplanationGroupHeaderItemView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartLimitExplanationGroupHeaderVHFactory : CommonViewHolderFactory<GroupHeaderItem> {

    private class VH(itemView: CartLimitExplanationGroupHeaderItemView) : CommonViewHolder<GroupHeaderItem>(itemView) {

        private val headerView: CartLimitExplanationGroupHeaderItemView = itemView

        override fun bindItem(item: GroupHeaderItem?) {
            if (item == null) {
                headerView.setGone()
                return
            }

            // Shown before binding so that a header hidden by a previous null item becomes visible
            // again when real data arrives.
            headerView.setVisible()
            headerView.bindItem(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<GroupHeaderItem> =
        VH(CartLimitExplanationGroupHeaderItemView(parent.context))
}
