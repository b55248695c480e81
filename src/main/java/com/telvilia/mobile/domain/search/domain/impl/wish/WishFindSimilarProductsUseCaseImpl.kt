/*
 * Loads similar-products content for a wish URL and passes the DealListVO through unchanged, with
 * one side step on success: when CommonABTest.R() returns true and the result has a layout map,
 * that map is stored through UpdateLayoutMapConfigurationStoreUseCase.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish

import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.search.domain.contract.search.UpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.search.domain.contract.wish.WishFindSimilarProductsUseCase

import io.reactivex.rxjava3.core.Single

class WishFindSimilarProductsUseCaseImpl constructor(
    private val findSimilarProductsInteractor: IFindSimilarProductsInteractor,
    private val updateLayoutMapConfigurationStoreUseCase: UpdateLayoutMapConfigurationStoreUseCase
) : WishFindSimilarProductsUseCase {

    override fun invoke(url: String): Single<DealListVO> {
        // The second argument is fixed to false for every call made from here.
        return findSimilarProductsInteractor.loadSimilarProductsContent(url, false)
            .doOnSuccess {
                if (CommonABTest.R()) {
                    it.layoutMap?.run {
                        updateLayoutMapConfigurationStoreUseCase(this, false)
                    }
                }
            }
    }
}
