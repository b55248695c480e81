/*
 * Factory that builds a new ProductListAddCartInteractor on the injected network, and a new
 * RecommendDealStore, on every call, so returned instances are not shared between calls.
 */
package com.telvilia.mobile.domain.plp.util

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.plp.common.recommendation.IDealStore
import com.telvilia.mobile.domain.plp.presentation.model.legacy.ProductListAddCartInteractor
import com.telvilia.mobile.domain.plp.presentation.model.recommendation.RecommendDealStore

class PlpModelProviderImpl(
    private val network: CoupangNetwork
) : PlpModelProvider {
    override fun newAddCartInteractor(): AddCartInteractor =
        ProductListAddCartInteractor(network)

    override fun newDealStore(): IDealStore {
        return RecommendDealStore()
    }
}
