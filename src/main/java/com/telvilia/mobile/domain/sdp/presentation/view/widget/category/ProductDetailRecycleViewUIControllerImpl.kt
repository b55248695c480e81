/*
 * Passes nested-scrolling requests from list widgets straight to the ProductDetailViewModel it
 * wraps.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.category

import com.telvilia.mobile.domain.sdp.presentation.viewmodels.ProductDetailViewModel

class ProductDetailRecycleViewUIControllerImpl(private val viewModel: ProductDetailViewModel) : ProductDetailRecycleViewUIController{
    override fun setNestedScrollingEnabled(isEnabled: Boolean) {
        viewModel.setNestedScrollingEnabled(isEnabled)
    }
}
