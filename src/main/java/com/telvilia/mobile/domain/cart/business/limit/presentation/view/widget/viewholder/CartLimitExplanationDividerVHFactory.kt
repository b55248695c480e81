/*
 * Supplies divider rows for the cart limit explanation list: the factory inflates the divider
 * layout without attaching it, and its holder sets the root view's height from each DividerItem,
 * or hides the row when the item is null.
 */
package com.telvilia.mobile.domain.cart.business.limit.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.dto.DividerItem
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitDividerBinding
import com.telvilia.mobile.rds.parts.util.setGone

class CartLimitExplanationDividerVHFactory : CommonViewHolderFactory<DividerItem> {

    private class VH(binding: CartItemLimitDividerBinding) : CommonViewHolder<DividerItem>(binding.root) {

        private val dividerView: View = itemView

        override fun bindItem(item: DividerItem?) {
            if (item == null) {
                dividerView.setGone()
                return
            }

            // Skips layout work when the laid-out height already matches; for example, item.height
            // 24 on a view that is already 24 tall returns here unchanged.
            if (dividerView.height == item.height) {
                return
            }

            // With no params yet, full-width params are built using the item height; otherwise
            // only the existing height is changed, so the width the parent gave is kept.
            if (dividerView.layoutParams == null) {
                dividerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height)
            } else {
                dividerView.layoutParams.height = item.height
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DividerItem> {
        val binding = CartItemLimitDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }
}
