/*
 * Builds and binds the empty-cart row with an image, a rich-text title and detail, and a login
 * button. The holder gets its listener through onAttachRepository and its content through
 * bindEntity. The click handler set during bind reads the stored listener only when the button is
 * tapped. So the listener must be attached before a tap for the login action to run. Each tap also
 * sends the button's click logs, and each bind sends the section's exposure logs.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.databinding.CartSectionEmptyLogoutImageBinding
import com.telvilia.mobile.domain.cart.dto.CartEmptyLogoutImageSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartEmptyLogoutImageSectionVHFactory : CommonViewHolderFactory<CartEmptyLogoutImageSection> {
    private class VH(
        itemView: View,
        private val binding: CartSectionEmptyLogoutImageBinding
    ) : CartSectionViewHolder<CartEmptyLogoutImageSection>(itemView) {
        private var cartRepository: ICartListAdapterRepository? = null
        /**
         * This stays null until onAttachRepository runs. It may remain null, because the listener
         * argument there is nullable.
         */
        private var actionListener: CartActionListener? = null

        /**
         * Calls onClickLogin on the stored listener if there is one, then sends click logs from
         * section.button's logging. The logs go out even when no listener is attached, and a null
         * button passes null logging. The view argument is not read.
         */
        private fun handleLoginClick(
            section: CartEmptyLogoutImageSection,
            view: View
        ) {
            actionListener?.onClickLogin()
            ComponentLogFacade.sendClickLogsForObject(section.button?.logging)
        }

        /**
         * Passes all three arguments to the base class first. It then keeps the repository and
         * listener on this holder, so a later tap on the button can reach the listener.
         */
        override fun onAttachRepository(
            cartPageModel: ICartListAdapterRepository,
            listener: CartActionListener?,
            enableBundleProduct: Boolean
        ) {
            super.onAttachRepository(cartPageModel, listener, enableBundleProduct)
            this.cartRepository = cartPageModel
            this.actionListener = listener
        }

        override fun bindEntity(section: CartEmptyLogoutImageSection, position: Int, totalCount: Int) {
            CartUtil.bindImage(binding.image, section.icon)
            binding.title.renderRichTextWithFlag(section.title)
            binding.detail.renderRichTextWithFlag(section.subTitle)
            binding.button.bindContainerButton(section.button)
            ComponentLogFacade.sendExposureLogs(section.loggingVO)
            // The click listener is replaced on each bind and captures the section from that bind.
            // A recycled row therefore reports the button logging of the section it currently
            // shows, not an earlier one.
            ClickHookDispatcher.setOnClickListener(binding.button) { view -> handleLoginClick(section, view) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartEmptyLogoutImageSection> {
        val binding = CartSectionEmptyLogoutImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root, binding)
    }
}
