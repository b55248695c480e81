/*
 * Gathers Class constants for four list-screen types so each can be referred to by one shared
 * name: the dispatcher, the model provider, the recommendation provider and the add-to-cart
 * checker for similar products.
 */
package com.telvilia.mobile.domain.plp.common.module;

import com.telvilia.mobile.domain.plp.common.provider.FindSimilarProductsAddToCartChecker;
import com.telvilia.mobile.domain.plp.common.recommendation.IRecommendProvider;

public class PlpModule {
    public static final Class<PlpDispatcher> PLP_DISPATCHER = PlpDispatcher.class;
    public static final Class<PlpModelProvider> PLP_MODEL_PROVIDER = PlpModelProvider.class;
    public static final Class<IRecommendProvider> RECOMMEND_PROVIDER = IRecommendProvider.class;
    public static final Class<FindSimilarProductsAddToCartChecker> FSP_ADD_TO_CART_CHECKER = FindSimilarProductsAddToCartChecker.class;
}
