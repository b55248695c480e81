/*
 * Carries serializable filter-drawer view data: button visibility, the drawer button and an
 * optional style.
 */
package com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata

import com.telvilia.mobile.common.dto.search.DrawerButtonVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class FilterDrawerViewDataVO(
    val filterButtonHidden: Boolean?,
    val drawerButton: DrawerButtonVO?,
    val style: String? = null
) : VO, Serializable {
    /**
     * True only for exactly "narrow"; null or any other style gives false.
     */
    val isNarrowStyle: Boolean
        get() = style == "narrow"
}
