/*
 * Wraps the filter actions for a custom shortcut bar.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.search.filter.FilterContentAction
import com.telvilia.mobile.foundation.dto.VO

data class CustomShortcutBarViewDataVO(
    val actions: List<FilterContentAction>?
): VO {
    /**
     * Gives the first action whose type is TOOLTIP, and null when actions itself is null.
     */
    val tooltipAction
        get() = actions?.first { it?.type == FilterContentAction.Type.TOOLTIP }
}
