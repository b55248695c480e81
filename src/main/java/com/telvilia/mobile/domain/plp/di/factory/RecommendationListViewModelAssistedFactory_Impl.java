/*
 * Implements the recommendation assisted factory by passing the caller's
 * IntentRecommendationListData to newInstance on a RecommendationListViewModel_Factory and
 * returning the result unchanged.
 */
package com.telvilia.mobile.domain.plp.di.factory;

import com.telvilia.mobile.domain.plp.dto.recommendation.IntentRecommendationListData;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.RecommendationListViewModel;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.RecommendationListViewModel_Factory;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RecommendationListViewModelAssistedFactory_Impl implements RecommendationListViewModelAssistedFactory {
  private RecommendationListViewModel_Factory factory;

  @Override
  public RecommendationListViewModel create(IntentRecommendationListData intentData) {
    // The intent data is the only value this class supplies; newInstance receives it as is.
    return factory.newInstance(intentData);
  }
}
