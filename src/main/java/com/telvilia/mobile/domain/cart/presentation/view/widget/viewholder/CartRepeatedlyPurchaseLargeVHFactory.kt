/*
 * Builds a view holder whose item view is a CartRepeatedlyPurchaseLargeView created in code, and
 * forwards taps on it to the cart action listener. The listener arrives through
 * onAttachRepository. If no repository was attached, or the listener is null, taps are dropped.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartRepeatedlyPurchaseLargeView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

internal class CartRepeatedlyPurchaseLargeVHFactory :
    CommonViewHolderFactory<RepeatedlyPurchaseSection> {

    private class VH(view: CartRepeatedlyPurchaseLargeView) :
        CartSectionViewHolder<RepeatedlyPurchaseSection>(view) {

        private val repeatedlyPurchaseLargeView = view
        private var actionListener: CartActionListener? = null

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            listener: CartActionListener?,
            payload: Boolean,
        ) {
            super.onAttachRepository(cartPageModel, listener, payload)
            // The click lambda in bindEntity reads this field when a tap happens, not when
            // binding, so a later attach with another listener also applies to rows already bound.
            actionListener = listener
        }

        override fun bindEntity(
            section: RepeatedlyPurchaseSection,
            position: Int,
            type: Int,
        ) {
            // Whatever value the view hands to the callback is passed through unchanged.
            repeatedlyPurchaseLargeView.bind(section) {
                actionListener?.onClickRepeatedlyPurchaseSection(
                    it
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // The view is built in code with the parent's context, with no layout inflation.
        val view = CartRepeatedlyPurchaseLargeView(parent.context)
        return VH(view)
    }
}
