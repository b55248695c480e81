/*
 * Holds the interface classes used as keys to register and look up the recommendation provider and
 * model factory.
 */
package com.telvilia.mobile.domain.recommendation.common.module;

public class RecommendationModule {
    public static final Class<RecommendModelFactory> RECOMMEND_MODEL_FACTORY = RecommendModelFactory.class;
    public static final Class<IRecommendProvider> RECOMMEND_PROVIDER = IRecommendProvider.class;
}
