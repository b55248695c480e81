/*
 * Takes no input and emits exactly one Result.
 */
package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.mobile.common.dto.widget.FlexboxWithTooltipVO
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

import io.reactivex.rxjava3.core.Single

interface RecentlyViewedShortcutUseCase : UseCase {
    operator fun invoke(): Single<Result>

    sealed interface Result : UseCaseContract.Response {
        // The VO is nullable, so a success may carry no shortcut data.
        data class RecentlyViewedShortcutDataSuccess(val recentlyViewedShortcutVO: FlexboxWithTooltipVO?) : Result
        // Carries no details about the failure.
        data object RecentlyViewedShortcutDataError : Result
    }
}
