/*
 * Contract for fetching the next page of a widget and merging it into the original widget,
 * emitting at most one Result.
 */
package com.telvilia.mobile.commonui.rds.bussiness.loadnextpage

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.rds.action.LoadNextPageRequestDataVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Maybe

interface LoadNextUWidgetPageUseCase: UseCase {
    operator fun invoke(request: LoadNextPageRequestDataVO, original: UWidgetVO): Maybe<Result>

    /**
     * needRefreshTemplate travels with the merged widget into the refresh data.
     */
    data class Result(
        val mergedUWidget: UWidgetVO,
        val needRefreshTemplate: Boolean,
    )
}
