/*
 * Builds the manage-tab button state from ManageTabRepository at call time: it is available when a
 * landing URL exists, checked when the item count is above zero, and shown only when forced while
 * the fragment is not hidden.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.domain.cart.data.repository.ManageTabRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.CheckManageTabBtnUseCase

import io.reactivex.rxjava3.core.Single

class CheckManageTabBtnUseCaseImpl(
    private val repository: ManageTabRepository
) : CheckManageTabBtnUseCase {
    override fun invoke(forceShow: Boolean): Single<CheckManageTabBtnUseCase.Response> {
        val isAvail = repository.getLandingUrl().isNotEmpty()
        val isCheck = repository.getTotalItemCount() > 0
        val needShow = forceShow && !repository.isFragmentHidden()
        return Single.just(CheckManageTabBtnUseCase.Response(isAvail, isCheck, needShow))
    }
}
