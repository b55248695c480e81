/*
 * Declares loading of cart bottom sheet data for a session as a Single; isLoadMoreRequest defaults
 * to false, so callers may omit it.
 */
package com.telvilia.mobile.domain.cart.domain.contract.bottomSheet

import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface BottomSheetUseCase : UseCase {
    class Response(
        var bottomSheetData: CartBottomSheetDataVO
    )

    fun invoke(
        sessionId: String,
        isLoadMoreRequest: Boolean = false
    ): Single<Response>
}
