/*
 * Supplies the multi-line group header rows for the cart limit explanation list: the factory
 * builds a CartLimitExplanationGroupHeaderOfMultiItemView in code from the parent's context, and
 * its holder forwards each GroupHeaderOfMultiLineItem to the view's bindItem. A null item hides
 * the view instead of binding it.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.dto.GroupHeaderOfMultiLineItem
import com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.CartLimitExplanationGroupHeaderOfMultiItemView
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class CartLimitExplanationGroupHeaderOfMultiVHFactory : CommonViewHolderFactory<GroupHeaderOfMultiLineItem> {

    private class VH(itemView: CartLimitExplanationGroupHeaderOfMultiItemView) :
        CommonViewHolder<GroupHeaderOfMultiLineItem>(itemView) {

        private val multiLineHeaderView: CartLimitExplanationGroupHeaderOfMultiItemView = itemView

        override fun bindItem(item: GroupHeaderOfMultiLineItem?) {
            if (item == null) {
                multiLineHeaderView.setGone()
                return
            }

            // Restores visibility before binding, since an earlier null item on this holder sets
            // the view to gone and nothing else turns it back on.
            multiLineHeaderView.setVisible()
            multiLineHeaderView.bindItem(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<GroupHeaderOfMultiLineItem> =
        VH(CartLimitExplanationGroupHeaderOfMultiItemView(parent.context))
}
