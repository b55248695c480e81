/*
 * Creates a view holder around a CartGiftWrappingView. On each bind, the holder gives the view a
 * lazily injected tooltip controller and the section. It also passes a callback that forwards the
 * gift wrap checked state to the action listener kept from the last onAttachRepository call. The
 * repository and the notify flag are not kept.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartGiftWrappingSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartGiftWrappingView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.domain.cart.util.CartTooltipUIController

class CartGiftWrappingVHFactory : CommonViewHolderFactory<CartGiftWrappingSection?> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*>? {
        val context = parent.getContext()
        val view = CartGiftWrappingView(context)
        return VH(view)
    }

    private class VH(private val view: CartGiftWrappingView) : CartSectionViewHolder<CartGiftWrappingSection>(view) {
        /**
         * Resolved once per holder, on its first bind rather than at construction.
         */
        private val tooltipController: Lazy<CartTooltipUIController?> =
            injectLazy<CartTooltipUIController>(CartTooltipUIController::class.java)

        /**
         * Read when the callback fires rather than when it is created, so the most recently
         * attached listener is the one notified.
         */
        private var actionListener: CartActionListener? = null

        /**
         * 장바구니 repository & eventListener 설정
         *
         * @param cartPageModel           cart repository
         * @param actionListener          event listener
         * @param notifyDataSetChanged    repository 변경사항 notifyDataSetChanged 여부
         */
        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            actionListener: CartActionListener?,
            notifyDataSetChanged: Boolean
        ) {
            // Only the listener is stored; the repository and the notify flag are dropped.
            this.actionListener = actionListener
        }

        override fun bindSection(
            section: CartGiftWrappingSection,
            position: Int,
            selectedOption: Int
        ) {
            // Set before setData, so the controller is already in place when the section is bound.
            view.setCartTooltipManagerUIController(tooltipController.value)
            // The callback forwards the checked flag unchanged; for example, true reaches
            // onCheckGiftWrapping(true).
            view.setData(section) { `is` ->
                notifyGiftWrappingChecked(
                    this,

                    `is`
                )
            }
        }

        companion object {
            /**
             * 선물포장 체크 여부 전달
             */
            private fun notifyGiftWrappingChecked(
                vh: VH,

                checked: Boolean
            ) {
                // A null listener drops the event without any effect.
                vh.actionListener?.onCheckGiftWrapping(checked)
            }
        }
    }
}
