/*
 * Builds a view holder whose item view is a new CartFreeInstallmentCheckView. The holder keeps the
 * repository and action listener passed on attach and hands both to the view on every bind,
 * together with the section; the position and selected option are not used.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartFreeInstallmentOptionSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.CartFreeInstallmentCheckView
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder

class CartFreeInstallmentVHFactory : CommonViewHolderFactory<CartFreeInstallmentOptionSection?> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*>? {
        val context = parent.getContext()
        val installmentView = CartFreeInstallmentCheckView(context)
        return VH(installmentView)
    }

    private class VH(private val view: CartFreeInstallmentCheckView) : CartSectionViewHolder<CartFreeInstallmentOptionSection>(
        view
    ) {

        /**
         * Stays null until onAttachRepository runs; a bind before that passes null to the view.
         */
        private var actionListener: CartActionListener? = null
        /**
         * Same as the listener: it is null until attach, and then the latest repository passed in
         * is kept.
         */
        private var cartPageModel: ICartListAdapterRepository? = null

        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            actionListener: CartActionListener?,
            notifyDataSetChanged: Boolean
        ) {
            // The base attach handling runs first, and then the references are kept for later
            // binds.
            super.onAttachRepository(cartPageModel, actionListener, notifyDataSetChanged)

            this.actionListener = actionListener
            this.cartPageModel = cartPageModel
        }

        override fun bindSection(
            section: CartFreeInstallmentOptionSection,
            position: Int,
            selectedOption: Int
        ) {
            // Each bind passes the section along with the most recently stored listener and
            // repository.
            view.bindSection(section, actionListener, cartPageModel)
        }
    }
}
