/*
 * Records that the repository's current tooltip was shown or hidden. It updates the enable flag,
 * exposure mark, next allowed time and show-once state, and can send the exposure log. Nothing
 * happens while the repository holds no tooltip.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.home.abtest.HomeABTest
import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository
import io.reactivex.rxjava3.core.Completable
import java.util.Calendar

class SetToolTipShownInfoUseCaseImpl(
    private val quickCategoryToolTipRepository: QuickCategoryToolTipRepository
) : SetToolTipShownInfoUseCase {
    override fun invoke(
        isShown: Boolean,
        nextShownTimeMs: Long?,
        shouldLogShow: Boolean
    ): Completable {
        return Completable.fromCallable {
            applyShownInfo(isShown, nextShownTimeMs, shouldLogShow)
        }
    }

    private fun applyShownInfo(
        isShown: Boolean,
        nextShownTimeMs: Long?,
        shouldLogShow: Boolean
    ) {
        val tooltip = quickCategoryToolTipRepository.toolTip ?: return

        quickCategoryToolTipRepository.setToolTipShown(isShown)
        // Marking a tooltip as shown disables further tooltips; hiding it enables them again.
        quickCategoryToolTipRepository.isQuickCategoryToolTipEnable = !isShown
        if (HomeABTest.isQuickCategoryRefreshWhenDataReloaded() && isShown) {
            // This makes collectTooltips skip the tooltip on later requests under the same
            // experiment.
            tooltip.isExposed = true
        }
        // An explicit time wins. Otherwise the time is now plus cycleMinutes, so 60 gives one hour
        // ahead. With neither, the stored time is left untouched.
        val resolvedNextShownTime = nextShownTimeMs ?: tooltip.metadata?.let {
            Calendar.getInstance().apply {
                add(Calendar.MINUTE, it.cycleMinutes)
            }.timeInMillis
        }
        if (resolvedNextShownTime != null) {
            quickCategoryToolTipRepository.setQuickCategoryToolTipNextTime(tooltip.type, resolvedNextShownTime)
        }

        // Show-once is written true only when the tooltip is shown and its metadata asks for it;
        // otherwise false is written for this type.
        val isShowOnce = isShown && tooltip.metadata?.isShowOnce == true
        quickCategoryToolTipRepository.setQuickCategoryToolTipShowOnce(tooltip.type, isShowOnce)
        if (shouldLogShow) {
            ComponentLogFacade.sendExposureLogs(tooltip.logging)
        }
    }
}
