/*
 * Builds a view holder around a CartSaveForLaterBannerView created in code and routes its two user
 * actions, see-more and close, to the cart action listener. The listener is captured in
 * onAttachRepository, and both callbacks read it only when fired. With no attach or a null
 * listener, both taps are ignored.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.SaveForLaterBannerSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartSaveForLaterBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

internal class CartSaveForLaterBannerVHFactory :
    CommonViewHolderFactory<SaveForLaterBannerSection> {

    private class VH(view: CartSaveForLaterBannerView) :
        CartSectionViewHolder<SaveForLaterBannerSection>(view) {

        private val saveForLaterBannerView = view
        private var actionListener: CartActionListener? = null

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            listener: CartActionListener?,
            payload: Boolean,
        ) {
            super.onAttachRepository(cartPageModel, listener, payload)
            // Kept in a field because the bind callbacks look it up lazily. A listener attached
            // after binding is still the one that receives later taps.
            actionListener = listener
        }

        override fun bindEntity(
            section: SaveForLaterBannerSection,
            position: Int,
            type: Int,
        ) {
            // See-more and cancel map to separate listener methods. Neither callback passes on any
            // value from the view.
            saveForLaterBannerView.bind(
                section = section,
                onSeeMoreClicked = { actionListener?.onSaveForLaterBannerSeeMore() },
                onCancel = { actionListener?.onSaveForLaterBannerClose() },
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        // The banner view is built in code with the parent's context instead of being inflated
        // from a layout.
        val view = CartSaveForLaterBannerView(parent.context)
        return VH(view)
    }
}
