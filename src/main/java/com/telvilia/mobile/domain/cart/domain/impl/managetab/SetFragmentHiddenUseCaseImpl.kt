/*
 * Stores the fragment's hidden flag in ManageTabRepository as soon as invoke runs and returns an
 * already-completed Completable. CheckManageTabBtnUseCaseImpl reads this flag to decide whether
 * the button is shown.
 */
package com.telvilia.mobile.domain.cart.domain.impl.managetab

import com.telvilia.mobile.domain.cart.data.repository.ManageTabRepository
import com.telvilia.mobile.domain.cart.domain.contract.managetab.SetFragmentHiddenUseCase

import io.reactivex.rxjava3.core.Completable

class SetFragmentHiddenUseCaseImpl(
    private val repository: ManageTabRepository
) : SetFragmentHiddenUseCase {
    override fun invoke(hidden: Boolean): Completable {
        repository.setFragmentHidden(hidden)
        return Completable.complete()
    }
}
