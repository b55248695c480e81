/*
 * Decides whether a shortcut tooltip may appear, using per-filter settings and close counts kept
 * in FilterSharedPref.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import com.telvilia.mobile.common.dto.search.FilterTooltipVO
import com.telvilia.mobile.commonui.filter.FilterSharedPref

class WowHomeFittingTooltipManager(): ShortcutTooltipManager {
    override fun canShowTooltip(tooltipVO: FilterTooltipVO, filterId: String?): Boolean {
        return FilterSharedPref.isTooltipEnabled(filterId).let {
            // A maxCloseCount of -1 means there is no limit. Otherwise, with a max of 3, the
            // tooltip shows after 2 closes but not after 3.
            if (!it) false
            else if (tooltipVO.maxCloseCount == -1) true
            else tooltipVO.maxCloseCount > FilterSharedPref.getTooltipCloseCount(filterId)
        }
    }

    /**
     * Visible only while activated and not selected.
     */
    override fun isTooltipVisible(isActivated: Boolean, isSelected: Boolean) = isActivated && !isSelected
}
