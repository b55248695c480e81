package com.telvilia.mobile.domain.search.di.provider.wish;

import com.telvilia.mobile.domain.search.domain.contract.wish.WishFindSimilarProductsUseCase;

import org.jetbrains.annotations.NotNull;

/**
 * Provider for wish-related UseCase dependencies.
 */
public interface WishUseCaseProvider {

    /**
     * Provides WishFindSimilarProductsUseCase for finding similar products.
     * 
     * @return WishFindSimilarProductsUseCase instance
     */
    @NotNull
    WishFindSimilarProductsUseCase getWishFindSimilarProductsUseCase();
}
