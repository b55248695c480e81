package com.telvilia.mobile.commonui.filter.widget.shortcut

import com.telvilia.mobile.common.dto.search.FilterTooltipVO

/**
 * canShowTooltip checks the tooltip data and filter id. isTooltipVisible checks the shortcut's
 * activated and selected state.
 */
interface ShortcutTooltipManager {
    /**
     * 해당 바로가기가 툴팁을 그릴 명분과 자격이 있는지 확인한다
     *
     * @param tooltipVO 그려야할 텍스트, 이름 등
     * @param filterId 바로가기에 구동된 데이터 식별자
     * @return true 그려도 됨, false 스킵
     */
    fun canShowTooltip(tooltipVO: FilterTooltipVO, filterId: String?): Boolean

    /**
     * 해당 바로가기에 필터에 따라 툴팁을 그릴지 말지 판별한다
     */
    fun isTooltipVisible(isActivated: Boolean, isSelected: Boolean): Boolean
}
