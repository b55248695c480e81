/*
 * Stores the given tooltip as the repository's current toolTip on subscription.
 * SetToolTipShownInfoUseCaseImpl reads this value and does nothing while none is stored, so this
 * Completable has to complete first.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository
import io.reactivex.rxjava3.core.Completable

class SetTooltipInfoUseCaseImpl(
    private val quickCategoryToolTipRepository: QuickCategoryToolTipRepository
) : SetTooltipInfoUseCase {
    override fun invoke(spannedToolTipVO: SpannedToolTipVO): Completable {
        return Completable.fromCallable {
            setToolTip(spannedToolTipVO)
        }
    }

    private fun setToolTip(spannedToolTipVO: SpannedToolTipVO) {
        quickCategoryToolTipRepository.toolTip = spannedToolTipVO
    }
}
