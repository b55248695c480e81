/*
 * Hands ViewModelProvider a RecommendationListViewModel built by the assisted factory from the
 * intent data fixed when this factory is constructed, so every instance it creates shares that
 * same data; other classes are rejected with an exception.
 */
package com.telvilia.mobile.domain.plp.di.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.domain.plp.dto.recommendation.IntentRecommendationListData
import com.telvilia.mobile.domain.plp.presentation.viewmodels.RecommendationListViewModel

class RecommendationListViewModelFactory(
    private val intentData: IntentRecommendationListData,
    private val assistedFactory: RecommendationListViewModelAssistedFactory
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(RecommendationListViewModel::class.java)) {
            return assistedFactory.create(intentData) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
