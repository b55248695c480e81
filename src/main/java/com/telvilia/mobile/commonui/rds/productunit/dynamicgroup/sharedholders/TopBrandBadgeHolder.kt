/*
 * Decides whether a product shows a top-brand badge and pushes the result into a
 * TopBrandBadgeContainer. There are two variants: one for the older DisplayItemVO and one for
 * ProductUnitDisplayItemVO. Each either sets the badge with a sold-out flag or hides it.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.commonui.rds.productunit.extension.hasTopBrandBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut

interface TopBrandBadgeHolder {

    /**
     * 상품에 브랜드 뱃지가 있는지
     * @return boolean
     */
    fun ProductUnitDisplayItemVO.hasTopBrand(): Boolean {
        // A finished pre-order suppresses the badge even when brand name and badge URL are both
        // present.
        return !topBrand.isEmpty() &&
                topBrandBadgeUrl.isNotEmpty() &&
                !isPreOrderFinished
    }

    fun DisplayItemVO.updateTopBrand(badgeContainer: TopBrandBadgeContainer) {
        if (hasTopBrandBadge()) {
            // If the check passes but topBrand or badgeIconUrl is null, the container is neither
            // set nor hidden.
            topBrand?.let { topBrand ->
                topBrand.badgeIconUrl?.let {
                    badgeContainer.setTopBrandBadge(
                        it,
                        isImprovedSoldOut()
                    )
                }
            }
        } else {
            badgeContainer.hideTopBrandBadge()
        }
    }

    fun ProductUnitDisplayItemVO.updateTopBrand(badgeContainer: TopBrandBadgeContainer) {
        if (hasTopBrand()) {
            // This variant takes its sold-out flag from isOOS rather than isImprovedSoldOut().
            badgeContainer.setTopBrandBadge(topBrandBadgeUrl, isOOS)
        } else {
            badgeContainer.hideTopBrandBadge()
        }
    }
}
