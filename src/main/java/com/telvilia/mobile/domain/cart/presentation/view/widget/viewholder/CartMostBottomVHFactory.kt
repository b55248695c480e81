/*
 * Makes an empty full-width spacer row for the bottom of the cart list, with its height and
 * background taken from a CartMostBottomSection.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.util.ColorUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.dto.CartMostBottomSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartMostBottomVHFactory : CommonViewHolderFactory<CartMostBottomSection> {
    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartMostBottomSection> {
        return VH(View(parent.context))
    }

    class VH(view: View) : CartSectionViewHolder<CartMostBottomSection>(view) {
        init {
            // The row starts at zero height, so an unbound holder takes no space. bindEntity also
            // relies on these params being non-null.
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
            )
        }

        override fun bindEntity(
            cartMostBottomSection: CartMostBottomSection,
            viewPosition: Int,
            selection: Int
        ) {
            // viewPosition and selection are unused. A height of 48 gives a 48 px row, and a null
            // height collapses the row to 0.
            val height = cartMostBottomSection.height
            val lp = itemView.layoutParams
            lp.height = height ?: 0
            // Setting the params again, even the same object, makes the view request a new layout
            // so the new height takes effect.
            itemView.layoutParams = lp

            // Falls back to #F1F4F6 when the section color can't be used
            itemView.setBackgroundColor(
                ColorUtil.parseColor(cartMostBottomSection.color) {
                    // toInt() keeps the low 32 bits of the Long literal, which gives the opaque
                    // ARGB int that setBackgroundColor expects.
                    0xFFF1F4F6.toInt()
                }
            )
        }
    }
}
