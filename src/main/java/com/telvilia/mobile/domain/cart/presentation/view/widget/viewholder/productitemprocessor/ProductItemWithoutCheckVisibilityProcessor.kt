/*
 * Processor base whose onProcessed does nothing, so subclasses implement only onPrepare.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor

abstract class ProductItemWithoutCheckVisibilityProcessor<Binding>(
    cartProductVHData: CartProductVHData<Binding>
) : BaseProductItemProcessor<Binding>(cartProductVHData) {
    override fun onProcessed() {}
}
