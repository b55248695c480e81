/*
 * Supplies the cart list with view holders for the top promotion nudge section. Each holder wraps
 * a new CartTopPromotionNudgeView built from the parent's context, and binding hands the section
 * straight to that view.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartTopPromotionNudgeSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartTopPromotionNudgeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartSectionTopPromotionNudgeVHFactory : CommonViewHolderFactory<CartTopPromotionNudgeSection> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartTopPromotionNudgeSection> {
        return VH(
            CartTopPromotionNudgeView(parent.context),
        )
    }

    class VH(
        private val view: CartTopPromotionNudgeView,
    ) : CartSectionViewHolder<CartTopPromotionNudgeSection>(view) {
        /**
         * The list's position and count go unused, so the view renders from the section alone,
         * wherever it sits in the list.
         */
        override fun bindSection(
            section: CartTopPromotionNudgeSection,
            itemPosition: Int,
            itemCount: Int,
        ) {
            view.bindSection(section)
        }
    }
}
