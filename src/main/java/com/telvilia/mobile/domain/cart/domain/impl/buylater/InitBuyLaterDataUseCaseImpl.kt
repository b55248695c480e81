/*
 * Calls the repository's init with the popup view state at invoke time, then returns an
 * already-completed Completable. The repository is therefore set up even if nothing subscribes.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.InitBuyLaterDataUseCase
import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowBuyLaterPopupViewState

import io.reactivex.rxjava3.core.Completable

class InitBuyLaterDataUseCaseImpl(
    private val repo: CartBuyLaterPopupRepository
) : InitBuyLaterDataUseCase {
    override fun invoke(params: ShowBuyLaterPopupViewState): Completable {
        repo.init(params)
        return Completable.complete()
    }

}
