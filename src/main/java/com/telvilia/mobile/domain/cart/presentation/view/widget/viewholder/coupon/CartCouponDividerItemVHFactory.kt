/*
 * Builds and binds the thin spacer row between coupon entries in the cart's coupon section. The
 * factory inflates the divider layout and wraps it in VH. bindSection sizes the row from the
 * divider item's entity height. Under the RLUX theme, applyThemeAfterBindSection then sets the
 * row's height to zero.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewCouponItemDividerBinding
import com.telvilia.mobile.domain.cart.dto.CartCouponDividerItem
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CartCouponDividerItemVHFactory : CommonViewHolderFactory<CouponSectionV2> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.cart_view_coupon_item_divider, parent, false)
        return VH(item)
    }

    class VH(itemView: View) : BaseCouponSectionViewHolder<CouponSectionV2>(itemView), ThemeableCartVH<CouponSectionV2> {

        /**
         * The view binding is created the first time binding is read and is reused for every later
         * bind of this holder.
         */
        private val bindingLazy: Lazy<CartViewCouponItemDividerBinding> = lazy { bindView(itemView) }
        val binding: CartViewCouponItemDividerBinding by bindingLazy

        companion object {
            private fun bindView(view: View) = CartViewCouponItemDividerBinding.bind(view)
        }

        override fun applyThemeAfterBindSection(
            theme: Theme,
            section: CouponSectionV2,
            sectionIndex: Int,
            itemIndex: Int
        ) {
            // Under RLUX the root height is set to zero pixels, so the row takes no vertical space
            // whatever height bindSection chose. Other themes leave that height as it is.
            if (theme == Theme.RLUX) {
                binding.root.layoutParams.height = itemView.context.dpToPxRounded(0)
            }
        }

        override fun bindSection(section: CouponSectionV2, sectionIndex: Int, itemIndex: Int) {
            // Positions that do not hold a CartCouponDividerItem are left untouched.
            val item = section.getItem(itemIndex) as? CartCouponDividerItem ?: return
            binding.root.layoutParams?.apply {
                // The entity height is in dp and is converted to pixels. A missing entity gives
                // height 0, which collapses the row.
                val newHeight = item.entity?.let { it.height.dpToPixels(itemView.context) } ?: 0
                // Height is written only when it differs, so a recycled row that already has the
                // right height keeps its params unchanged.
                if (this.height != newHeight) {
                    this.height = newHeight
                }
            }
        }

        override val viewContext: Context
            get() = itemView.context
    }
}
