/*
 * Creates spacer rows whose height comes from each DividerItem. The view holder inflates a divider
 * layout and writes item.height into the root view's layout params, so one view type can produce
 * gaps of any size.
 */
package com.telvilia.mobile.domain.cart.business.limit.view.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.business.limit.model.DividerItem
import com.telvilia.mobile.domain.cart.databinding.CartItemLimitDividerBinding
import com.telvilia.mobile.rds.parts.util.gone

class CartLimitExplanationDividerVHFactory : CommonViewHolderFactory<DividerItem> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<DividerItem> {
        val binding: CartItemLimitDividerBinding = CartItemLimitDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    private class VH(binding: CartItemLimitDividerBinding) : CommonViewHolder<DividerItem>(binding.root) {
        private val dividerView = itemView

        override fun bindItem(item: DividerItem?) {
            // A null item hides the row, and this method never makes it visible again.
            if (null == item) {
                dividerView.gone()
                return
            }

            // Compares against the measured height. If the row is already 24 px tall and
            // item.height is 24, the params are left untouched.
            if (dividerView.height == item.height) {
                // 이미 같은 높이면 갱신하지 않음
                return
            }

            with(dividerView) {
                // A freshly inflated root may have no params yet, so full-width params with the
                // item's height are created.
                if (this.layoutParams == null) {
                    this.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height)
                } else {
                    // Existing params are changed in place, keeping their width.
                    this.layoutParams.height = item.height
                }
            }
        }
    }
}
