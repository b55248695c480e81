/*
 * Declares the assisted factory for RecommendationListViewModel, taking the
 * IntentRecommendationListData from the caller at create time so each view model is built around
 * that intent data.
 */
package com.telvilia.mobile.domain.plp.di.factory;

import com.telvilia.mobile.domain.plp.dto.recommendation.IntentRecommendationListData;
import com.telvilia.mobile.domain.plp.presentation.viewmodels.RecommendationListViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface RecommendationListViewModelAssistedFactory {

    @NotNull
    RecommendationListViewModel create(@NotNull IntentRecommendationListData intentData);
}
