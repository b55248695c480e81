/*
 * Returns a Completable that writes isToolTipShowing on subscription. While the value is true,
 * RequestToolTipUseCaseImpl treats every candidate tooltip as not displayable, so no tooltip is
 * chosen.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory

import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository
import io.reactivex.rxjava3.core.Completable

class SetToolTipShowingInfoUseCaseImpl(
    private val quickCategoryToolTipRepository: QuickCategoryToolTipRepository
) : SetToolTipShowingInfoUseCase {
    override fun invoke(isShowing: Boolean): Completable {
        return Completable.fromCallable {
            setToolTipShowing(isShowing)
        }
    }

    private fun setToolTipShowing(isShowing: Boolean) {
        quickCategoryToolTipRepository.isToolTipShowing = isShowing
    }
}
