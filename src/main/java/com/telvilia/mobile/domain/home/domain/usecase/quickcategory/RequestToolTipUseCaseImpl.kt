/*
 * Chooses at most one quick-category tooltip to show and returns it with its link index, or (null,
 * -1) when none qualifies. invoke defers the work to subscription through fromCallable.
 * selectTooltip returns the default when the repository's enable flag is off. Otherwise it gathers
 * tooltips from links in the visible index range, orders them by metadata priority and takes the
 * first that isTooltipDisplayable accepts. Acceptance reads repository state: whether a tooltip is
 * already showing, per-type show-once, and the next allowed time.
 */
package com.telvilia.mobile.domain.home.domain.usecase.quickcategory

import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO
import com.telvilia.mobile.domain.home.abtest.HomeABTest
import com.telvilia.mobile.domain.home.data.repository.QuickCategoryToolTipRepository
import com.telvilia.mobile.foundation.util.CollectionUtil
import io.reactivex.rxjava3.core.Single
import java.util.Calendar

class RequestToolTipUseCaseImpl(
    private val quickCategoryToolTipRepository: QuickCategoryToolTipRepository
) : RequestToolTipUseCase {
    override fun invoke(
        entity: LinkGroupEntity,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ): Single<Pair<SpannedToolTipVO?, Int>> {
        return Single.fromCallable {
            selectTooltip(entity, firstVisibleItemPosition, lastVisibleItemPosition)
        }
    }

    private fun selectTooltip(
        entity: LinkGroupEntity,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ): Pair<SpannedToolTipVO?, Int> {
        // -1 stands for no link position.
        val defaultValuePair: Pair<SpannedToolTipVO?, Int> = Pair(null, -1)

        if (!quickCategoryToolTipRepository.isQuickCategoryToolTipEnable) {
            return defaultValuePair
        }

        // A lower priority value comes first, and missing metadata sorts last; sortedBy is stable.
        // For example, priorities 3, null and 1 at indices 0, 1 and 2 give the order 2, 0, 1.
        val tooltipPair = collectTooltips(entity, firstVisibleItemPosition, lastVisibleItemPosition)
            .sortedBy { it.first.metadata?.priority ?: Int.MAX_VALUE }
            .find { isTooltipDisplayable(it.first) }

        return tooltipPair ?: defaultValuePair
    }

    private fun collectTooltips(
        entity: LinkGroupEntity,
        firstVisibleItemPosition: Int,
        lastVisibleItemPosition: Int
    ): List<Pair<SpannedToolTipVO, Int>> {
        val tooltipWithPosition = mutableListOf<Pair<SpannedToolTipVO, Int>>()
        // A null links list yields an empty result.
        entity.links?.forEachIndexed { index, link ->
            // A negative position means no visible range is given, so every link is taken
            val inRange = firstVisibleItemPosition < 0
                    || lastVisibleItemPosition < 0
                    || index in firstVisibleItemPosition..lastVisibleItemPosition
            // With first 2 and last 4, only indices 2, 3 and 4 pass; if first exceeds last, no
            // link passes.
            if (!inRange) return@forEachIndexed

            val tooltip = link.tooltip
            val isRefresh = HomeABTest.isQuickCategoryRefreshWhenDataReloaded()
            if (tooltip == null) return@forEachIndexed
            // With the refresh experiment on, only tooltips whose isExposed is exactly false are
            // taken, so a null isExposed is skipped too.
            if (isRefresh) {
                if (tooltip.isExposed == false) {
                    // The shared tooltip object gets the link's categoryType, which later keys the
                    // show-once and next-time lookups.
                    tooltip.type = link.categoryType
                    tooltipWithPosition.add(tooltip to index)
                }
            } else {
                tooltip.type = link.categoryType
                tooltipWithPosition.add(tooltip to index)
            }
        }
        return tooltipWithPosition
    }

    /**
     * isToolTipShowing is the same for every candidate, so while it is true nothing is
     * displayable. The time check passes when the next allowed time is at or before the current
     * wall-clock millis.
     */
    private fun isTooltipDisplayable(tooltip: SpannedToolTipVO): Boolean =
        isToolTipValid(tooltip) &&
                !quickCategoryToolTipRepository.isToolTipShowing &&
                !isQuickCategoryToolTipShowOnce(tooltip) &&
                getQuickCategoryToolTipNextTime(tooltip) <= Calendar.getInstance().timeInMillis

    private fun isToolTipValid(spannedToolTipVO: SpannedToolTipVO?): Boolean {
        // A null VO fails because its metadata is null.
        return !CollectionUtil.isEmpty(spannedToolTipVO?.descriptions) && spannedToolTipVO?.metadata != null
    }

    private fun isQuickCategoryToolTipShowOnce(spannedToolTipVO: SpannedToolTipVO): Boolean {
        return quickCategoryToolTipRepository.isQuickCategoryToolTipShowOnce(spannedToolTipVO.type)
    }

    private fun getQuickCategoryToolTipNextTime(spannedToolTipVO: SpannedToolTipVO): Long {
        return quickCategoryToolTipRepository.getQuickCategoryToolTipNextTime(spannedToolTipVO)
    }
}
