/*
 * Declares the contract for toggling a product's wish state from action data with optional
 * logging. It returns a Single whose Result is either Success, with an optional snackbar, or Fail.
 */
package com.telvilia.mobile.domain.search.domain.contract.wish

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Single

public interface ToggleWishUseCase: UseCase {
    /**
     * loggingVO may be null.
     */
    public operator fun invoke(actionData: AddToWishActionData, loggingVO: LoggingVO?): Single<Result>

    public sealed interface Result: UseCaseContract.Response {
        // snackBar is nullable, so a success may carry no message to show.
        public data class Success(public val snackBar: SnackbarVO?): Result
        // Fail holds no data, so a caller gets no reason for the failure.
        public data object Fail: Result
    }
}
