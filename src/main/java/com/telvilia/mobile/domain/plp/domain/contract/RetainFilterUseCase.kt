/*
 * Declares a completable use case that takes a possibly null Filter and a FilterResetType, and so
 * declares no Result type, unlike its sibling SingleUseCase contracts.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.foundation.arch.CompletableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface RetainFilterUseCase: CompletableUseCase<RetainFilterUseCase.Param> {
    data class Param(
        val filter: Filter?,
        val type: FilterResetType
    ): UseCaseContract.Request
}
