/*
 * Returns a Completable that, once subscribed, writes the flag to isQuickCategoryToolTipEnable.
 * RequestToolTipUseCaseImpl returns no tooltip while the flag is false, and without a subscription
 * nothing is written.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory

import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository
import io.reactivex.rxjava3.core.Completable

class SetToolTipEnableUseCaseImpl(
    private val quickCategoryToolTipRepository: QuickCategoryToolTipRepository
) : SetToolTipEnableUseCase {
    override fun invoke(isToolTipEnable: Boolean): Completable {
        return Completable.fromCallable {
            setToolTipEnable(isToolTipEnable)
        }
    }

    private fun setToolTipEnable(isToolTipEnable: Boolean) {
        quickCategoryToolTipRepository.isQuickCategoryToolTipEnable = isToolTipEnable
    }
}
