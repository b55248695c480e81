/*
 * Contract for toggling an item's wish state: invoking it with the action data and optional
 * logging yields a Single of Result, which is either Success with an optional snackbar or the
 * stateless Fail.
 */
package com.telvilia.mobile.domain.wish.common.domain

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Single

interface ToggleWishUseCase : UseCase {
    operator fun invoke(
        actionData: AddToWishActionData,
        loggingVO: LoggingVO?
    ): Single<Result>

    sealed interface Result : UseCaseContract.Response {
        data class Success(val snackBar: SnackbarVO?) : Result
        data object Fail : Result
    }
}
