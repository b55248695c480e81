/*
 * Supplies group footer rows for the cart limit explanation list: the factory creates a
 * CartLimitExplanationGroupFooterItemView in code from the parent's context, and its holder
 * forwards each GroupFooterItem to the view's bindItem, hiding the view when the item is null.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupFooterItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.CartLimitExplanationGroupFooterItemView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartLimitExplanationGroupFooterVHFactory : CommonViewHolderFactory<GroupFooterItem> {

    private class VH(itemView: CartLimitExplanationGroupFooterItemView) : CommonViewHolder<GroupFooterItem>(itemView) {

        private val footerView: CartLimitExplanationGroupFooterItemView = itemView

        override fun bindItem(item: GroupFooterItem?) {
            if (item == null) {
                footerView.setGone()
                return
            }

            // Visibility is restored first, because a null bind on this same holder would
            // otherwise leave the footer hidden after new data arrives.
            footerView.setVisible()
            footerView.bindItem(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<GroupFooterItem> =
        VH(CartLimitExplanationGroupFooterItemView(parent.context))
}
