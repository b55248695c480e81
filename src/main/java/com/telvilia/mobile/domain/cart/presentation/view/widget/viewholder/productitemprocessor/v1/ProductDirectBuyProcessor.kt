/*
 * Shows the direct-buy button when the cart item carries a button configuration, and hides it
 * otherwise. The configuration is applied through applyButtonConfig. Its click callback forwards
 * the item to the listener's onClickDirectBuyButtonClick with false and null as the other
 * arguments. The binding comes from casting the shared payload in onPrepare.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

internal class ProductDirectBuyProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(data = cartProductVHData) {
    private fun bindDirectBuyButton(binding: CartProductItemBinding, item: CartProductItem, listener: CartActionListener?) {
        item.directBuyButton?.let {
            binding.cartItemDirectBuyButton.setVisible()
            binding.cartItemDirectBuyButton.applyButtonConfig(
                it,
                null,
                { _, _ ->
                    listener?.onClickDirectBuyButtonClick(item, false, null)
                    // The callback returns true for every click, even when no listener is set.
                    true
                },
                false,
                false,
                null,
                null,
                true
            )

        } ?: run {
            // Hiding on a null config keeps a button from an earlier bind of this row from staying
            // visible.
            binding.cartItemDirectBuyButton.setGone()
        }
    }

    override fun onPrepare() {
        // The cast throws if the payload is not a CartProductItemBinding.
        bindDirectBuyButton(
            binding = productVHData.payload as CartProductItemBinding,
            item = productVHData.cartItem,
            listener = productVHData.actionListener
        )
    }
}
