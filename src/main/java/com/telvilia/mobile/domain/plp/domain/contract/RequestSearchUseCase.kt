/*
 * Declares a single-result use case whose Param holds nullable navigator strings, nullable filter
 * data and a reset type, and whose Result pairs a non-null target filter string with a reset type.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface RequestSearchUseCase: SingleUseCase<RequestSearchUseCase.Param, RequestSearchUseCase.Result> {
    data class Param(
        val navigators: List<String?>?,
        val filterData: FilterData?,
        val type: FilterResetType
    ): UseCaseContract.Request

    data class Result(
        val targetFilter: String,
        val type: FilterResetType
    ): UseCaseContract.Response
}
