/*
 * Builds and binds the header row of a coupon group, whose end text button toggles the group.
 * bindSection binds the header view from the item's entity and sets the end button's arrow from
 * the group's expand state. It also wires the button's click to click logging and
 * onClickCouponGroup. Under the RLUX theme, applyThemeAfterBindSection hides the divider and
 * replaces the header padding. This gives the last non-divider item of the section more bottom
 * space.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewCouponItemHeaderBinding
import com.telvilia.mobile.domain.cart.dto.CartCouponDividerItem
import com.telvilia.mobile.domain.cart.dto.CartCouponHeaderItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.presentation.view.widget.ThemeableCartVH
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bind
import com.telvilia.mobile.rds.extension.dynamicviewitem.extractLogging
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone

class CartCouponHeaderItemVHFactory : CommonViewHolderFactory<CouponSectionV2> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.cart_view_coupon_item_header, parent, false)
        return VH(item)
    }

    class VH(itemView: View) : BaseCouponSectionViewHolder<CouponSectionV2>(itemView), ThemeableCartVH<CouponSectionV2> {

        private val bindingLazy: Lazy<CartViewCouponItemHeaderBinding> = lazy { bindView(itemView) }
        val binding: CartViewCouponItemHeaderBinding by bindingLazy

        companion object {
            private fun bindView(view: View) = CartViewCouponItemHeaderBinding.bind(view)
        }

        override fun applyThemeAfterBindSection(
            theme: Theme,
            section: CouponSectionV2,
            sectionIndex: Int,
            itemIndex: Int
        ) {
            // Other themes keep the padding and divider that come from the layout and bind.
            if (theme == Theme.RLUX) {
                val item = section.getItem(itemIndex) as? CartCouponHeaderItem ?: return
                // Finds the last item, skipping trailing dividers. With displayList [header,
                // input, divider], findLast returns input, so this header is not last. A header
                // counts as last only when every item after it is a divider. The comparison uses
                // equals.
                val isLastItems =
                    section.displayList.findLast { it !is CartCouponDividerItem } == item
                binding.divider.setGone()
                binding.header.setTopPadding(0)
                // The last item gets 32dp of bottom padding and any other gets 16dp, both rounded
                // to pixels. Top padding is zero in both cases.
                if (isLastItems) {
                    binding.header.setBottomPadding(itemView.context.dpToPxRounded(32))
                } else {
                    binding.header.setBottomPadding(itemView.context.dpToPxRounded(16))
                }
            }
        }

        override fun bindSection(section: CouponSectionV2, sectionIndex: Int, itemIndex: Int) {
            val item = section.getItem(itemIndex) as? CartCouponHeaderItem ?: return
            item.entity?.also {
                binding.header.bind(it)
                // The end button is used only when it is a TextButton. Otherwise rightButton is
                // null, and both the tint flag and the arrow icon are skipped.
                val rightButton = binding.header.endButtonView as? TextButton
                // Comparing to false keeps the null case out. The flag is written only when a
                // TextButton exists and has the flag off.
                if (rightButton?.useTextColorAsIconTintColor == false) {
                    rightButton.useTextColorAsIconTintColor = true
                }

                rightButton?.setEndIconResource(
                    if (section.isExpand(item.group)) R.drawable.rds_ic_arrow_up_outline else R.drawable.rds_ic_arrow_down_outline
                )
                // The expand state is read at click time. The click logs come from the end
                // button's extracted logging and are passed with that state through
                // removeToggleSchema.
                binding.header.setOnActionClickListener { _ ->
                    ComponentLogFacade.sendClickLogs(
                        removeToggleSchema(section.isExpand(item.group), it.endButton?.extractLogging())
                    )
                    actionListener?.onClickCouponGroup(item)
                }

                // The loading cover is bound only when the entity exists, the same as the header
                // content.
                bindLoadingCover(binding.viewStubCover, section, itemIndex)
            }
        }

        override val viewContext: Context
            get() = itemView.context

        /**
         * Pairs the item with its HeaderVO logging in a one-element list. The result is null when
         * the item, a HeaderVO entity or its logging is missing.
         */
        override fun resolveSectionPair(section: CartSection?, index: Int) =
            (section as? CouponSectionV2)?.getItem(index)
                ?.let { item -> (item.entity as? HeaderVO)?.logging?.let { logging -> item to listOf(logging) } }
    }
}
