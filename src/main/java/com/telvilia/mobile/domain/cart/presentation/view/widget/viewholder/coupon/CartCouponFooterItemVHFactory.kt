/*
 * Builds and binds the footer row of a coupon group, a container button that opens or closes the
 * group. bindSection fills the button from the item's entity. It shows an up or down arrow from
 * the section's expand state for the item's group. On click it sends click logs and asks the
 * action listener to toggle the group. resolveSectionPair exposes the same logging so the item can
 * be paired with its log data.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.coupon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.databinding.CartViewCouponItemFooterBinding
import com.telvilia.mobile.domain.cart.dto.CartCouponFooterItem
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CouponSectionV2
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.extension.bind

class CartCouponFooterItemVHFactory : CommonViewHolderFactory<CouponSectionV2> {

    override fun createViewHolder(parent: ViewGroup): CartSectionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.cart_view_coupon_item_footer, parent, false)
        return VH(item)
    }

    class VH(itemView: View) : BaseCouponSectionViewHolder<CouponSectionV2>(itemView) {

        private val bindingLazy: Lazy<CartViewCouponItemFooterBinding> = lazy { bindView(itemView) }
        val binding: CartViewCouponItemFooterBinding by bindingLazy

        companion object {
            private fun bindView(view: View) = CartViewCouponItemFooterBinding.bind(view)
        }

        override fun bindSection(section: CouponSectionV2, sectionIndex: Int, itemIndex: Int) {
            val item = section.getItem(itemIndex) as? CartCouponFooterItem ?: return
            // When the item has no entity, nothing is bound at all, not the button, the click
            // listener or the loading cover.
            item.entity?.also {
                val containerButtonBinder = binding.containerButton
                containerButtonBinder.bind(it)
                // The icon tint is forced to follow the text color. The check writes the flag only
                // when it is not already set.
                if (!containerButtonBinder.useTextColorAsIconTintColor) {
                    containerButtonBinder.useTextColorAsIconTintColor = true
                }

                // An up arrow means the group is currently expanded; a down arrow means it is
                // collapsed.
                containerButtonBinder.setEndIconResource(
                    if (section.isExpand(item.group)) R.drawable.rds_ic_arrow_up_outline else R.drawable.rds_ic_arrow_down_outline
                )
                // The expand state is read again at click time, not captured at bind time. This
                // way the logs passed through removeToggleSchema reflect the state being toggled
                // from.
                ClickHookDispatcher.setOnClickListener(binding.containerButton) { _ ->
                    ComponentLogFacade.sendClickLogs(removeToggleSchema(section.isExpand(item.group), it.logging))
                    actionListener?.onClickCouponGroup(item)
                }

                // The loading cover stub is bound for this section and position through the base
                // holder's logic.
                bindLoadingCover(binding.viewStubCover, section, itemIndex)
            }
        }

        /**
         * Returns the item with a one-element list of its logging when the entity is a
         * ContainerButtonVO that has logging. A missing item, any other entity type or null
         * logging gives null.
         */
        override fun resolveSectionPair(section: CartSection?, index: Int) =
            (section as? CouponSectionV2)?.getItem(index)
                ?.let { item -> (item.entity as? ContainerButtonVO)?.logging?.let { logging -> item to listOf(logging) } }
    }
}
