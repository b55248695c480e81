/*
 * Routes add-to-cart taps from a product's bottom button to the fragment's view model; unlike the
 * regular add-to-cart path, no ContributionVO is passed along.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl

class FragmentAddToCartFromBottomButtonAction(
    private val fragment: ProductListFragment
) : ProductVitaminProxyImpl.AddToCartActionFromBottomButton {
    override fun addToCartFromBottomButton(entity: ProductVitaminEntity) {
        fragment.viewModel.addToCartFromBottomButton(entity)
    }
}
