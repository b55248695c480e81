/*
 * Runs a Lego action in SearchRedesignViewModel's viewModelScope, so the work is cancelled when
 * the view model is cleared. Emitted values are discarded, and any exception from the action flow
 * goes to crashlyticsWrapper instead of failing the coroutine.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchredesign

import androidx.lifecycle.viewModelScope

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.search.domain.feature.LegoActionHandlingFeature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SearchRedesignViewModelExtension {

    companion object {
        fun launch(
            searchRedesignViewModel: SearchRedesignViewModel,
            legoActionHandlingFeature: LegoActionHandlingFeature,
            entity: LegoProductEntity?,
            action: ActionVO<*>,
            crashlyticsWrapper: CrashlyticsWrapper
        ) {
            searchRedesignViewModel.viewModelScope.launch {
                // The flow is cold, so the empty collect is what starts it, and catch only covers
                // failures upstream of it.
                legoActionHandlingFeature.handleAction(entity, action)
                    .catch { error ->
                        crashlyticsWrapper.logException(error)
                    }
                    .collect {}
            }
        }

        /**
         * Wraps each action in Result.success; an upstream exception becomes one final
         * Result.failure and the flow then completes normally.
         */
        private fun Flow<ActionVO<*>>.mapResultAndCatch(): Flow<Result<ActionVO<*>>> =
            map { Result.success(it) }
                .catch { emit(Result.failure(it)) }
    }
}
