/*
 * Builds and binds the list row for the empty-cart section that shows an icon, a title, a detail
 * line and a text button. The list asks the factory for a holder, and the factory inflates the
 * layout into a binding. Each later bindEntity call writes the section's icon, rich-text title,
 * subtitle and button into that binding, then sends the section's exposure logs.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.databinding.CartSectionEmptyLoginImageBinding
import com.telvilia.mobile.domain.cart.dto.CartEmptyLoginImageSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartEmptyLoginImageSectionVHFactory : CommonViewHolderFactory<CartEmptyLoginImageSection> {
    private class VH(
        itemView: View,
        private val binding: CartSectionEmptyLoginImageBinding
    ) : CartSectionViewHolder<CartEmptyLoginImageSection>(itemView) {

        /**
         * Exposure logs are sent on every bind, so a row that scrolls away and is bound again is
         * logged again. The position and totalCount arguments are not read here, and no click
         * listener is set.
         */
        override fun bindEntity(section: CartEmptyLoginImageSection, position: Int, totalCount: Int) {
            CartUtil.bindImage(binding.cartEmptyIcon, section.icon)
            binding.title.renderRichTextWithFlag(section.title)
            binding.detail.renderRichTextWithFlag(section.subTitle)
            binding.button.bindTextButton(section.button)
            ComponentLogFacade.sendExposureLogs(section.loggingVO)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartEmptyLoginImageSection> {
        // The layout is inflated with attachToParent false because the list adds the row itself.
        // The parent is passed only so the root gets layout params that suit that container.
        val binding = CartSectionEmptyLoginImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root, binding)
    }
}
