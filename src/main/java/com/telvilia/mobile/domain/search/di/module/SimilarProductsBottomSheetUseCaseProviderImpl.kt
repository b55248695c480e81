/*
 * Stores the single GetSimilarProductsBottomSheetUrlUseCase given to its constructor and returns
 * that same instance from its provider getter. The getter name uses singular Product, while the
 * type uses Products.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.domain.contract.search.GetSimilarProductsBottomSheetUrlUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.SimilarProductsBottomSheetUseCaseProvider

class SimilarProductsBottomSheetUseCaseProviderImpl(private val getSimilarProductsBottomSheetUrl: GetSimilarProductsBottomSheetUrlUseCase) : SimilarProductsBottomSheetUseCaseProvider {

    override fun getGetSimilarProductBottomSheetUrlUseCase(): GetSimilarProductsBottomSheetUrlUseCase = getSimilarProductsBottomSheetUrl
}
