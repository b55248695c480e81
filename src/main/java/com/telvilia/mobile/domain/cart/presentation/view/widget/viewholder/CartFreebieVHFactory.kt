/*
 * Builds a view holder around a new CartFreebieSectionView. Its bind step ignores the section it
 * is given and instead asks the attached repository for the section under the "CART_FREEBIE" key
 * in the total summary, then passes that to the view.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartFreebieSection
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreebieSectionView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartFreebieVHFactory : CommonViewHolderFactory<CartFreebieSection?> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*>? {
        val sectionView = CartFreebieSectionView(parent.getContext())
        return VH(sectionView)
    }

    private class VH(private val view: CartFreebieSectionView) : CartSectionViewHolder<CartFreebieSection>(
        view
    ) {

        /**
         * Set only by onAttachRepository, and null until then.
         */
        private var cartPageModel: ICartListAdapterRepository? = null
        private var actionListener: CartActionListener? = null

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            actionListener: CartActionListener?,
            notifyDataSetChanged: Boolean
        ) {
            // Only keeps both references; nothing else happens on attach.
            this.cartPageModel = cartPageModel
            this.actionListener = actionListener
        }

        override fun bindSection(section: CartFreebieSection, position: Int, selectedOptions: Int) {
            // This local shadows the section argument, which is never read; with no repository
            // attached, the lookup yields null.
            val section: CartSection? = cartPageModel?.getSectionFromTotalSummary("CART_FREEBIE")
            // A missing section, or one of another type, becomes null, and setData then receives
            // null.
            val freebieSection: CartFreebieSection? = section as? CartFreebieSection

            view.setData(freebieSection)
        }
    }
}
