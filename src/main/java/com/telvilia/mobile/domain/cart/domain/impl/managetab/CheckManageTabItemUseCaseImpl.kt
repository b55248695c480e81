/*
 * Toggles the check state of one cart item in the manage-tab popup, logs the click, and returns
 * the popup list state. The repository is updated first, so the logged checked value and the
 * returned data, selected-id count and out-of-stock flag all reflect the state after the toggle.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ManageTabPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.CheckManageTabItemUseCase
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState

import io.reactivex.rxjava3.core.Single

class CheckManageTabItemUseCaseImpl(
    private val popupRepository: ManageTabPopupRepository
) : CheckManageTabItemUseCase {
    override fun invoke(item: CartProductItem, interactor: CartLoggingInteractor?): Single<ManageTabListViewState> {
        UnusedChecking.logCheckingUnused("MPA-8165/CheckManageTabItemUseCaseImpl")
        popupRepository.handleCheckItem(item)

        // The groupId comes from the section that holds this cartItemId and is null when no
        // section matches; the whole call is skipped for a null interactor.
        interactor?.logClickManageTabSingleSelect(
            item.checked,
            item.isOos(),
            item.vendorItemId.toString(),
            popupRepository.getSectionByCartItemId(item.cartItemId)?.groupId
        )
        return Single.just(ManageTabListViewState(popupRepository.getData(), popupRepository.getSelectedIds().size, popupRepository.hasOOSItem()))
    }
}
