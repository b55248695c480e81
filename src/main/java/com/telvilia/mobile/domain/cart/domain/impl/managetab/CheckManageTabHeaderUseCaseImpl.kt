/*
 * Toggles select-all for one product section in the manage-tab popup, logs the click, and returns
 * the popup list state. handleSelectedAll runs before anything is read, so the logged flag and the
 * returned data, selected-id count and out-of-stock flag are all read after the toggle.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ManageTabPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.CheckManageTabHeaderUseCase
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState

import io.reactivex.rxjava3.core.Single

class CheckManageTabHeaderUseCaseImpl(
    private val popupRepository: ManageTabPopupRepository
) : CheckManageTabHeaderUseCase {
    override fun invoke(item: ProductSection, interactor: CartLoggingInteractor?): Single<ManageTabListViewState> {
        UnusedChecking.logCheckingUnused("MPA-8165/CheckManageTabHeaderUseCaseImpl")
        popupRepository.handleSelectedAll(item)
        // Logs true when item.selectedNum is nonzero after the toggle, along with the section's
        // groupId; nothing is logged for a null interactor.
        interactor?.logClickManageTabSelectAll(item.selectedNum != 0, item.groupId)
        return Single.just(ManageTabListViewState(popupRepository.getData(), popupRepository.getSelectedIds().size, popupRepository.hasOOSItem()))
    }
}
