/*
 * Renders a CartDividerSection as a bare View whose height and background colour come from the
 * section. The view starts at zero size, and each bind sets its pixel height from the section's dp
 * value and its colour from the section's colour string, with a fixed colour as fallback.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartDividerSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * CartDividerSection binder
 */
internal class CartSectionDividerVHFactory : CommonViewHolderFactory<CartDividerSection> {

    class VH(view: View) : CartSectionViewHolder<CartDividerSection>(view) {

        init {
            // Starts at 0 by 0 so an unbound divider takes no space; bindEntity sets the real
            // height later.
            view.layoutParams = ViewGroup.LayoutParams(0, 0)
        }

        /**
         * Fallback colour for when the section's colour cannot be used. toInt() turns the Long
         * literal into the Int form Android colours take.
         */
        private fun defaultDividerColor() = 0xFFF1F4F6.toInt()

        override fun bindEntity(
            section: CartDividerSection,
            position: Int,
            type: Int,
        ) {
            // A null height becomes 0dp, which collapses the divider. For example, a height of 8
            // becomes 8dp converted to pixels by Dp.toPixels.
            val heightDp = section.height ?: 0
            // The existing params are changed and assigned back, so the view is told to lay out
            // again at the new height.
            itemView.layoutParams = itemView.layoutParams.apply {
                height = Dp.toPixels(heightDp, itemView.context)
            }
            // The default colour is supplied as a lambda rather than as a value.
            itemView.setBackgroundColor(
                ColorUtil.parseColor(
                    section.color,
                    { defaultDividerColor() })
            )
        }
    }

    /**
     * A plain View with no content; its size comes from the init block and bindEntity.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder = VH(
        View(parent.context)
    )
}
