/*
 * Checks or unchecks every buy-later popup item at once, keeping the repository's chosen-item map
 * in step with each item's checked flag, and then logs the click. All work happens synchronously
 * before the already-completed Completable is returned.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.CheckAllBuyLaterItemsUseCase
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor

import io.reactivex.rxjava3.core.Completable

class CheckAllBuyLaterItemsUseCaseImpl(
    private val repo: CartBuyLaterPopupRepository,
    private val loggingInteractor: CartLoggingInteractor?
) : CheckAllBuyLaterItemsUseCase {
    override fun invoke(checked: Boolean): Completable {
        repo.cleanMovedItem()
        // A null item list skips the loop, so only cleanMovedItem and the log call run.
        repo.buyLaterItemList?.forEach {
            it.checked = checked
            if (checked) {
                repo.chosenItemMap[it.vendorItemId] = it
            } else {
                repo.chosenItemMap.remove(it.vendorItemId)
            }
        }
        loggingInteractor?.logClickBuyLaterPopupCheckAllButton(
            checked,
            repo.groupId,
            "bottom_sheet"
        )
        return Completable.complete()
    }

}
