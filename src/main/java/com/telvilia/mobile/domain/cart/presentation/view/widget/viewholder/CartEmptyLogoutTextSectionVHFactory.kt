/*
 * Builds and binds the text-only empty-cart row with a rich-text title and detail and a login
 * button. onAttachRepository stores the listener on the holder. bindEntity fills the views, sends
 * exposure logs and sets a click handler that reads that listener only at tap time. A tap then
 * asks the listener to start login and sends the button's click logs, even when no listener was
 * attached.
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
import com.telvilia.mobile.domain.cart.databinding.CartSectionEmptyLogoutTextBinding
import com.telvilia.mobile.domain.cart.dto.CartEmptyLogoutTextSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartEmptyLogoutTextSectionVHFactory : CommonViewHolderFactory<CartEmptyLogoutTextSection> {
    private class VH(
        itemView: View,
        private val binding: CartSectionEmptyLogoutTextBinding
    ) : CartSectionViewHolder<CartEmptyLogoutTextSection>(itemView) {
        private var cartRepository: ICartListAdapterRepository? = null
        /**
         * Null until onAttachRepository stores one. Because the listener parameter is nullable, it
         * can stay null after attachment too.
         */
        private var actionListener: CartActionListener? = null

        /**
         * Uses a safe call, so with no listener the tap only sends click logs. The logging comes
         * from section.button and is null when the section has no button. The view argument is
         * unused.
         */
        private fun handleLoginClick(
            section: CartEmptyLogoutTextSection,
            view: View
        ) {
            actionListener?.onClickLogin()
            ComponentLogFacade.sendClickLogsForObject(section.button?.logging)
        }

        /**
         * The base class receives the repository, listener and bundle flag first. Only afterwards
         * are the repository and listener kept here for the click handler.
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

        override fun bindEntity(section: CartEmptyLogoutTextSection, position: Int, totalCount: Int) {
            binding.title.renderRichTextWithFlag(section.title)
            binding.detail.renderRichTextWithFlag(section.subTitle)
            binding.button.bindContainerButton(section.button)
            ComponentLogFacade.sendExposureLogs(section.loggingVO)
            // Setting the listener on each bind replaces the previous one. Each tap therefore uses
            // the section bound most recently, which keeps recycled rows from logging a stale
            // section.
            ClickHookDispatcher.setOnClickListener(binding.button) { view -> handleLoginClick(section, view) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartEmptyLogoutTextSection> {
        val binding = CartSectionEmptyLogoutTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root, binding)
    }
}
