/*
 * Deletes the items currently selected in the manage-tab popup and returns the refreshed list
 * state. The selected ids are read once before the request, so the returned count is the number of
 * ids sent for deletion, not what remains selected afterwards. A false result from the repository
 * becomes an error.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ManageTabPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.RequestManageTabDeleteUseCase
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState

import io.reactivex.rxjava3.core.Single

class RequestManageTabDeleteUseCaseImpl(
    private val popupRepository: ManageTabPopupRepository
) : RequestManageTabDeleteUseCase {
    override fun invoke(): Single<ManageTabListViewState> {
        UnusedChecking.logCheckingUnused("MPA-8165/RequestManageTabDeleteUseCaseImpl")
        val selectedIds = popupRepository.getSelectedIds()
        return popupRepository.requestDeleteItems(selectedIds).flatMap {
            if (it) {
                Single.just(ManageTabListViewState(popupRepository.getData(), selectedIds.size, popupRepository.hasOOSItem()))
            } else {
                Single.error(Exception("request delete error"))
            }
        }
    }
}
