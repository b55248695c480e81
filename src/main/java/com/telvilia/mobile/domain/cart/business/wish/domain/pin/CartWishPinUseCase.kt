/*
 * Contract for pinning a wish-list item by product id, resolving to either a success or a failure
 * result.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.pin

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface CartWishPinUseCase : UseCase {
    open fun invoke(productId: String?): Single<Response>

    sealed interface Response {
        data class Success(val snackBarInfo: SnackbarVO?) : Response
        // isMaximum is nullable, but the shown implementation always passes true or false.
        data class Fail(val isMaximum: Boolean?) : Response
    }
}
