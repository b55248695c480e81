/*
 * Supplies a holder for HighlightTotalDiscountSection whose view is an empty FrameLayout created
 * in code. The section takes a list position but draws no content. bindEntity does nothing, and
 * onAttachRepository is overridden with an empty body.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.HighlightTotalDiscountSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class HighlightTotalDiscountVHFactory: CommonViewHolderFactory<HighlightTotalDiscountSection> {
    private class VH(view: FrameLayout) : CartSectionViewHolder<HighlightTotalDiscountSection>(view) {
        override fun bindEntity(section: HighlightTotalDiscountSection, groupPosition: Int, subPosition: Int) {}

        /**
         * Has an empty body and does not call super, unlike the threshold holder, so neither the
         * repository nor the listener is passed on or kept.
         */
        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            listener: CartActionListener?,
            enablePendingPrice: Boolean
        ) {
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<HighlightTotalDiscountSection> = VH(FrameLayout(parent.context))
}
