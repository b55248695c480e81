/*
 * Declares a single-result use case that turns one user preference on or off, described by a
 * preference type and a selected flag.
 */
package com.telvilia.mobile.domain.search.domain.contract.userpreference

import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface ChangeUserPreferencesUseCase : SingleUseCase<ChangeUserPreferencesUseCase.Param,
        ChangeUserPreferencesUseCase.Result> {

    data class Param(val preference: UserPreferenceType, val selected: Boolean) : UseCaseContract.Request
    /**
     * Success is the only Result subtype declared, so an exhaustive when needs only that branch.
     */
    sealed interface Result : UseCaseContract.Response {
        object Success : Result
    }
}
