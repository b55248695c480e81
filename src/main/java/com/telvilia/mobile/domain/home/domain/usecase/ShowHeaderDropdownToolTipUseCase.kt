/*
 * Declares a use case that gives, as a Single, either the header dropdown tooltip to display or
 * Empty when none should appear.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import io.reactivex.rxjava3.core.Single

interface ShowHeaderDropdownToolTipUseCase {
    sealed class Result {
        data object Empty : Result()
        data class ToolTip(
            val toolTipVO: SpannedToolTipVO
        ) : Result()
    }

    operator fun invoke(): Single<Result>
}
