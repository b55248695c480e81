/*
 * Inflates and binds one cart coupon-section row that shows a message box. The factory inflates
 * the layout without attaching it and wraps it in VH, whose view binding is created once, on first
 * use. bindSection draws the message box, sets the bottom padding to 12 dp when the item's group
 * is expanded and 6 dp when it is not, and binds the loading cover. applyThemeAfterBindSection
 * changes the bottom padding and square corners only for the RLUX theme. It keeps those changes
 * only if it runs after bindSection, which would otherwise overwrite the padding.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewCouponItemMessageboxBinding
import com.telvilia.mobile.domain.cart.dto.CartCouponDividerItem
import com.telvilia.mobile.domain.cart.dto.CartCouponMessageBoxItem
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.MessageBoxUtil
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CartCouponMessageBoxItemVHFactory : CommonViewHolderFactory<CouponSectionV2> {
    class VH(itemView: View) : BaseCouponSectionViewHolder<CouponSectionV2>(itemView), ThemeableCartVH<CouponSectionV2> {

        /**
         * Lazy, so the binding is created once per view holder and every later bind reuses it.
         */
        private val bindingLazy: Lazy<CartViewCouponItemMessageboxBinding> = lazy { bind(itemView) }

        override val viewContext: Context
            get() = itemView.context

        val binding: CartViewCouponItemMessageboxBinding
            get() = bindingLazy.value

        override fun bindSection(section: CouponSectionV2, sectionPosition: Int, position: Int) {
            // Rows holding any other item type return early and keep whatever the recycled view
            // last showed.
            val item = section.getItem(position) as? CartCouponMessageBoxItem ?: return
            // A null entity also returns early, but a non-null entity of another type throws
            // ClassCastException.
            val messageBoxData = item.entity as MessageBoxVO? ?: return

            MessageBoxUtil.bindMessageBox(binding.messageBox, messageBoxData)

            updateBottomPadding(section.isExpand(item.group))

            val viewStubCover = binding.viewStubCover
            bindLoadingCover(viewStubCover, section, position)

        }

        override fun applyThemeAfterBindSection(theme: Theme, section: CouponSectionV2, sectionPosition: Int, position: Int) {
            // Other themes keep the padding set by bindSection.
            if (theme == Theme.RLUX) {
                val item = section.getItem(position) as? CartCouponMessageBoxItem ?: return
                val isExpand = section.isExpand(item.group)

                // Trailing dividers are skipped and the match uses equals. For example, in
                // [message A, message B, divider], only B counts as last.
                val isLastCouponMessageBoxItem = section.displayList.findLast { it !is CartCouponDividerItem } == item


                // The padding is 32 dp only for a collapsed last item; every other case gets 16
                // dp.
                val padding = if (isExpand || !isLastCouponMessageBoxItem) dpToPxRounded(getItemContext(), 16) else dpToPxRounded(getItemContext(), 32)

                // Only the bottom padding is rewritten, and only when it differs, so the other
                // sides stay as they are.
                if (padding != binding.root.paddingBottom) {
                    val root = binding.root
                    root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, padding)
                }

                binding.messageBox.setCornerRadius(0f)
            }
        }

        private fun updateBottomPadding(isExpand: Boolean) {
            val context = itemView.context
            val padding = if (isExpand) dpToPixels(12, context) else dpToPixels(6, context)
            if (padding != binding.root.paddingBottom) {
                val root = binding.root
                root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, padding)
            }
        }

        private fun bind(view: View): CartViewCouponItemMessageboxBinding {
            return CartViewCouponItemMessageboxBinding.bind(view)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder {
        val layoutResId = R.layout.cart_view_coupon_item_messagebox
        // The parent is passed only for layout params, with attachToRoot false, because the list
        // attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return VH(view)
    }
}
