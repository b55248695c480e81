/*
 * Supplies an empty FrameLayout as the view for control bar sections. Attach and bind are both
 * overridden with empty bodies, so the holder shows nothing from the section and keeps no
 * repository, listener or loading state.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartControlBarSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartControlBarV2VHFactory : CommonViewHolderFactory<CartControlBarSection> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartControlBarSection> {
        // A fresh FrameLayout with no children and no layout params set here.
        return VH(FrameLayout(parent.context))
    }

    private class VH(frameLayout: FrameLayout) : CartSectionViewHolder<CartControlBarSection>(frameLayout) {

        /**
         * Empty body with no super call, so the base class's attach handling does not run for this
         * holder.
         */
        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            actionListener: CartActionListener?,
            showLoading: Boolean,
        ) {
        }

        override fun bindSection(section: CartControlBarSection, sectionIndex: Int, itemPosition: Int) {
        }
    }
}
