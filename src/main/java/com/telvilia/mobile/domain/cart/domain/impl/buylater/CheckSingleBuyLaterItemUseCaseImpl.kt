/*
 * Applies one item's checked flag to the repository's chosen-item map, keyed by vendor item id,
 * and reports whether every item is now checked.
 */
package com.telvilia.mobile.domain.cart.domain.impl.buylater

import com.telvilia.mobile.domain.cart.data.repository.CartBuyLaterPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.buylater.CheckSingleBuyLaterItemUseCase
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterPopupItem

import io.reactivex.rxjava3.core.Single

class CheckSingleBuyLaterItemUseCaseImpl(
    private val repo: CartBuyLaterPopupRepository
) : CheckSingleBuyLaterItemUseCase {
    override fun invoke(item: CartBuyLaterPopupItem): Single<Boolean> {
        val chosenItemMap = repo.chosenItemMap
        // The caller sets checked before this call, and a repeated vendor item id replaces the
        // earlier entry.
        if (item.checked) {
            chosenItemMap[item.vendorItemId] = item
        } else {
            chosenItemMap.remove(item.vendorItemId)
        }
        return Single.just(repo.isAllChecked)
    }
}
