/*
 * Supplies group detail rows for the cart limit explanation list: the factory builds a
 * CartLimitExplanationGroupDetailItemView in code from the parent's context, and its holder hands
 * each GroupDetailItem to that view's bindData, hiding the view when the item is null.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupDetailItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.CartLimitExplanationGroupDetailItemView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartLimitExplanationGroupDetailVHFactory : CommonViewHolderFactory<GroupDetailItem> {

    private class VH(itemView: CartLimitExplanationGroupDetailItemView) : CommonViewHolder<GroupDetailItem>(itemView) {

        private val detailView: CartLimitExplanationGroupDetailItemView = itemView

        override fun bindItem(item: GroupDetailItem?) {
            if (item == null) {
                detailView.setGone()
                return
            }

            // Made visible before binding so that a holder hidden by an earlier null item shows
            // again once it receives real data.
            detailView.setVisible()
            detailView.bindData(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<GroupDetailItem> =
        VH(CartLimitExplanationGroupDetailItemView(parent.context))
}
