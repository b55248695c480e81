/*
 * Inflates the empty-cart section through view binding, binds the section's button model to the
 * layout's button, and sends the section's exposure logs on each bind. The binding object travels
 * into the holder with its root view and is cast back when binding.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.cart.databinding.CartSectionEmptyGotoGwBinding
import com.telvilia.mobile.domain.cart.dto.CartEmptyGotoGWSection
import com.telvilia.mobile.domain.cart.presentation.view.widget.legacy.CartSectionViewHolder
import com.telvilia.mobile.rds.extension.bindContainerButton

internal class CartEmptyGotoGWSectionVHFactory : CommonViewHolderFactory<CartEmptyGotoGWSection> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CartEmptyGotoGWSection> {
        val binding = CartSectionEmptyGotoGwBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Root and binding are passed separately; the holder needs the binding again in
        // bindSection.
        return VH(binding.root, binding)
    }

    /**
     * The binding is typed Any here, so anything but a CartSectionEmptyGotoGwBinding makes
     * bindSection throw on the cast.
     */
    private class VH(view: View, private val binding: Any) : CartSectionViewHolder<CartEmptyGotoGWSection>(view) {

        override fun bindSection(section: CartEmptyGotoGWSection, sectionIndex: Int, itemPosition: Int) {
            (binding as CartSectionEmptyGotoGwBinding).button.bindContainerButton(section.button)

            // Sent on every bind, including rebinds of the same section.
            ComponentLogFacade.sendExposureLogs(section.loggingVO)
        }
    }
}
