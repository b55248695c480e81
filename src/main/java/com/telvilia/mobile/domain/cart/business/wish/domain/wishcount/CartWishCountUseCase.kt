/*
 * Declares a use case that fetches the wish count. Its only Response case is Success, and that
 * payload may be null.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.wishcount

import com.telvilia.mobile.domain.wish.common.dto.WishCountVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface CartWishCountUseCase : UseCase {
    sealed class Response {
        data class Success(val rData: WishCountVO?) : Response()
    }

    operator fun invoke(): Single<Response>
}
