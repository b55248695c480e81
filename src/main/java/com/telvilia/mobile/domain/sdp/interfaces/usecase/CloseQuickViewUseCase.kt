/*
 * Declares a single-result use case that takes the current list entities and a quick-view close
 * result and reports whether the list data changed.
 */
package com.telvilia.mobile.domain.sdp.interfaces.usecase

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.sdp.QuickViewCloseResult
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface CloseQuickViewUseCase : SingleUseCase<CloseQuickViewUseCase.Param, CloseQuickViewUseCase.Result> {
    data class Param (
            val entityList: List<CommonListEntity>?,
            val quickViewCloseResult: QuickViewCloseResult
    )

    /**
     * isDataChanged tells the caller whether any list entity was changed in place.
     */
    data class Result(
            val isDataChanged: Boolean
    ) : UseCaseContract.Response
}
