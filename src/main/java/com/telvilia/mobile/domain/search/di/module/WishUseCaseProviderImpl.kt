/*
 * Holds the one WishFindSimilarProductsUseCase given to its constructor and returns that same
 * instance from its WishUseCaseProvider getter.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.wish.WishUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.wish.WishFindSimilarProductsUseCase

class WishUseCaseProviderImpl(private val wishFindSimilarProducts: WishFindSimilarProductsUseCase) : WishUseCaseProvider {

    override fun getWishFindSimilarProductsUseCase(): WishFindSimilarProductsUseCase = wishFindSimilarProducts
}
