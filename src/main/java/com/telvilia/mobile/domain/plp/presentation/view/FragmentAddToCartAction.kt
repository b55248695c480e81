/*
 * Bridges the list's add-to-cart action to the fragment's view model, passing the product entity
 * and the optional ContributionVO unchanged, so a null contribution reaches the view model as
 * null.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl

class FragmentAddToCartAction(
    private val fragment: ProductListFragment
) : ProductVitaminProxyImpl.AddToCartAction {
    override fun addToCart(
        entity: ProductVitaminEntity,
        vo: ContributionVO?
    ) {
        fragment.viewModel.addToCart(entity, vo)
    }
}
