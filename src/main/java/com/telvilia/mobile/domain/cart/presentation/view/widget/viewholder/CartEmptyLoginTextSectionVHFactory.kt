/*
 * Builds and binds the text-only empty-cart row. It has a rich-text title and detail and a text
 * button, with no icon. The factory inflates the layout once per holder, and bindEntity then
 * writes the section's fields into the held binding and sends the section's exposure logs.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.databinding.CartSectionEmptyLoginTextBinding
import com.telvilia.mobile.domain.cart.dto.CartEmptyLoginTextSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.extension.bindTextButton
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class CartEmptyLoginTextSectionVHFactory : CommonViewHolderFactory<CartEmptyLoginTextSection> {
    private class VH(
        itemView: View,
        private val binding: CartSectionEmptyLoginTextBinding
    ) : CartSectionViewHolder<CartEmptyLoginTextSection>(itemView) {

        /**
         * The button gets its text and look from section.button, but no click listener is attached
         * here. Exposure logs go out on every bind, not once per section, so rebinding the same
         * row logs it again.
         */
        override fun bindEntity(section: CartEmptyLoginTextSection, position: Int, totalCount: Int) {
            binding.title.renderRichTextWithFlag(section.title)
            binding.detail.renderRichTextWithFlag(section.subTitle)
            binding.button.bindTextButton(section.button)
            ComponentLogFacade.sendExposureLogs(section.loggingVO)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartEmptyLoginTextSection> {
        // The row is inflated unattached so the list can add it later. The parent only supplies
        // layout params for the root view.
        val binding = CartSectionEmptyLoginTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding.root, binding)
    }
}
