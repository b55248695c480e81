/*
 * Packs the popup repository's callback data, group id, reload flag and moved-back items into a
 * result view state. It returns that state as an already-completed Single.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.SendBuyLaterResultUseCase
import com.telvilia.mobile.domain.cart.presentation.viewstate.SendBuyLaterResultViewState
import io.reactivex.rxjava3.core.Single

class SendBuyLaterResultUseCaseImpl(
    private val repository: CartBuyLaterPopupRepository
) : SendBuyLaterResultUseCase {

    /**
     * The fields are read when invoke runs, so repository changes made after that are not
     * reflected.
     */
    override fun invoke(): Single<SendBuyLaterResultViewState> =
        SendBuyLaterResultViewState(
            repository.callbackData,
            repository.groupId,
            repository.needReload,
            repository.moveBackItems
        ).run {
            Single.just(this)
        }
}
