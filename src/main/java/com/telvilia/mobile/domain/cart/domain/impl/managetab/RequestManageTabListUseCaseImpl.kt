/*
 * Loads the manage-tab popup item list for the given page info and returns the list state read
 * from ManageTabPopupRepository.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.common.logger.internal.UnusedChecking
import com.telvilia.mobile.domain.cart.data.repository.ManageTabPopupRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.RequestManageTabListUseCase
import com.telvilia.mobile.domain.cart.presentation.viewstate.ManageTabListViewState

import io.reactivex.rxjava3.core.Single

class RequestManageTabListUseCaseImpl(
    private val popupRepository: ManageTabPopupRepository
) : RequestManageTabListUseCase {
    companion object {
        const val ERROR_EMPTY_URL = "empty url error"
    }

    override fun invoke(pageInfo: String?): Single<ManageTabListViewState> {
        UnusedChecking.logCheckingUnused("MPA-8165/RequestManageTabListUseCaseImpl")
        // A null or empty pageInfo fails at once with ERROR_EMPTY_URL, and the repository is never
        // called.
        if (pageInfo.isNullOrEmpty()) {
            return Single.error(Exception(ERROR_EMPTY_URL))
        }

        // The value emitted by the request is ignored; the view state is built from repository
        // data, selected-id count and out-of-stock flag read after the request emits.
        return popupRepository.requestItemList(pageInfo).flatMap {
            Single.just(ManageTabListViewState(popupRepository.getData(), popupRepository.getSelectedIds().size, popupRepository.hasOOSItem()))
        }
    }
}
