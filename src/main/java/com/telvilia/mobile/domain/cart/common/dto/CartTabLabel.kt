/*
 * Cart tab label that serves as a FillTabItem: the tab shows title as its name and selected as its
 * state, with no icons and no image tint.
 */
package com.telvilia.mobile.domain.cart.common.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem

data class CartTabLabel(
        var title: String? = null,
        var count: Int = -1,
        var type: String? = null,
        var selected: Boolean = false,

        var logging: LoggingVO? = null
): FillTabItem,VO {
    /**
     * Always reports no left icon type, and both icon getters below return null to match.
     */
    override fun getLeftIconType(): FillTab.IconType {
        return FillTab.IconType.NONE
    }

    override fun getLeftIcon(): String? {
        return null
    }

    override fun getRightIcon(): String? {
        return null
    }

    override fun getName(): String? {
        return title
    }

    override fun isSelected(): Boolean{
        return selected
    }

    override fun isUsingImageTint(): Boolean {
        return  false
    }
}
