/*
 * Switches the manage-tab popup's filter mode, logs the change, and returns the popup list state
 * from ManageTabPopupRepository. The mode is set before getData is called, so the returned data,
 * selected-id count and out-of-stock flag reflect the new mode. Logging is skipped when the
 * interactor is null.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ManageTabPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.ToggleManageTabUseCase
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState

import io.reactivex.rxjava3.core.Single

class ToggleManageTabUseCaseImpl(
    private val popupRepository: ManageTabPopupRepository
) : ToggleManageTabUseCase {
    override fun invoke(filterMode: Boolean, interactor: CartLoggingInteractor?): Single<ManageTabListViewState> {
        UnusedChecking.logCheckingUnused("MPA-8165/ToggleManageTabUseCaseImpl")
        popupRepository.setFilterMode(filterMode)
        interactor?.logClickManageTabFilterOOS(filterMode)
        return Single.just(ManageTabListViewState(popupRepository.getData(), popupRepository.getSelectedIds().size, popupRepository.hasOOSItem()))
    }
}
