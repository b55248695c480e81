/*
 * Builds a view holder whose item view is a CartRepeatedlyPurchaseSmallView created in code, and
 * forwards its taps to the cart action listener. The listener comes from onAttachRepository. Until
 * an attach supplies a non-null listener, taps do nothing.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.RepeatedlyPurchaseSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartRepeatedlyPurchaseSmallView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

internal class CartRepeatedlyPurchaseSmallVHFactory :
    CommonViewHolderFactory<RepeatedlyPurchaseSection> {

    private class VH(view: CartRepeatedlyPurchaseSmallView) :
        CartSectionViewHolder<RepeatedlyPurchaseSection>(view) {

        private val repeatedlyPurchaseSmallView = view
        private var actionListener: CartActionListener? = null

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            listener: CartActionListener?,
            payload: Boolean,
        ) {
            super.onAttachRepository(cartPageModel, listener, payload)
            // Stored after super so bindEntity's click lambda can reach it. The lambda reads the
            // field at tap time, so replacing the listener affects rows already bound.
            actionListener = listener
        }

        override fun bindEntity(
            section: RepeatedlyPurchaseSection,
            position: Int,
            type: Int,
        ) {
            // The value the view passes to the callback goes to the listener as is.
            repeatedlyPurchaseSmallView.bind(section) {
                actionListener?.onClickRepeatedlyPurchaseSection(
                    it
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // Created in code from the parent's context; no layout resource is inflated.
        val view = CartRepeatedlyPurchaseSmallView(parent.context)
        return VH(view)
    }
}
