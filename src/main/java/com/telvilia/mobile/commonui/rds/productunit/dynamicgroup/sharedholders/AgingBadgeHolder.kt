/*
 * Default extension functions show or hide an aging badge on an AgingBadgeContainer, with one
 * overload for each of two item types. Each update checks for a non-null agingBadge. If there is
 * one, the container gets the badge plus a sold-out flag; if not, it hides the badge.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut

interface AgingBadgeHolder {
    fun DisplayItemVO.hasAgingBadge(): Boolean {
        return this.agingBadge != null
    }

    fun ProductUnitDisplayItemVO.hasAgingBadge(): Boolean {
        return this.agingBadge != null
    }

    /**
     * The sold-out flag here comes from isImprovedSoldOut(), while the ProductUnitDisplayItemVO
     * overload below passes isOOS.
     */
    fun DisplayItemVO.updateAgingBadge(badgeContainer: AgingBadgeContainer) {
        if (this.hasAgingBadge()) {
            badgeContainer.setAgingBadge(this.agingBadge, this.isImprovedSoldOut())
        } else {
            badgeContainer.hideAgingBadge()
        }
    }

    fun ProductUnitDisplayItemVO.updateAgingBadge(badgeContainer: AgingBadgeContainer) {
        if (this.hasAgingBadge()) {
            badgeContainer.setAgingBadge(this.agingBadge, this.isOOS)
        } else {
            badgeContainer.hideAgingBadge()
        }
    }
}
