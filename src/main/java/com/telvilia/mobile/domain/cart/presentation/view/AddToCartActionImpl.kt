/*
 * Bridges the product list's add-to-cart callback to the cart fragment's view model. Only the
 * product entity is passed on, and the contribution argument is ignored.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl
import com.telvilia.mobile.domain.cart.presentation.viewmodels.CartPaginationViewModel

class AddToCartActionImpl(private val fragment: CartPaginationFragment) : ProductVitaminProxyImpl.AddToCartAction {
    /**
     * If the view model is not a CartPaginationViewModel, the safe cast yields null and the call
     * just returns Unit.
     */
    override fun addToCart(entity: ProductVitaminEntity, contribution: ContributionVO?) = (fragment.viewModel as? CartPaginationViewModel)?.addToCart(entity) ?: Unit
}
