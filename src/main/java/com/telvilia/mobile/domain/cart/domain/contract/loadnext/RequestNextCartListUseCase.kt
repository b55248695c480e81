/*
 * Defines a use case taking an optional countdown helper whose Single emits a sealed Response:
 * Success with a CartPageVO, Fail, or AlreadyLoadedOrEndOfPage.
 */
package com.telvilia.mobile.domain.cart.domain.contract.loadnext

import com.telvilia.mobile.domain.cart.dto.CartPageVO
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCountdownHelper
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestNextCartListUseCase : UseCase {
    /**
     * countdownHelper may be null here, whereas LandingUseCase requires one.
     */
    operator fun invoke(
        countdownHelper: CartCountdownHelper?,
    ): Single<Response>

    sealed class Response {
        data class Success(val data: CartPageVO) : Response()
        object Fail : Response()
        object AlreadyLoadedOrEndOfPage : Response()
    }
}
