/*
 * Wraps a CartCarrotRotateBannerView in a cart section holder and hands the section's vo to that
 * view on every bind. onAttachRepository keeps the base class's handling by calling super first,
 * then stores the listener in this holder.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CarrotRotateBannerSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartCarrotRotateBannerView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

internal class CartCarrotRotateBannerVHFactory : CommonViewHolderFactory<CarrotRotateBannerSection> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CarrotRotateBannerSection> {
        return VH(CartCarrotRotateBannerView(parent.context))
    }

    private class VH(
        private val bannerView: CartCarrotRotateBannerView,
    ) : CartSectionViewHolder<CarrotRotateBannerSection>(bannerView) {

        /**
         * Null until onAttachRepository runs, and set again on each later attach.
         */
        private var actionListener: CartActionListener? = null

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            actionListener: CartActionListener?,
            showLoading: Boolean,
        ) {
            // Delegates to the base implementation before keeping its own copy of the listener.
            super.onAttachRepository(
                cartPageModel,
                actionListener,
                showLoading,
            )

            this.actionListener = actionListener
        }

        override fun bindSection(section: CarrotRotateBannerSection, sectionIndex: Int, itemPosition: Int) {
            // Only section.vo is used; sectionIndex and itemPosition are ignored, and rendering is
            // left to the banner view.
            bannerView.bindBanner(section.vo)
        }
    }
}
