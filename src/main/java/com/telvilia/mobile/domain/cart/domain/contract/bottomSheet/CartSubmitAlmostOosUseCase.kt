/*
 * Declares a bottom sheet submit for a session, taking nullable item ids, UI map and submitted
 * item list.
 */
package com.telvilia.mobile.domain.cart.domain.contract.bottomSheet

import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetSubmitVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface CartSubmitAlmostOosUseCase : UseCase {

    /**
     * result is nullable, so subscribers must handle a Response with no data.
     */
    data class Response(var result: CartBottomSheetSubmitVO?)

    fun invoke(
        sessionId: String,
        itemsIds: Map<String, Any?>?,
        uiMap: Map<String, Any?>?,
        submittedItemsList: List<String>?
    ): Single<Response>
}
