/*
 * Contract for a single-shot use case that takes a string and reports one of four sealed outcomes.
 */
package com.telvilia.mobile.domain.travel.tdp.domain

import com.telvilia.mobile.domain.travel.data.listitem.TravelRecoWidgetListItem
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadRecoWidgetUseCase :
    SingleUseCase<String, LoadRecoWidgetUseCase.Result> {

    sealed interface Result : UseCaseContract.Response {
        data class Success(val item: TravelRecoWidgetListItem) : Result
        /**
         * Kept apart from Empty: it means the input string was null or empty, so nothing was
         * loaded.
         */
        data object EmptyUrl : Result
        data object Empty : Result
        data object Error : Result
    }
}
