/*
 * Decides whether a filter tooltip may show from stored filter preferences and the tooltip's close
 * limit.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import com.telvilia.mobile.common.dto.search.FilterTooltipVO
import com.telvilia.mobile.commonui.filter.FilterSharedPref

class DefaultTooltipManager : ShortcutTooltipManager {

    override fun canShowTooltip(tooltipVO: FilterTooltipVO, filterId: String?): Boolean {
        if (!FilterSharedPref.isTooltipShowable(filterId)) return false
        // A value of -1 means no close limit; otherwise, with a limit of 3, close counts 0 to 2
        // allow the tooltip and 3 blocks it.
        if (tooltipVO.maxCloseCount == -1) return true
        return tooltipVO.maxCloseCount > FilterSharedPref.getTooltipCloseCount(filterId)
    }

    override fun isTooltipVisible(isActivated: Boolean, isSelected: Boolean): Boolean {
        return isActivated && !isSelected
    }

}
