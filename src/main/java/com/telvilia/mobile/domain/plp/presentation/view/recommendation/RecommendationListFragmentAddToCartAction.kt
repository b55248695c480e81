/*
 * Passes the shared product list's add-to-cart request on to the recommendation fragment's view
 * model.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxyImpl

class RecommendationListFragmentAddToCartAction internal constructor(private val fragment: RecommendationListFragment) : ProductVitaminProxyImpl.AddToCartAction {
    override fun addToCart(entity: ProductVitaminEntity, contributionVO: ContributionVO?) {
        // Only the entity is sent on. The contributionVO argument is dropped.
        fragment.viewModel.addToCart(entity)
    }
}
