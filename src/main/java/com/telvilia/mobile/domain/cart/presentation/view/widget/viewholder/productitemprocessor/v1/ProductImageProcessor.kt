/*
 * Binds a cart row's product image, then shows or hides its middle nudge text. On small screens it
 * first overwrites the image's width and height with 63, so the URL tag, the bind and the cache
 * size all use the reduced size. When the A/B flag is on, it converts that size to pixels and
 * passes it to the image cache service. The nudge text is handled last, inside a
 * feature-controlled block.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.v1

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.cart.common.service.CartImageCacheService
import com.telvilia.mobile.domain.cart.databinding.CartProductItemBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartTtiUtil
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.CartProductVHData
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.ProductItemWithoutCheckVisibilityProcessor
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class ProductImageProcessor(cartProductVHData: CartProductVHData) : ProductItemWithoutCheckVisibilityProcessor<CartProductItemBinding>(cartProductVHData) {
    override fun onPrepare() {
        val binding = productVHData.payload
        val imageVO = productVHData.cartItem.image

        // The size change writes into the cart item's image object itself, so the cache sizing
        // below reads 63 rather than the server size.
        imageVO?.let { image ->
            if (CartUtil.isSmallScreen) {
                image.width = 63
                image.height = 63
            }
            CartTtiUtil.addImageUrlTag(binding.cartItemImage, image.url)
        }
        CartUtil.bindImageWithLatency(binding.cartItemImage, productVHData.cartItem.image, "product", mapOf("vendorItemId" to productVHData.cartItem.vendorItemId.toString()))
        if (CommonABTestMap.isCartImageCacheSizeEnabled()) {
            val context = binding.cartItemImage.context
            // A missing image or dimension gives null here, and the null is passed on to setSize
            // as is.
            val widthInPixels =
                productVHData.cartItem.image?.width?.let { Dp.toPixels(it, context) }
            val heightInPixels =
                productVHData.cartItem.image?.height?.let { Dp.toPixels(it, context) }
            CartImageCacheService.setSize(
                widthInPixels,
                heightInPixels
            )
        }

        FeatureControl.createFeature("ECFS-96578") {
            updateMiddleNudgeText(this)
        }
    }

    private companion object {
        /**
         * Shows the rich text when the item has one and hides the view otherwise, so the row never
         * keeps a nudge from an earlier bind.
         */
        fun updateMiddleNudgeText(processor: ProductImageProcessor) {
            val binding = processor.productVHData.payload

            val middleNudgeText = processor.productVHData.cartItem.middleNudgeText
            middleNudgeText?.let {
                binding.middleNudgeText.renderRichTextWithFlag(
                    it
                )
                binding.middleNudgeText.setVisible()
            } ?: binding.middleNudgeText.setGone()
        }
    }
}
