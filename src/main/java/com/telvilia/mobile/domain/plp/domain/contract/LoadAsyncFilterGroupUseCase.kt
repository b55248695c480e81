/*
 * Declares a single-result use case that takes optional request URIs and filter data. It answers
 * with either Success, which carries non-null filter data and a group list, or Failed with an
 * optional cause.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadAsyncFilterGroupUseCase : SingleUseCase<LoadAsyncFilterGroupUseCase.Param, LoadAsyncFilterGroupUseCase.Result> {
    data class Param(
            val requestUris: RequestUrisVO?,
            val filterData: FilterData?,
    ) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data class Success(
                val filterData: FilterData,
                val asyncFilterGroupList: List<*>,
        ) : Result

        data class Failed(
                val t: Throwable? = null,
        ) : Result
    }
}
